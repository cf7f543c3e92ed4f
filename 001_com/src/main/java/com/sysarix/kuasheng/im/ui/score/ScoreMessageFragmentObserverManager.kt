/*
 * A singleton holds nullable LiveData observers for the score message screen, so any code can set,
 * replace or clear each slot. Every slot starts null, so readers must null-check.
 */
package com.sysarix.kuasheng.im.ui.score

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.im.ui.score.res.ScoreMsgShowEvent
import com.sysarix.kuasheng.im.ui.score.res.ScoreTipsEvent

object ScoreMessageFragmentObserverManager {

    var messageScrollToBottomObserver: Observer<Boolean>? = null
    //推送绝密评分条数
    var pushScoreTipsEventObserver: Observer<ScoreTipsEvent>? = null
    /**
     * A separate slot from pushScoreTipsEventObserver that carries the same event type.
     */
    var pushEvaluableListScoreTipsEventObserver: Observer<ScoreTipsEvent>? = null
    //推送绝密评分消息显示
    var pushScoreMsgShowEventObserver: Observer<ScoreMsgShowEvent>? = null
}
