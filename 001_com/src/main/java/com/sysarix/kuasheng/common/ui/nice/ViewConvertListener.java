package com.sysarix.kuasheng.common.ui.nice;

import java.io.Serializable;

public interface ViewConvertListener extends Serializable {
  /**
   * Interface fields are static and final, so this is evaluated once when the interface is
   * initialized; its value differs from run to run.
   */
  long serialVersionUID = System.currentTimeMillis();
  /**
   * 回调
   *
   * @param holder ViewHolder
   * @param dialog 当前NiceDialog ,可以用来关闭dialog
   */
  void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
