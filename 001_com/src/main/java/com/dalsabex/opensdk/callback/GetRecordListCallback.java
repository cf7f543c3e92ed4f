package com.dalsabex.opensdk.callback;

import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.play.PlayerI;

import java.util.List;

/**
 * Receives the recorded segments a player found for the asked time range, or the reason it found none.
 */
public interface GetRecordListCallback {

    void onGetRecordList(PlayerI player, List<RecordTime> recordTimes);

    void onGetRecordListError(int error, String msg);
}
