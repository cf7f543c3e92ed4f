/*
 * Keeps the local favorites table in step with the server. Local adds and deletes write rows with
 * offline states through FavorTableHelper and then dispatch action 3020 or 3021 through
 * EventDispatcher. The singleton's RemoteProxy, bound in the constructor, handles remotes with
 * those same action codes by calling syncRequest. syncRequest posts adds or deletes through
 * FNHttpClient when the network is up. Server results come back through syncFavors and
 * deleteFavorFromServer, and the table-touching public methods are synchronized on the single
 * instance.
 */
package im.yixin.b.qiye.module.favor.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.FavorTableHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息收藏
 */
public class FavorManager {
    private static final String TAG = "FavorManager";

    public static FavorManager getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static FavorManager instance = new FavorManager();
    }

    /**
     * Field initializers run before this body, so remoteProxy is already assigned when bind is
     * called.
     */
    private FavorManager() {
        remoteProxy.bind(true);
    }

    /**
     * 将本地收藏变更同步到服务端
     * @param uploadSucceed true 为新增收藏，false 为删除收藏
     */
    public void syncRequest(List<FavorModel> unUploadList, boolean uploadSucceed) {
        // Null or empty input returns without a request. With no network the call also does
        // nothing, so the rows keep whatever offline state they have in the table.
        if (unUploadList == null || unUploadList.isEmpty()) {
            return;
        }

        // 网络是否连接
        if (NetworkUtils.isNetworkAvailable(AccountHelper.getContext())) {
            if (uploadSucceed) {
                // 新增收藏
                FNHttpClient.addFavor(unUploadList);
            } else { // 删除收藏
                List<Long> deleteIds = new ArrayList<>();
                for (FavorModel model : unUploadList) { // 服务端删除
                    // Null entries and rows without a server id are skipped. For ids [5, -1, 9]
                    // the request carries {5, 9}, and if none remain no request is sent.
                    if (model != null && model.getId() != FavorConstants.ID_EMPTY) {
                        deleteIds.add(model.getId());
                    }
                }
                int len = deleteIds.size();
                if (len > 0) {
                    long[] deleteIdArray = new long[len];
                    for (int i = 0; i < deleteIds.size(); i++) {
                        deleteIdArray[i] = deleteIds.get(i);
                    }
                    FNHttpClient.deleteFavor(deleteIdArray);
                }
            }
        }
    }

    private RemoteProxy remoteProxy = new RemoteProxy() {

        @Override
        public void onReceive(Remote r) {

            switch (r.action) {
                case 3020: {
                    // Both cases cast r.getObject() without a check, so the remote must carry a
                    // list of models for 3020 and a single FavorModel for 3021.
                    List<FavorModel> unUploadList = (List<FavorModel>) r.getObject();
                    syncRequest(unUploadList, true);
                }
                break;

                case 3021: {
                    FavorModel deleteFavor = (FavorModel) r.getObject();
                    List<FavorModel> unDeleteList = new ArrayList<>(1);
                    unDeleteList.add(deleteFavor);
                    syncRequest(unDeleteList, false);
                }
                break;

            }

        }

    };


    /**
     * 通知收藏数据更新
     *
     * @param data 更新对象
     */
    private void broadcast(int action, Serializable data) {
        EventDispatcher.dispatch(3000, action, data);
    }

    /**
     * Wraps one message in a list so both overloads share one path; null is ignored.
     */
    public synchronized void addFavorFromLocal(IMMessage msg) {
        if (msg == null) {
            return;
        }

        List<IMMessage> list = new ArrayList<>(1);
        list.add(msg);
        addFavorFromLocal(list);
    }

    /**
     * 将消息直接添加到本地的待添加收藏表中
     * @param msgList 需要添加的消息数据
     */
    public synchronized void addFavorFromLocal(List<IMMessage> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        int amount = msgList.size();
        ArrayList<FavorModel> favorList = new ArrayList<>(amount);
        for (IMMessage msg : msgList) {
            // An already stored favorite with the same uuid is reused, so favoriting again resets
            // its state and create time instead of building a new model.
            FavorModel model = isExist(msg.getUuid());
            if (model == null) {
                model = new FavorModel();
                model.init(msg);
            }
            LogUtil.debug(TAG, "addFavorFromLocal() called " + model.getContent());
            // New and reused models alike are marked as pending local adds with the current time.
            model.setState(FavorConstants.STATUS_OFFLINE_NORMAL);
            model.setCreateTime(System.currentTimeMillis());
            favorList.add(model);
        }
        FavorTableHelper.addFavor(favorList);
        broadcast(3020, favorList);
    }

    /**
     * 取消收藏，在本地数据库中标记为删除
     * @param msgUUID 消息的uuid
     */
    public synchronized boolean deleteFavorFromLocal(String msgUUID) {
        boolean needRequest = false;

        if (TextUtils.isEmpty(msgUUID)) {
            return needRequest;
        }

        // An unknown uuid changes nothing in the table and returns false. A row with a server id
        // is kept but marked offline-deleted, and true is returned so the caller knows a server
        // delete is needed. A row with no server id is removed from the table at once.
        FavorModel model = isExist(msgUUID);
        if (model != null) {
            List<FavorModel> list = new ArrayList<>(1);
            list.add(model);
            if (model.getId() != FavorConstants.ID_EMPTY) {
                model.setState(FavorConstants.STATUS_OFFLINE_DELETE);
                model.setState(FavorConstants.STATUS_OFFLINE_DELETE);
                FavorTableHelper.updateFavor(list);
                needRequest = true;
            } else { // 数据不全，没有服务端id，则仅删除本地数据
                String[] arr = {msgUUID};
                FavorTableHelper.deleteFavor(arr);
            }
        }
        broadcast(3021, model);
        return needRequest;
    }

    /**
     * 数据已经正确从服务器删除，则直接从本地数据库中删除
     * @param deleteIdArray 已删除收藏的服务端id
     */
    public synchronized void deleteFavorFromServer(Long[] deleteIdArray) {
        if (deleteIdArray == null || deleteIdArray.length == 0) {
            return;
        }
        FavorTableHelper.deleteFavor(deleteIdArray);
    }

    /**
     * 获取未同步的新增收藏
     */
    public synchronized List<FavorModel> getUnSyncAddFavors(boolean justFirst) {
        List<FavorModel> unSyncList = FavorTableHelper.queryUnSyncAddFavors(justFirst);
        return unSyncList;
    }

    /**
     * 获取未同步的删除收藏
     */
    public synchronized List<FavorModel> getUnSyncDeleteFavors(boolean justFirst) {
        List<FavorModel> unSyncList = FavorTableHelper.queryUnSyncDeleteFavors(justFirst);
        return unSyncList;
    }


    /**
     * Online-normal records go to the add list, online-delete records to the delete list, and any
     * other state is ignored. Both lists are applied in one FavorTableHelper.updateFavor call,
     * whose false result is only logged.
     */
    public synchronized void syncFavors(List<FavorModel> favorList) {
        if (favorList == null || favorList.isEmpty()) {
            return;
        }

        List<FavorModel> addList = new ArrayList<>();
        List<FavorModel> deleteList = new ArrayList<>();
        for (FavorModel model : favorList) {
            switch (model.getState()) {
                case FavorConstants.STATUS_ONLINE_NORMAL:
                    addList.add(model);
                    break;
                case FavorConstants.STATUS_ONLINE_DELETE:
                    deleteList.add(model);
                    break;
                default:
                    break;
            }
        }

        // 删除添加数据
        boolean transactionSucceed = FavorTableHelper.updateFavor(addList, deleteList);
        if (!transactionSucceed) {
            LogUtil.e(TAG, "addFavorFromServer() called favor table update error");
        }
    }

    /**
     * 是否已经收藏过了
     * @param msgUUID 消息的uuid
     */
    private FavorModel isExist(String msgUUID) {
        FavorModel model = FavorTableHelper.query(msgUUID);
        return model;
    }

}
