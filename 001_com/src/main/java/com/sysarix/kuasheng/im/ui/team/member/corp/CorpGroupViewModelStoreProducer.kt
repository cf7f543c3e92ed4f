/*
 * Returns the activity's view-model store when invoked, so view models are scoped to that
 * activity.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CorpGroupViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
