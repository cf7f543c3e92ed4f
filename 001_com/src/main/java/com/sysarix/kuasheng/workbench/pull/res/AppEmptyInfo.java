/*
 * Fieldless model with no members; an instance carries only its type.
 */
package com.sysarix.kuasheng.workbench.pull.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class AppEmptyInfo extends BaseModel {
}
