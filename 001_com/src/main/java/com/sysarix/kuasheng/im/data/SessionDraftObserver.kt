/*
 * Callback that SessionDraftObservable runs on the main thread for each changed draft.
 */
package com.sysarix.kuasheng.im.data

import com.sysarix.kuasheng.im.model.DraftBean

interface SessionDraftObserver {
    fun onSessionDraftChanged(draftBean: DraftBean)
}
