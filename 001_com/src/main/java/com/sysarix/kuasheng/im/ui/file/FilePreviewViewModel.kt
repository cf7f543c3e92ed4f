/*
 * Empty view model that the preview fragment obtains, scoped to itself.
 */
package com.sysarix.kuasheng.im.ui.file

import androidx.lifecycle.ViewModel

class FilePreviewViewModel : ViewModel() {

}
