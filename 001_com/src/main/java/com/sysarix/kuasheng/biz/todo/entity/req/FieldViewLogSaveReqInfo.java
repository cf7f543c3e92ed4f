/*
 * Request model for one field-view log entry: the field name, its content, the module code and
 * data ID it belongs to, a second field-name string and a button name. Callers can fill it through
 * the six-argument constructor, or through the no-argument constructor and the setters. toString
 * prints all six values.
 */
package com.sysarix.kuasheng.biz.todo.entity.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * The fields are public as well as having getters and setters, so callers may also assign them
 * directly. Nothing here checks any of them for null or empty.
 */
public class FieldViewLogSaveReqInfo extends BaseModel {
  // 名称
  public String fieldName;

  // 内容
  public String fieldContent;

  // 模块编码
  public String moduleCode;

  // 数据ID
  public String dataId;

  // 字段名称
  public String fieldNameStr;

  // 按钮名称
  public String buttonName;

  /**
   * 构造器
   */
  public FieldViewLogSaveReqInfo() {
  }

  /**
   * 构造器
   *
   * @param fieldName        字段名称
   * @param fieldContent     字段内容
   * @param moduleCode       模块编码
   * @param dataId           数据ID
   * @param fieldNameStr     字段名称
   * @param buttonName       按钮名称
   */
  public FieldViewLogSaveReqInfo(
      String fieldName, String fieldContent, String moduleCode, String dataId,
          String fieldNameStr,
      String buttonName) {
    // Arguments are stored in their declared order. fieldName and fieldNameStr are both plain
    // strings, so swapping them at a call site still compiles.
    this.fieldName = fieldName;
    this.fieldContent = fieldContent;
    this.moduleCode = moduleCode;
    this.dataId = dataId;
    this.fieldNameStr = fieldNameStr;
    this.buttonName = buttonName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldContent() {
    return fieldContent;
  }

  public void setFieldContent(String fieldContent) {
    this.fieldContent = fieldContent;
  }

  public String getModuleCode() {
    return moduleCode;
  }

  public void setModuleCode(String moduleCode) {
    this.moduleCode = moduleCode;
  }

  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public String getFieldNameStr() {
    return fieldNameStr;
  }

  public void setFieldNameStr(String fieldNameStr) {
    this.fieldNameStr = fieldNameStr;
  }

  public String getButtonName() {
    return buttonName;
  }

  public void setButtonName(String buttonName) {
    this.buttonName = buttonName;
  }

  @Override
  public String toString() {
    // A null field prints as the text null inside quotes, for example fieldName='null'.
    return "FieldViewLogSaveReqInfo{" +
        "fieldName='" + fieldName + '\'' +
        ", fieldContent='" + fieldContent + '\'' +
        ", moduleCode='" + moduleCode + '\'' +
        ", dataId='" + dataId + '\'' +
        ", fieldNameStr='" + fieldNameStr + '\'' +
        ", buttonName='" + buttonName + '\'' +
        '}';
  }
}
