/*
 * Declares an empty view model with no state or behaviour.
 */
package com.sysarix.kuasheng.biz.h5

import androidx.lifecycle.ViewModel

class WebAppViewModel : ViewModel() {
}
