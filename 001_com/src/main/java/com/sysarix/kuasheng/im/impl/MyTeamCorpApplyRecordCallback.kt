/*
 * Moves the SDK's apply record reply onto the dispatcher, where an error or success action object
 * hands it to the optional observer as a code and text pair.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher

class MyTeamCorpApplyRecordCallback(
    private val dispatcher: MainThreadDispatcher,
    private val observer: Observer<Pair<Int, String>>?
) : Callback<String> {
    override fun onError(code: Int, error: String) {
        dispatcher.launch {
            MyTeamCorpApplyRecordErrorAction(observer, code, error).invoke()
        }
    }

    /**
     * On success the text is the raw reply string, with code 0.
     */
    override fun onSuccess(data: String) {
        dispatcher.launch {
            MyTeamCorpApplyRecordSuccessAction(observer, data).invoke()
        }
    }
}
