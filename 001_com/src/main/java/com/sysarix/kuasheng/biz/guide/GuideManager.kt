/*
 * Declares GuideManager, a singleton object with no members yet.
 */
package com.sysarix.kuasheng.biz.guide

object GuideManager {
}
