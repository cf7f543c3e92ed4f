/*
 * Reads the current screen width from the common helper on each access.
 */
package com.sysarix.kuasheng.im.widget

import com.sysarix.kuasheng.common.kit.ext.CommonHelper

private inline val screenWidth: Int get() = CommonHelper.getScreenWidth()
