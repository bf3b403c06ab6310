/*
 * Serializable record of one uploaded message: ids, theme, upload time and address, coordinates,
 * type, read flag, storage bucket, remark, file name and file information. The file information is
 * kept both as a raw string and as two FileInfo lists. The full constructor fills every field
 * except the two lists, and the public fields can be written directly as well as through the
 * setters.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageInfoBean implements Serializable {
    /**
     * Fixed value so serialized instances stay readable after compatible field changes; changing
     * it breaks reading of earlier data.
     */
    private static final long serialVersionUID = 2981232506516009192L;
    /**
     * ID
     */
    private Long id;
    /**
     * 用户ID
     */
    public int userId;
    /**
     * 单位
     */
    public int companyId;
    /**
     * messageId
     */
    public int messageId;
    /**
     * 主题
     */
    public String theme;
    /**
     * 上传时间
     */
    public String uploadTime;
    /**
     * 上传位置
     */
    public String uploadAddress;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 上传类型
     */
    public int messageType;
    /**
     * 是否已阅读
     */
    public int isRead;
    /**
     * fileInfos
     */
    public String _fileInfos;
    public String bucket;
    public String remark;
    public String fileName;
    /**
     * The class has no accessor for this list or for fileInfoList; both are reached through the
     * public fields and start null.
     */
    public ArrayList<FileInfo> fileInfos;
    public ArrayList<FileInfo> fileInfoList;
    /**
     * Leaves every field at its default: references null, ints 0, coordinates 0.0.
     */
    @SuppressWarnings("unused")
    public MessageInfoBean() {
    }
    /**
     * Parameter order differs from field order, so positional mix-ups still compile. longitude and
     * latitude are both double, and userId and companyId are both int, so passing 30.2 then 120.5
     * stores 30.2 as longitude.
     */
    public MessageInfoBean(Long id, String theme, int messageId,
                           String uploadTime, String uploadAddress, double longitude,
                           double latitude, int userId, int companyId, String bucket, String remark,
                           String fileName, int messageType, String _fileInfos, int isRead) {
        this.id = id;
        this.theme = theme;
        this.messageId = messageId;
        this.uploadTime = uploadTime;
        this.uploadAddress = uploadAddress;
        this.longitude = longitude;
        this.latitude = latitude;
        this.userId = userId;
        this.companyId = companyId;
        this.bucket = bucket;
        this.remark = remark;
        this.fileName = fileName;
        this.messageType = messageType;
        this._fileInfos = _fileInfos;
        this.isRead = isRead;
    }
    public String getBucket() {
        return bucket;
    }
    public int getCompanyId() {
        return companyId;
    }
    public String getFileName() {
        return fileName;
    }
    /**
     * id is the only private instance field and a boxed Long, so it is null after the no-arg
     * constructor.
     */
    public Long getId() {
        return id;
    }
    public int getIsRead() {
        return isRead;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    /**
     * @return the messageId
     */
    public int getMessageId() {
        return messageId;
    }
    public int getMessageType() {
        return messageType;
    }
    public String getRemark() {
        return remark;
    }
    /**
     * 标题
     *
     * @return the theme
     */
    public String getTheme() {
        return theme;
    }
    public String getUploadAddress() {
        return uploadAddress;
    }
    /**
     * 上传时间
     *
     * @return the uploadTime
     */
    public String getUploadTime() {
        return uploadTime;
    }
    /**
     * 用户ID
     *
     * @return the userId
     */
    public int getUserId() {
        return userId;
    }
    /**
     * Returns the raw string form, which this class never parses into fileInfos or fileInfoList.
     */
    public String get_fileInfos() {
        return _fileInfos;
    }
    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    /**
     * @param messageId
     *            the messageId to set
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * 标题
     *
     * @param theme
     *            the theme to set
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }
    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }
    /**
     * 上传时间
     *
     * @param uploadTime
     *            the uploadTime to set
     */
    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
    /**
     * 用户ID
     *
     * @param userId
     *            the userId to set
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void set_fileInfos(String _fileInfos) {
        this._fileInfos = _fileInfos;
    }
}
