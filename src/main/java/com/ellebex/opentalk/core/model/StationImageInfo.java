/*
 * Describes one stored image: an id, a file size, two URL strings, and storage details (bucket,
 * object key, file name and type, remark, upload time). Those details are all typed Object. Every
 * member is a plain accessor with no checks.
 */
package com.ellebex.opentalk.core.model;

public class StationImageInfo {

    /**
     * Because these details are typed Object, each getter returns whatever was set, and a caller
     * must inspect the runtime type before casting.
     */
    private Object bucket;
    private Object fileName;
    /**
     * As a primitive int, fileSize reads 0 when never set, and it cannot hold a value above
     * Integer.MAX_VALUE (2147483647).
     */
    private int fileSize;
    private Object fileType;
    /**
     * id is also a primitive int, so an image that was never given one reads 0.
     */
    private int id;
    private Object objectKey;
    private Object remark;
    private Object uploadTime;
    private String url;
    /**
     * urlBig and url are two independent strings; nothing here derives one from the other, so the
     * caller must set each of them.
     */
    private String urlBig;

    public Object getBucket() {
        return bucket;
    }

    public Object getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public Object getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public Object getObjectKey() {
        return objectKey;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getUploadTime() {
        return uploadTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBig() {
        return urlBig;
    }

    public void setBucket(Object bucket) {
        this.bucket = bucket;
    }

    public void setFileName(Object fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObjectKey(Object objectKey) {
        this.objectKey = objectKey;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setUploadTime(Object uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlBig(String urlBig) {
        this.urlBig = urlBig;
    }
}
