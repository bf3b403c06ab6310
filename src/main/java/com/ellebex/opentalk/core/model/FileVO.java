/*
 * Getter-only holder of an Integer id and an encryptStr string; both read null until assigned
 * elsewhere.
 */
package com.ellebex.opentalk.core.model;

public class FileVO {
    private Integer id;
    private String encryptStr;

    public Integer getId() {
        return id;
    }

    public String getEncryptStr() {
        return encryptStr;
    }
}
