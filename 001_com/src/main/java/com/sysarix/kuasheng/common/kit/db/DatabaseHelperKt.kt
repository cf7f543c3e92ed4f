/*
 * Holds shared database constants; Java code reaches them through DatabaseHelperKt.
 */
@file:JvmName("DatabaseHelperKt")

package com.sysarix.kuasheng.common.kit.db

const val DB_VERSION = 2
const val DB_NAME = "kuasheng-db"
