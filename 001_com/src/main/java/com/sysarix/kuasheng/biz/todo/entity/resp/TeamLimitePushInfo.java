/*
 * Response model pairing an alert message with an int message type; until set they hold null and
 * 0.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp;

public class TeamLimitePushInfo {
  private String alertMsg;
  private int alertMsgType;

  public String getAlertMsg() {
    return alertMsg;
  }

  public void setAlertMsg(String alertMsg) {
    this.alertMsg = alertMsg;
  }

  public int getAlertMsgType() {
    return alertMsgType;
  }

  public void setAlertMsgType(int alertMsgType) {
    this.alertMsgType = alertMsgType;
  }
}
