/*
 * Carries a numeric result code, a message and an optional extra string for API calls, backed by a
 * static table that maps known codes to default user-facing messages. Callers either pass their
 * own message, let the one-argument constructor look the code up, or build a result from a server
 * JSON reply with fromJson.
 */
package cn.sylatec.sso.model;

import cn.sylatec.sso.util.AppUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ApiResult {
	
	/**
	 * Both network codes have entries in the table below, so new ApiResult(NETWORK_CONFIG_ERROR)
	 * gets its default text.
	 */
	public static Integer NETWORK_CONFIG_ERROR = 1000;
	public static Integer NETWORK_RETRY_ERROR = 1001;

	/**
	 * Filled once in the static block. Its entries are built with the two-argument constructor, so
	 * building the table never reads the table itself.
	 */
	static HashMap<Integer, ApiResult> messages = new HashMap<Integer, ApiResult>();
	static {
		messages.put(-1, new ApiResult(-1, "网络错误，请稍后再试"));
		messages.put(0, new ApiResult(0, "成功"));
		messages.put(1, new ApiResult(1, "未知错误"));
		messages.put(49, new ApiResult(49, "暂无数据"));

		messages.put(100, new ApiResult(100, "未登录"));
		messages.put(101, new ApiResult(101, "没有权限"));
		messages.put(102, new ApiResult(102, "用户不存在"));
		messages.put(103, new ApiResult(103, "无法对自己进行操作"));

		messages.put(200, new ApiResult(200, "内容包含敏感信息"));
		messages.put(201, new ApiResult(201, "当天的短消息配额已用完"));
		messages.put(202, new ApiResult(202, "当前用户不能群发短消息"));

		messages.put(301, new ApiResult(301, "新用户注册禁言期内不能发帖"));
		messages.put(302, new ApiResult(302, "发新帖失败"));
		messages.put(303, new ApiResult(303, "发帖过快"));
		messages.put(304, new ApiResult(304, "重复发帖"));
		messages.put(305, new ApiResult(305, "当天的发帖配额已用完"));
		messages.put(306, new ApiResult(306, "版面不存在"));
		messages.put(307, new ApiResult(307, "标题太长"));
		messages.put(308, new ApiResult(308, "标题为空"));
		messages.put(309, new ApiResult(309, "标题太短"));
		messages.put(310, new ApiResult(310, "正文太短"));
		messages.put(311, new ApiResult(311, "邮箱格式不正确"));
		messages.put(312, new ApiResult(312, "请求失败"));
		messages.put(313, new ApiResult(313, "帖子不存在"));
		messages.put(314, new ApiResult(314, "帖子已收藏"));
		messages.put(315, new ApiResult(315, "收藏数量超过限制"));
		messages.put(316, new ApiResult(316, "帖子被锁定，投票失败"));
		messages.put(317, new ApiResult(317, "投票失败"));
		messages.put(318, new ApiResult(318, "你已投票"));

		messages.put(404, new ApiResult(404, "资源不存在"));
		
		//Payment & book error;
		messages.put(601, new ApiResult(601, "未选择付款付款类型"));
		messages.put(602, new ApiResult(602, "无效图书"));
		messages.put(603, new ApiResult(603, "支付校验失败"));
		messages.put(604, new ApiResult(604, "用户未购买该图书"));
		messages.put(605, new ApiResult(605, "请求错误"));
		messages.put(606, new ApiResult(606, "购买失败"));
		messages.put(609, new ApiResult(609, "用户已购买图书"));
		messages.put(610, new ApiResult(610, "微信支付交互异常"));
		messages.put(611, new ApiResult(611, "该图书为付费图书"));

		messages.put(1000, new ApiResult(1000, "网络异常，请检测网络配置"));
		messages.put(1001, new ApiResult(1001, "网络异常，请稍后再试"));
	}
	
	public ApiResult(int code) {
		this.setCode(code);
		// A code missing from the table, such as 2, gets an empty message rather than null.
		this.setMessage(messageForCode(code));
	}
	
	public ApiResult(int code, String message) {
		this.setCode(code);
		this.setMessage(message);
	}
	
	public ApiResult(int code, String message, String extra) {
		this.setCode(code);
		this.setMessage(message);
		this.setExtra(extra);
	}
	
	public static ApiResult fromJson(JSONObject obj) {
		ApiResult apiResult;
		
		// The presence of message, not of error, decides the branch. {"error":303,"message":"x"}
		// becomes code 303 with text x, while a reply lacking message, even one with an error
		// code, becomes code -1 with the table's network-error text.
		if (obj.has("message")) {
			int code = AppUtil.optIntOrZero(obj, "error");
			String message = AppUtil.optString(obj, "message");
			apiResult = new ApiResult(code, message);
		} else {
			apiResult = new ApiResult(-1);
		}
		
		return apiResult;
	}
	
	/**
	 * The int is boxed for the lookup, so any code can be asked for; unknown codes return the
	 * empty string.
	 */
	public static String messageForCode(int code) {
		ApiResult result = messages.get(code);
		if (result != null) {
			return result.getMessage();
		}
		return "";
	}

	private Integer code;
	private String message;
	private String extra;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
