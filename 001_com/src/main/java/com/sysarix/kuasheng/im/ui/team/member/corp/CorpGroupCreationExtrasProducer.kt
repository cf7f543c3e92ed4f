/*
 * Supplies view-model creation extras, preferring the given producer and falling back to the
 * activity's defaults when that producer is null.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CorpGroupCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
