package com.ellebex.opentalk.network;

public class BaseResult {
    /**
     *the HTTP status code
     */
    public int status;
    /**
     * the raw JSON content
     */
  
    public String body;
 
    /**
     * ErrorMsg is a non-static inner class, so each instance needs an enclosing BaseResult.
     */
    class ErrorMsg {
        int code;
        String msg;
    }

    public ErrorMsg error;
}
