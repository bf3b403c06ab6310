/*
 * Carries a check's code, title, checker name and type as a serializable value object whose
 * accessors only read or write single fields.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * 简易督查信息
 */

public class StationCheckSimpleVO implements Serializable{
  private String checkCode;
  private String checkTitle;
  private String checkUserName;
  /**
   * A boxed Integer that is null until set. Code converting from
   * StationCheckSimpleCommonListQueryResultBean, whose typeId is an int that reads 0 when unset,
   * turns an unset value into 0 rather than null.
   */
  private Integer typeId;
  private String typeName;

  public String getCheckCode() {
    return checkCode;
  }

  public String getCheckTitle() {
    return checkTitle;
  }

  public String getCheckUserName() {
    return checkUserName;
  }

  public Integer getTypeId() {
    return typeId;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public void setCheckTitle(String checkTitle) {
    this.checkTitle = checkTitle;
  }

  public void setCheckUserName(String checkUserName) {
    this.checkUserName = checkUserName;
  }

  public void setTypeId(Integer typeId) {
    this.typeId = typeId;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }
}
