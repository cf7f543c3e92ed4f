/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.sysarix.kuasheng.my.ui.common

import androidx.lifecycle.ViewModel

class CommonSettingViewModel() : ViewModel()
