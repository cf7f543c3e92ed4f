package kye.kplayer;

import android.app.Activity;
import android.content.Intent;

import com.sysarix.kuasheng.common.kit.log.KyLog;

/**
 * 监控功能
 */
public class KplayerHelper {
    private Activity mActivity = null;
    private static final String TAG =KplayerHelper.class.getSimpleName();

    public KplayerHelper(Activity activity) {
        mActivity = activity;
    }

    public void startKplayer(String data) {
        // An activity that is missing or finishing cannot start another one, so the request is
        // dropped with a log.
        if (null == mActivity || mActivity.isFinishing()) {
            KyLog.e(TAG, "null == mActivity || mActivity.isFinishing()", true);
            return;
        }
        if(data == null || data.isEmpty()){
            KyLog.e(TAG, "播放地址为空!", true);
            return;
        }
        Intent intent = new Intent(mActivity, PlayerActivity.class);
        intent.putExtra("data", data);
        // Request code 1001 lets the caller tell this player's result apart in onActivityResult.
        mActivity.startActivityForResult(intent,1001);
    }
}
