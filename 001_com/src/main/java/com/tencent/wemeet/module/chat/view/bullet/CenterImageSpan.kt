package com.tencent.wemeet.module.chat.view.bullet

/** The bullets' image span, drawn centred on the text line: the span the app's emoji already use. */
typealias CenterImageSpan = com.sysarix.kuasheng.common.ui.emoji.ImageSpanAlignCenter
