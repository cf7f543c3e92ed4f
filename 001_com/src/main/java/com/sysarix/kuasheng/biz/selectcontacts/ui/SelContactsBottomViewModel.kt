/*
 * Empty view model the bottom bar fragment obtains at activity scope.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui

import androidx.lifecycle.ViewModel

internal class SelContactsBottomViewModel : ViewModel(){

}
