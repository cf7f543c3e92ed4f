/*
 * Reads and writes app-aide rows through AppDbProvider at MatchURI.APPAIDE and links them to the
 * IM messages kept by the NIM SDK. Writers take an IMMessage with its parsed AppAideInfo and store
 * the row built by AppAideTable. Readers page rows by time and app, or search their text, and
 * queryIMMessageByIds then loads the full messages by uuid. The asynchronous variants run the
 * database and SDK work on the shared AsyncExecutorHolder executor and post results to the main
 * looper. reInsertAppAideData wipes the table and rebuilds it from the SDK's message history.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import im.yixin.b.qiye.common.executor.AppExecutors.AsyncExecutorHolder;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.b.qiye.nim.NimKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 与表单apptable相关的数据层操作类
 */
public class AppAideTableHelper {

    private static final String TAG = "AppAideTableHelper";

    /**
     * 按时间从小到大
     */
    private static Comparator<IMMessage> comp = new Comparator<IMMessage>() {
        // Orders messages by ascending time and returns only -1, 0 or 1; e.g. times 1000 and 2500
        // give -1, so the earlier message sorts first.
        @Override
        public final int compare(final IMMessage tab1, final IMMessage tab2) {
            long time = tab1.getTime();
            long times = tab2.getTime();
            return (time - times == 0 ? 0 : (time - times > 0 ? 1 : -1));
        }
    };

    /**
     * 单个插入应用助手数据
     * @param message 原消息
     * @param item msg
     */
    public static void insertAppAideInfo(IMMessage message, AppAideInfo item) {
        // A null item ends the call, but a null message still reaches insert with the empty
        // ContentValues that AppAideTable returns for it.
        if (item == null) return;
        new AppDbProvider().insert(MatchURI.APPAIDE, AppAideTable.getAppAideBeanValues(message, item));
    }

    /**
     * 批量单个插入应用助手数据
     */
    public static void insertAppAideInfos(List<IMMessage> messageList, List<AppAideInfo> appAideBeans) {
        // The two lists are paired by index, so message i must belong to bean i; null lists or
        // differing sizes make the call do nothing.
        if (messageList == null || appAideBeans == null || messageList.size() != appAideBeans.size()) return;

        AppDbProvider appDbProvider = new AppDbProvider();
        ArrayList<DBOperation> operations = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            DBOperation operation = appDbProvider.applyInsert(AppAideTable.getAppAideBeanValues(messageList.get(i), appAideBeans.get(i)));
            operations.add(operation);
        }

        // All rows go to applyBatch in one call; an OperationApplicationException is printed and
        // not rethrown.
        try {
            appDbProvider.applyBatch(operations, MatchURI.APPAIDE);
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
        System.out.println("run down hahaha");
    }

    /**
     * 查询table
     */
    public static List<AppAideInfo> queryByAppName(String appId,final long endTime,final int limit,final QueryDirectionEnum direction) {

        List<AppAideInfo> bdlist = null;
        AppDbProvider AppDbProvider = new AppDbProvider();
        // QUERY_OLD selects rows strictly before endTime, and any other direction selects rows
        // strictly after it; a row at exactly endTime is excluded either way.
        String timeField = direction == QueryDirectionEnum.QUERY_OLD ? AppAideTable.Columns.TIME + " < ?" : AppAideTable.Columns.TIME + " > ?";
        // An empty or null appId drops the appId filter and covers all apps. Rows come newest
        // first and limit caps the count. With endTime 5000, QUERY_OLD and limit 20, the result is
        // the 20 newest rows older than 5000. With QUERY_NEW the same order keeps the newest rows
        // after endTime rather than those nearest to it. Only msgId, appId, appName and time are
        // read, so the other fields of each AppAideInfo stay unset.
        Cursor cursor = AppDbProvider.query(MatchURI.APPAIDE, new String[]{AppAideTable.Columns.MSGID,
                       AppAideTable.Columns.APPID, AppAideTable.Columns.APP_NAME, AppAideTable.Columns.TIME}, TextUtils.isEmpty(appId) ? (timeField) : (AppAideTable.Columns.APPID + " = ? and " + timeField),
                       TextUtils.isEmpty(appId) ? new String[]{String.valueOf(endTime)} : new String[]{appId, String.valueOf(endTime)}, AppAideTable.Columns.TIME + " desc", String.valueOf(limit));
        bdlist = new ArrayList<AppAideInfo>();
        // A null cursor yields an empty list. An exception mid-read is logged and the rows read so
        // far are returned, and the cursor is closed in every case.
        try {
            while (cursor != null && cursor.moveToNext()) {
                AppAideInfo bd = new AppAideInfo();
                bd.setMsgId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.MSGID)));
                bd.setTitle(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APP_NAME)));
                bd.setTime(cursor.getLong(cursor.getColumnIndex(AppAideTable.Columns.TIME)));
                bd.setAppId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APPID)));
                bdlist.add(bd);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "queryByAppNameList  " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bdlist;
    }


    public static void queryAppItem(String appId,final long endTime,final int limit,final QueryDirectionEnum direction,final RequestCallback<List<IMMessage>> callback) {

        // The handler is bound to the main looper, so the callback runs on the UI thread whichever
        // thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both the table query and the SDK lookup run on the executor thread. The list
                // given to onSuccess is sorted oldest first by queryIMMessageByIds and may be null
                // if the SDK returns null. onFailed is not called on any path.
                List<AppAideInfo> list = queryByAppName(appId,endTime,limit,direction);
                final List<IMMessage> retList = queryIMMessageByIds(list);

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        callback.onSuccess(retList);
                    }
                });
            }
        });
    }

    /**
     * 搜索
     */
    public static void searchAppContent(final String search, final long endTime, final int limit, final RequestCallbackWrapper<List<AppAideInfo>> callback) {

        final Handler handler = new Handler(Looper.getMainLooper());
        AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // search must be non-null, since it is lowercased on the executor thread. The SQL
                // match is followed by an in-memory filter on the same list, and the callback
                // always receives code 1 with no exception.
                List<AppAideInfo> list = searchAppContent(search,endTime,limit);

                fliterSearchResult(search.toLowerCase(),list);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(1, list, null);
                    }
                });
            }
        });
    }

    /**
     * 过滤查询结果，去除不包含关键字的项
     * @param key
     * @param list
     */
    private static void fliterSearchResult(String key,List<AppAideInfo> list){
        // Removes, in place, each entry whose title, content, head title and form values all lack
        // key. key arrives lowercased and each field is lowercased before indexOf, so matching
        // ignores case.
        for(int i=0;i<list.size();i++){
            AppAideInfo msg = list.get(i);
            boolean isContent = false;
            if (!TextUtils.isEmpty(msg.getTitle()) && msg.getTitle().toLowerCase().indexOf(key) >= 0) {
                isContent = true;
            }

            if(!TextUtils.isEmpty(msg.getContent()) && msg.getContent().toLowerCase().indexOf(key) >= 0) {
                isContent = true;
            }

            if(!TextUtils.isEmpty(msg.getHeadTitle()) && msg.getHeadTitle().toLowerCase().indexOf(key) >= 0) {
                isContent = true;
            }

            if(msg.getForm() != null && msg.getForm().size() > 0) {

                for(String value : msg.getForm()){
                    if(value != null && value.toLowerCase().indexOf(key) >= 0){
                        isContent = true;
                        break;
                    }
                }

            }

            if(!isContent){//按照自己的内容吧这条去除

                // After removing index i, the next entry shifts into slot i, so i is stepped back
                // to recheck that slot. E.g. for [A, B] with A not matching, A is removed, i
                // becomes -1, the loop increments it to 0, and B is then tested.
                list.remove(i);
                i--;

            }

        }
    }


    /**
     * 查询table
     */
    public static List<AppAideInfo> searchAppContent(final String search, final long endTime, final int limit) {

        List<AppAideInfo> bdlist = null;
        AppDbProvider AppDbProvider = new AppDbProvider();
        // The term is wrapped in % so LIKE matches it anywhere in the column. LIKE also treats %
        // and _ inside the term as wildcards, and the in-memory filter afterwards keeps only
        // literal substring matches.
        String searchFromat = '%'+search+'%';
        // Only rows newer than endTime are searched, oldest first, up to limit. The SQL matches
        // appName, content and the raw JSON text of form, but not HEAD_TITLE, so a row whose only
        // match is in the head title never reaches the filter. A term like "," that hits only the
        // JSON punctuation of form passes SQL but is then dropped by the filter.
        Cursor cursor = AppDbProvider.query(MatchURI.APPAIDE, new String[]{AppAideTable.Columns.MSGID,
                AppAideTable.Columns.APPID, AppAideTable.Columns.APP_NAME,AppAideTable.Columns.HEAD_TITLE, AppAideTable.Columns.CONTENT,AppAideTable.Columns.FORM, AppAideTable.Columns.TIME}, "(" + AppAideTable.Columns.TIME + " > ? ) and (" +AppAideTable.Columns.APP_NAME + " like ? or " + AppAideTable.Columns.CONTENT + " like ? or " + AppAideTable.Columns.FORM + " like ? )",
                new String[]{String.valueOf(endTime),searchFromat,searchFromat,searchFromat}, AppAideTable.Columns.TIME + " asc",
                String.valueOf(limit));
        bdlist = new ArrayList<AppAideInfo>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                AppAideInfo bd = new AppAideInfo();
                bd.setMsgId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.MSGID)));
                bd.setAppId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APPID)));
                bd.setTitle(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APP_NAME)));
                bd.setHeadTitle(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.HEAD_TITLE)));
                bd.setContent(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.CONTENT)));
                bd.setForm(createFormList(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.FORM))));
                bd.setTime(cursor.getLong(cursor.getColumnIndex(AppAideTable.Columns.TIME)));
                bdlist.add(bd);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "searchAppContent  " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bdlist;
    }

    private static List<String> createFormList(String formString) {
        // An empty or null column gives an empty mutable list; otherwise the JSON array written by
        // AppAideTable.formsToString is parsed back into strings.
        if(TextUtils.isEmpty(formString))
           return new ArrayList<>();
        return JSONArray.parseArray(formString, String.class);
    }

    /**
     * 根据消息体的id，查询实体list
     */
    public static List<IMMessage> queryIMMessageByIds(List<AppAideInfo> appList) {
        // appList must be non-null. The uuids keep the table order, but the SDK result is
        // re-sorted by comp into ascending time, so a newest-first page from queryByAppName comes
        // back oldest first.
        List<String> ids = new ArrayList<String>();
        for (AppAideInfo bd : appList)
            ids.add(bd.getMsgId());
        // This SDK call returns its result directly; here it is reached from the executor thread
        // in queryAppItem.
        List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(ids);
        if (msgList != null) {
            Collections.sort(msgList, comp);
        }
        return msgList;
    }

    /**
     * 根据msgId删除数据
     */
    public static int deleteAppAideMsg(String msgId) {
        AppDbProvider AppDbProvider = new AppDbProvider();
        // Returns the count the provider reports for rows with this msgId; since msgId is the
        // primary key, at most one row can match.
        return AppDbProvider.delete(MatchURI.APPAIDE, AppAideTable.Columns.MSGID + " = ?", new String[]{msgId});
    }

    /**
     * 查询有数据的各个应用最近的一条消息
     */
    public static List<AppAideInfo> queryAppHasDataInfos() {
        List<AppAideInfo> bdlist = null;
        AppDbProvider AppDbProvider = new AppDbProvider();
        // The inner query orders all rows by time, and the outer one groups by appId to give one
        // row per app that has data. The whole statement goes in as the selection, with "sql" as
        // the last argument. Its columns are read as in queryByAppName, plus headTitle.
        String sql = "select * from ( select * from " + AppAideTable.TABLE_NAME + " order by "
                + AppAideTable.Columns.TIME + " ) as T group by T." + AppAideTable.Columns.APPID;
        Cursor cursor = AppDbProvider.query(MatchURI.APPAIDE, null, sql, null, "sql");

        bdlist = new ArrayList<AppAideInfo>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                AppAideInfo bd = new AppAideInfo();
                bd.setMsgId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.MSGID)));
                bd.setTitle(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APP_NAME)));
                bd.setHeadTitle(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.HEAD_TITLE)));
                bd.setTime(cursor.getLong(cursor.getColumnIndex(AppAideTable.Columns.TIME)));
                bd.setAppId(cursor.getString(cursor.getColumnIndex(AppAideTable.Columns.APPID)));
                bdlist.add(bd);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "queryByAppNameList  " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bdlist;
    }

    /**
     * 重新插入应用助手数据
     */
    public static void reInsertAppAideData() {
        //删除已有的数据，然后擦混入最新的数据
        AppDbProvider AppDbProvider = new AppDbProvider();
        // Every row is deleted before the SDK query is made, so the table stays empty until
        // onSuccess refills it, and it stays empty if the query fails.
        AppDbProvider.delete(MatchURI.APPAIDE, null, null);

        // The anchor is an empty P2P message at time 0, the direction is QUERY_NEW and the count
        // is Integer.MAX_VALUE, so the query asks for all newer messages, which
        // NimKit.handleAppAideMsgs then processes.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage("1", SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_NEW,
                Integer.MAX_VALUE, false
        ).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                NimKit.handleAppAideMsgs(param);
                // The data-load flag and the 3000/3013 event are set only after the messages are
                // handled; onFailed and onException do nothing, so the flag stays unchanged on
                // failure.
                FNPreferences.APP_AIDE_V2_DATALOAD.put(true);
                EventDispatcher.dispatch(3000, 3013, null);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

}
