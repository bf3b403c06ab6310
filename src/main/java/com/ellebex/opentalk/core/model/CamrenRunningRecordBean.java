/*
 * Pairs an int record id with a String, both stored and returned unchanged.
 */
package com.ellebex.opentalk.core.model;

public class CamrenRunningRecordBean {

    /**
     * encryptStr is kept exactly as given; this class neither encrypts nor decrypts it.
     */
    private String encryptStr;
    private int recordId;

    public String getEncryptStr() {
        return encryptStr;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
