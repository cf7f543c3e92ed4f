/*
 * A serializable callback with the same convertView signature as BaseDialog. Its serialVersionUID
 * constant is taken from the clock when the interface is initialized.
 */
package com.torrelia.workcircle.view.dialog;

import java.io.Serializable;

public interface ViewConvertListener extends Serializable {
    void convertView(ViewHolder holder, BaseDialog baseDialog);
    long serialVersionUID = System.currentTimeMillis();
}
