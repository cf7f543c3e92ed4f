package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
  * 应用数组实体
  */
data class MyAppArray(var list: List<MyAppArrayItem>?
                      = null) : BaseModel()
