/*
 * Holds an error code, nullable as an Integer, and its message.
 */
package com.ellebex.opentalk.core.model;

public class ErrorBody {

    public Integer code;

    public String message;
}
