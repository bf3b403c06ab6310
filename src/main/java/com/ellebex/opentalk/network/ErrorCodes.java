/*
 * Pairs each numeric server error code with a readable message: SUCCESS uses 0, and the failure
 * constants use 10001 to 10011.
 */
package com.ellebex.opentalk.network;

public class ErrorCodes {

    /**
     * The code and message of each constant are fixed at declaration and never change.
     */
    public enum ErrorCode {
    	PROCESS_FAIL(10001,"平台处理失败"),
    	AUTH_FAIL(10002,"用户密码验证失败"),
    	BODY_PARSE_ERROR(10003,"报文解析失败"),
    	USER_NOTONLINE_ERROR(10004,"用户不在线"),
    	CALLER_PERMISSION_ERROR(10005,"主叫没有权限"),
    	CALLER_BUSY_ERROR(10006,"用户忙"),
    	CALLER_SESSION_ERROR(10007,"用户Session失效"),
    	CALLER_NO_RESOURCE(10008,"平台没有足够资源"),
    	WEBSOCKET_HEARTBEAT_TIMEOUT(10009,"连接超时"),
    	GROUP_NOT_EXISTS(10010,"用户组已经不存在"),
    	USER_RELOGIN(10011,"重复登录"),
    	/**
    	 * SUCCESS is declared last, so its ordinal() is 11 even though its code is 0; match by
    	 * getCode(), not by position.
    	 */
    	SUCCESS(0,"成功");

        private int code;
        private String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Prints the message rather than the constant name, so string concatenation and logging
         * show the text, not "AUTH_FAIL".
         */
        @Override
        public String toString() {
            return getMessage();
        }
    }
}
