package com.sysarix.android.app.site.entity

/**
 * Details of a vehicle video the G7 player holds while it plays (none are read yet).
 */
class VideoDetailBean
