/*
 * Holds response groups, each a list of MyAppArrayItem, built through the fastjson creator
 * constructor; null when absent.
 */
package com.sysarix.kuasheng.my.net.res

import com.alibaba.fastjson.annotation.JSONCreator
import com.sysarix.kuasheng.common.ui.model.BaseModel

data class MyAppResBean @JSONCreator constructor(var groups: List<List<MyAppArrayItem>>? = null): BaseModel()
