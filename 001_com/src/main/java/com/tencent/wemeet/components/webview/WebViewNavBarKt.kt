/*
 * Values for setRightBtnMode and setCloseBtnMode, which select the text or image child to show.
 */
@file:JvmName("WebViewNavBarKt")

package com.tencent.wemeet.components.webview

const val BTN_MODE_TEXT = 1

const val BTN_MODE_IMAGE = 2
