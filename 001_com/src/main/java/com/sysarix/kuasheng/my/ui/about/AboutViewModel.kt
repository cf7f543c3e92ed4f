/*
 * Empty ViewModel for the about screen; its constructor takes a MyRepository, defaulting to a new
 * one.
 */
package com.sysarix.kuasheng.my.ui.about

import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.my.net.api.MyRepository

class AboutViewModel(repository: MyRepository = MyRepository()): ViewModel() {

}
