/*
 * Groups an aip string with aport, sid and cid ints, defaulting to empty and 0.
 */
package com.ellebex.opentalk.core.model;

public class RtpBundle{
    public String aip = "";
    public int aport = 0;
    public int cid = 0;
    public int sid = 0;

    public RtpBundle(){}

    /**
     * Takes sid before cid.
     */
    public RtpBundle(String aip, int aport, int sid, int cid){
        this.aip = aip;
        this.aport = aport;
        this.sid = sid;
        this.cid = cid;
    }
}
