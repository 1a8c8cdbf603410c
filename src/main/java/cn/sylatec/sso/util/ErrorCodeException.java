package cn.sylatec.sso.util;

/**
 * A server or client error with its numeric code, as ApiResult carries it.
 */
public class ErrorCodeException extends RuntimeException {

	/**
	 * Unchecked, so API calls can throw it without declaring it. Callers read this code, for
	 * example 404 or 100.
	 */
	private int errorCode;

	public ErrorCodeException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
