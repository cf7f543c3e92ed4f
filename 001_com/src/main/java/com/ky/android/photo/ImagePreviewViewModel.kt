/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package com.ky.android.photo

import androidx.lifecycle.ViewModel

class ImagePreviewViewModel : ViewModel() {

}
