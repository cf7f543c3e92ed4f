package com.tencent.wemeet.sdk.uikit.util

/** A styleable attribute is bound to a prop of a type it cannot be read into. */
class StyleableBindingException(message: String) : RuntimeException(message)
