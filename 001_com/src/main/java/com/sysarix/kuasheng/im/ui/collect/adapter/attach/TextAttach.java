package com.sysarix.kuasheng.im.ui.collect.adapter.attach;

import java.io.Serializable;

/**
 * A text favourite has no attachment of its own; its body is wrapped in this so it is handled like
 * the other attachment types.
 */
public class TextAttach implements Serializable {
  private String msg;

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
