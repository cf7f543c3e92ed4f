/*
 * Holds one Boolean LiveData, created on first use and private to this file.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import androidx.lifecycle.MutableLiveData

private val requestRvWorkStatusFlag by lazy { MutableLiveData<Boolean>() }
