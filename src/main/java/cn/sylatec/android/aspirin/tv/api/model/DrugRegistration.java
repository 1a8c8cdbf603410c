/*
 * Holds one registration record for a product, parsed from the "data" object of a JSON response.
 * fromJson throws ErrorCodeException with the server's message and code unless "success" is true.
 * It then copies each string field from the key of the same name, except cancelReason. The fields
 * are private and are set only inside fromJson, so callers can read a record but not change it.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Each field is kept as plain text. Dates such as approveDate, expireDate and cancelDate are not
 * parsed, so callers get whatever format the server sends.
 */
public class DrugRegistration implements Serializable
{

	/**
	 * The only numeric field of the record, read with optIntOrZero instead of optString.
	 */
	private int		id;

	private String	resendDate;
	private String	remark;
	private String	productCnName;
	private String	cancelReason;
	private String	approveCode;
	private String	applicantAddress;
	private String	productCode;
	private String	applicantName;
	private String	assigneeAddress;
	private String	healthFunction;
	private String	expireDate;
	private String	component;
	private String	cancelDate;
	private String	mainSource;
	private String	firmName;
	private String	firmEnName;
	private String	fitPeople;
	private String	firmCountry;
	private String	unfitPeople;
	private String	productEnName;
	private String	eatMethod;
	private String	applicantEnName;
	private String	specification;
	private String	productNote;
	private String	periodDate;
	private String	storage;
	private String	precautions;
	private String	approveDate;
	private String	approveChangeDate;
	private String	changeContext;
	private String	recordDate;
	private String	recordContext;
	private String	assignorName;
	private String	assignorEnName;
	private String	assignorAddress;
	private String	assignee;
	private String	assignApproveCode;
	private String	assignApproveDate;

	/**
	 * Takes the whole reply, not the inner "data" object, because the success flag is read from
	 * the top level.
	 */
	public static DrugRegistration fromJson( JSONObject json ) throws ErrorCodeException
	{
		// This check runs before "data" is touched, so an error reply never reaches the field
		// copying below. A missing "success" counts as failure because the default passed is
		// false.
		if ( !AppUtil.optBoolean( json, "success", false ) )
		{
			cn.sylatec.sso.model.ApiResult result = cn.sylatec.sso.model.ApiResult.fromJson( json );
			throw new ErrorCodeException( result.getMessage(), result.getCode() );
		}

		// Here the payload is a single object, not an array, so one response yields exactly one
		// record.
		JSONObject dataObject = AppUtil.getJsonObject( json, "data" );

		DrugRegistration v = new DrugRegistration();

		v.id = AppUtil.optIntOrZero( dataObject, "id" );

		// The key read here is "canvelReason" while the field is cancelReason. Renaming either
		// side changes which value is read.
		v.cancelReason = AppUtil.optString( dataObject, "canvelReason" );
		v.applicantName = AppUtil.optString( dataObject, "applicantName" );
		v.applicantAddress = AppUtil.optString( dataObject, "applicantAddress" );
		v.healthFunction = AppUtil.optString( dataObject, "healthFunction" );
		v.component = AppUtil.optString( dataObject, "component" );
		v.mainSource = AppUtil.optString( dataObject, "mainSource" );
		v.fitPeople = AppUtil.optString( dataObject, "fitPeople" );
		v.unfitPeople = AppUtil.optString( dataObject, "unfitPeople" );
		v.eatMethod = AppUtil.optString( dataObject, "eatMethod" );
		v.specification = AppUtil.optString( dataObject, "specification" );
		v.periodDate = AppUtil.optString( dataObject, "periodDate" );
		v.storage = AppUtil.optString( dataObject, "storage" );
		v.precautions = AppUtil.optString( dataObject, "precautions" );
		v.approveDate = AppUtil.optString( dataObject, "approveDate" );
		v.approveChangeDate = AppUtil.optString( dataObject, "approveChangeDate" );
		v.changeContext = AppUtil.optString( dataObject, "changeContext" );
		v.recordDate = AppUtil.optString( dataObject, "recordDate" );
		v.recordContext = AppUtil.optString( dataObject, "recordContext" );
		v.approveCode = AppUtil.optString( dataObject, "approveCode" );
		v.assignorName = AppUtil.optString( dataObject, "assignorName" );
		v.assignorEnName = AppUtil.optString( dataObject, "assignorEnName" );
		v.assignorAddress = AppUtil.optString( dataObject, "assignorAddress" );
		v.assignee = AppUtil.optString( dataObject, "assignee" );
		v.assignApproveCode = AppUtil.optString( dataObject, "assignApproveCode" );
		v.assignApproveDate = AppUtil.optString( dataObject, "assignApproveDate" );
		// Each assignment reads its own key independently, so their order has no effect. Lines can
		// be reordered, or added one at a time.
		v.resendDate = AppUtil.optString( dataObject, "resendDate" );
		v.remark = AppUtil.optString( dataObject, "remark" );
		v.productCode = AppUtil.optString( dataObject, "productCode" );
		v.expireDate = AppUtil.optString( dataObject, "expireDate" );
		v.assigneeAddress = AppUtil.optString( dataObject, "assigneeAddress" );
		v.cancelDate = AppUtil.optString( dataObject, "cancelDate" );
		v.productCnName = AppUtil.optString( dataObject, "productCnName" );
		v.productEnName = AppUtil.optString( dataObject, "productEnName" );
		v.firmName = AppUtil.optString( dataObject, "firmName" );
		v.firmEnName = AppUtil.optString( dataObject, "firmEnName" );
		v.applicantEnName = AppUtil.optString( dataObject, "applicantEnName" );
		v.productNote = AppUtil.optString( dataObject, "productNote" );
		v.firmCountry = AppUtil.optString( dataObject, "firmCountry" );

		return v;
	}

	/**
	 * Getters cover only part of the fields. Fields such as remark or firmName are filled by
	 * fromJson but cannot be read from outside this class.
	 */
	public int getId()
	{
		return id;
	}

	public String getProductCnName()
	{
		return productCnName;
	}

	public String getCancelReason()
	{
		return cancelReason;
	}

	public String getApplicantName()
	{
		return applicantName;
	}

	public String getHealthFunction()
	{
		return healthFunction;
	}

	public String getComponent()
	{
		return component;
	}

	public String getMainSource()
	{
		return mainSource;
	}

	public String getFitPeople()
	{
		return fitPeople;
	}

	public String getUnfitPeople()
	{
		return unfitPeople;
	}

	public String getEatMethod()
	{
		return eatMethod;
	}

	public String getSpecification()
	{
		return specification;
	}

	public String getPeriodDate()
	{
		return periodDate;
	}

	public String getStorage()
	{
		return storage;
	}

	public String getPrecautions()
	{
		return precautions;
	}

	public String getApproveDate()
	{
		return approveDate;
	}

	public String getAssignee()
	{
		return assignee;
	}

	public String getApproveCode()
	{
		return approveCode;
	}

	public String getExpireDate()
	{
		return expireDate;
	}

	public String getCancelDate()
	{
		return cancelDate;
	}

	public String getProductNote()
	{
		return productNote;
	}
}
