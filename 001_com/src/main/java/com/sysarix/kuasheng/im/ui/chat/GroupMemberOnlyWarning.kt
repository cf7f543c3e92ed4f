/*
 * Lambda showing a warning toast saying members must be @-mentioned to speak.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal val GroupMemberOnlyWarning = { ToastUtil.showWarn("该群必须要@成员才能发言") }
