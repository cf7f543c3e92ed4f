/*
 * Saves and looks up voice-message transcriptions by message id through the app's database
 * provider.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;

/**
 * 语音消息db方法
 */
public class VoiceTransTableHelper {
    private static final String TAG = "VoiceTransTableHelper";

    /**
     * 向表中存入 ，语音消息转文本 内容
     */
    public static void insertTransData(String identify, String content) {
        // Both values are checked here as well, so an empty pair never reaches the provider.
        // Insert exceptions are not caught and reach the caller.
        if (!TextUtils.isEmpty(identify) && !TextUtils.isEmpty(content)) {
            AppDbProvider provider = new AppDbProvider();
            provider.insert(MatchURI.VOICE_TRANS, VoiceTransTable.getInsertValues(identify, content));
        }
    }

    /**
     * 根据msgId 查询 语音消息内容，查不到时返回 null
     */
    public static String findAudioMsgText(String identify) {
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = null;

        try {
            // Only the first matching row is read; no row, a null cursor, or an exception gives
            // null.
            cursor = provider.query(MatchURI.VOICE_TRANS, VoiceTransTable.selections, VoiceTransTable.Columns.MSGID + "=?",
                    new String[]{identify}, null);
            if (cursor != null && cursor.moveToNext()) {
                // The text is read before the finally step closes the cursor, so the returned
                // value survives the close.
                return cursor.getString(cursor.getColumnIndex(VoiceTransTable.Columns.CONTENT));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getAttachUrl " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

}
