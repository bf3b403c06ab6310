/*
 * Carries a server error code and message as an IOException, so it passes through ordinary I/O
 * error handling.
 */
package com.ellebex.opentalk.network;

import java.io.IOException;

/**
 * 服务器返回错误异常
 */
public class ResponseErrorException extends IOException {
	/**
	 * 服务器返回错误码
	 */
	public int errorCode;

	/**
	 * 错误消息
	 */
	public String errorMsg;

	public ResponseErrorException(int errorCode, String errorMsg) {
		super(errorMsg);
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	/**
	 * errorCode is left at its default of 0 here, the same value as a success code.
	 */
	public ResponseErrorException(String errorMsg) {
		super(errorMsg);
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
