package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
  * 应用Item实体
  */
data class MyAppArrayItem(var id: String?,
                          var icon: String?,
                          var title: String?,
                          var action: ItemAction?) : BaseModel()
