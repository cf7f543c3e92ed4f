package com.tencent.tmboard.sdk

class TMBoard {
    /**
     * Board modes; NONE is fixed while the others are var, so code can change them at runtime.
     */
    object Type {
        val NONE = 0 // 未设置
        var NORMAL = 1 // 课堂板书
        var ANNOTATION = 2 // 画面标注
        var COOPERATION = 3 // 协作白板
    }

}
