/*
 * Subclass of WebAppContainerActivity that inherits all behaviour without any changes.
 */
package com.sysarix.kuasheng.biz.h5

open class WebAppContainerActivity4 : WebAppContainerActivity()
