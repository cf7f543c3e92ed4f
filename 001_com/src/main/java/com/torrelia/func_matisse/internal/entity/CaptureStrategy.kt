package com.torrelia.func_matisse.internal.entity

/**
 * Where a photo taken from the picker is stored: in public storage or the app's own, shared
 * through the FileProvider of [authority].
 */
class CaptureStrategy(val isPublic: Boolean, val authority: String)
