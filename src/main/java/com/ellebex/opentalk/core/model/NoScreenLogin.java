/*
 * Carries a passwd, a userCode and a userid as public mutable fields with no accessors or checks.
 */
package com.ellebex.opentalk.core.model;

public class NoScreenLogin {

    public String passwd;
    public String userCode;
    public int userid;

}
