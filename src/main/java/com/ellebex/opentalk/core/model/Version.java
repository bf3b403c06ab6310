/*
 * Serializable public-field record of an update package: version number, download url, file
 * checksum and type.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class Version implements Serializable {
    public int softVersion;//	版本组合号，长度为10位的数字，格式如：1010000306（前四位为制式编号，接着一位为平台编号，最后五位为版本号）
    public String url;//	版本下载地址
    public String fileMd5;//	升级文件md5值
    public int type;
}
