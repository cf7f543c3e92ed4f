/*
 * Int constants for two sets of status codes and one reminder flag; JvmName keeps the Java facade
 * class name fixed.
 */
@file:JvmName("CallPhoneStatusBeanKt")

package com.sysarix.kuasheng.im.model

const val DRIVER_STATUS_NORMAL_DRIVER = 0

const val DRIVER_STATUS_REST_DRIVER = 1

const val DRIVER_STATUS_DRIVING_DRIVER = 2

/**
 * These values step by ten but are declared out of numeric order.
 */
const val STATUS_WORKING = 10

const val STATUS_REST = 20

const val STATUS_DRIVING = 50

const val STATUS_OUT_WORK = 70

const val STATUS_MEETING = 30

const val STATUS_OUTGOING = 40

const val STATUS_VACATE = 60

const val NEED_REMIND = 1
