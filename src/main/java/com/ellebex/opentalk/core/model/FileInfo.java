/*
 * Describes one file by size, name, type, object key and URLs, tied to an optional messageId; all
 * fields are public and mutable.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class FileInfo implements Serializable{

    private static final long serialVersionUID = -8367287229627067820L;

    public long fileSize;
    public Integer messageId;
    public String fileName;
    public String objectKey;
    public String fileType;
    public String fileUrl;
    public String smallFileUrl;
}
