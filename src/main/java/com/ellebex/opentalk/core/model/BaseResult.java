/*
 * Exposes status, body and error as public fields without accessors.
 */
package com.ellebex.opentalk.core.model;

public class BaseResult {
    public int status;
    public String body;
    public ErrorMsg error;
    class ErrorMsg{
        String msg;
        int code;
    }
}
