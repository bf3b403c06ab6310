/*
 * Serializable pair of ints with no accessors; both fields default to 0.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class UserOnlineVO implements Serializable {
    private int userId;
    private int onlineFlag;
}
