/*
 * Returns the activity's default view-model factory when invoked, serving as the factory producer
 * for view-model lookup.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CorpGroupDefaultFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
