package com.torrelia.func_matisse.internal.entity

import android.net.Uri

/** One picked media item: its content Uri and MIME type. */
class Item(val contentUri: Uri, val mimeType: String?)
