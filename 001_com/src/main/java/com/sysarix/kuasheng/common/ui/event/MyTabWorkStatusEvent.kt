/*
 * An empty event class; all of its members come from BaseModel.
 */
package com.sysarix.kuasheng.common.ui.event

import com.sysarix.kuasheng.common.ui.model.BaseModel

class MyTabWorkStatusEvent : BaseModel() {
}
