package com.tencent.wemeet.sdk.appcommon.modularization

/** The core asked for an extension view that no layout of the module is mapped to. */
class ExtensionNotFoundException(message: String) : RuntimeException(message)
