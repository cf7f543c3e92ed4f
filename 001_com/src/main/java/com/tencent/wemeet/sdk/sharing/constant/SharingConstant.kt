/*
 * Declares the integer code that identifies a meeting-summary share data type.
 */
package com.tencent.wemeet.sdk.sharing.constant

const val ShareDataTypeMeetingSummary = 1
