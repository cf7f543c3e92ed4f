package com.sysarix.kuasheng.biz.todo.entity.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * @desc : 待处理业务-任务反馈请求模型
 */
public class WaitHandleFeedbackReqInfo extends BaseModel {

  /**
   * 待处理ID
   */
  private long todoId;

  /**
   * 内容
   */
  private String dynamicContent;

  /**
   * 得到：待处理ID
   *
   * @return long
   */
  public long getTodoId() {
    // The default is 0 when never set, since the field is a primitive long and cannot be null.
    return todoId;
  }

  /**
   * 设置值：待处理ID
   *
   * @param todoId 待处理ID
   */
  public void setTodoId(long todoId) {
    this.todoId = todoId;
  }

  /**
   * 得到：内容
   *
   * @return java.lang.String
   */
  public String getDynamicContent() {
    return dynamicContent;
  }

  /**
   * 设置值：内容
   *
   * @param dynamicContent 内容
   */
  public void setDynamicContent(String dynamicContent) {
    // The content is stored as given; empty or null text is not rejected here.
    this.dynamicContent = dynamicContent;
  }
}
