package com.sysarix.kuasheng.im.ui.score.res

// 标签
data class ScoreLabelBean(
    var label: String="",
    var isSel: Boolean=false
)
