/*
 * Checked exception for this library, built with or without message.
 */
package com.ellebex.opentalk.core;

public class OpentalkException extends java.lang.Exception {
    public OpentalkException() {

    }

    public OpentalkException(String message) {
        super(message);
    }
}
