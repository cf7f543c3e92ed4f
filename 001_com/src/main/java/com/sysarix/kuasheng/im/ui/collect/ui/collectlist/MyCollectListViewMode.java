/*
 * Backs a list screen of collected items of one collect type, and keeps a second list for keyword
 * search results. Pages are read from the local store through CollectProviderManager on an IO
 * thread. They are turned into display items, checked against files on disk, and published on the
 * main thread through onGetDataMLD or onGetSearchDataMLD. currTime is the page start shared by
 * onRefresh, onLoadMore and getListData: zero replaces the list, while a creation time appends the
 * next page. The constructor registers a sync observer for the collect type that reruns the search
 * or refreshes the list, and onCleared removes it. Delete failures and forward results go out
 * through delMLD and forwardMLD.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kimlib.sdk.models.elem.FileElem;
import com.sysarix.kimlib.sdk.models.elem.VideoElem;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.collect.CollectObserverManager;
import com.sysarix.kuasheng.im.ui.collect.ICollectLIstModel;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeFileItem;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeVideoItem;
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.event.CollectListSynEvent;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectFileUtils;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCollectListViewMode extends BaseViewModel implements ICollectLIstModel {
    private final String Tag = "MyCollectListViewMode";

    /**
     * Number of entries asked for in each local read; canLoadMore does not use it and compares
     * against the provider's last collect instead.
     */
    private static final int PAG_SIZE = 20;
    private long currTime = 0;//当前加载的最旧数据的时间，做上拉加载用,getCreateTime
    /**
     * Collect type this instance lists; it keys the sync observer registration and every local
     * page read.
     */
    private int mCollectType;

    public MutableLiveData<Boolean> getSearchMode() {
        return searchMode;
    }

    private MutableLiveData<Boolean> searchMode = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CollectItemBase>> onGetDataMLD = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CollectItemBase>> onGetSearchDataMLD = new MutableLiveData<>();
    private MutableLiveData<CollectItemBase> delMLD = new MutableLiveData<>();
    /**
     * Holds either a String refusal message or a Message built for sending, so observers must
     * check the value's class.
     */
    private MutableLiveData<Object> forwardMLD = new MutableLiveData<>();


    public MyCollectListViewMode(Application application, int collectType) {
        super(application);
        // Seeded with empty lists so later getValue calls in onLoadMore, canLoadMore, del and
        // queryData get a list without a null check.
        onGetDataMLD.setValue(new ArrayList<>());
        onGetSearchDataMLD.setValue(new ArrayList<>());

        this.mCollectType = collectType;
        // Registration comes after mCollectType is set because the observer is keyed by that type.
        updateList();
    }

    //注册同步观察者，收到同步事件后刷新查询列表或显示列表
    private void updateList() {
        CollectObserverManager.INSTANCE.setCollectListSynObserver(mCollectType, (CollectListSynEvent event) -> {
            // Boolean.TRUE.equals treats a never-set searchMode (null) as false, so the main list
            // is refreshed in that case.
            if (Boolean.TRUE.equals(searchMode.getValue())) {
                KyLog.v(Tag, "onCollectListSynEvent事件收到，更新查询列表");
                queryData(key);
            } else {
                KyLog.v(Tag, "onCollectListSynEvent事件收到，更新显示列表");
                onRefresh();
            }
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // 销毁时反注册观察者
        KyLog.vt("CollectBinder", Tag + "——销毁Observer");
        // Passing null for the same collect type clears this instance's registration so no event
        // reaches a cleared ViewModel.
        CollectObserverManager.INSTANCE.setCollectListSynObserver(mCollectType, null);
    }


    //上拉加载：以当前最后一条的创建时间为起点继续加载
    @Override
    public void onLoadMore() {
        ArrayList<CollectItemBase> collectItemBaseArrayList = onGetDataMLD.getValue();
        // With an empty list nothing is loaded, since there is no last item to take a start time
        // from; onRefresh has to run first.
        if (collectItemBaseArrayList.size() > 0) {
            currTime = collectItemBaseArrayList.get(collectItemBaseArrayList.size() - 1)
                    .getCollectModel().getCreateTime();
            getListData();
        }
    }

    @Override
    public void onRefresh() {//刷新的时间是0
        // Zero makes the result handler in getListData clear the list before adding the page.
        currTime = 0;
        getListData();
    }



    @Override
    public boolean canLoadMore() {
        ArrayList<CollectItemBase> collectItemBaseArrayList = onGetDataMLD.getValue();
        CollectModel lastCollect = CollectProviderManager.INSTANCE.getLastCollect();
        // True only when items are shown, a last collect exists and the last shown item was
        // created after it; e.g. last shown at 500 and last collect at 100 gives true, equal times
        // give false.
        return  lastCollect != null && collectItemBaseArrayList.size() > 0 && collectItemBaseArrayList.get(collectItemBaseArrayList.size() - 1)
                .getCollectModel().getCreateTime() > lastCollect.getCreateTime();
    }

    @Override
    public boolean isLoadMore() {
        // True after onLoadMore set currTime from an item, false after onRefresh reset it to 0.
        return currTime > 0;
    }

    @Override
    public void getListData() {
        final long requestTime = currTime;

        Observable<List<CollectModel>> observable = Observable.create(emitter -> {
            try {
                KyLog.vt("CollectBinder", "getListData: collectType =" + mCollectType
                        + "   currTime：" + requestTime);
                // The start time is taken when this call is made, so a later refresh or
                // load-more cannot change which page this call gets.
                List<CollectModel> collectModelList = CollectProviderManager.INSTANCE.getCollectListByDb(mCollectType, requestTime, PAG_SIZE);
                emitter.onNext(collectModelList);
            } catch (Exception e) {
                emitter.onError(e);
            }

        });

        addSubscribe(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectModelList -> {
                    // The LiveData is reachable from outside through its getter, so a null value
                    // is replaced with a new list before use.
                    if (onGetDataMLD.getValue() == null) {
                        onGetDataMLD.setValue(new ArrayList<>());
                    }

                    ArrayList<CollectItemBase> collectItemBaseArrayList = onGetDataMLD.getValue();
                    // A refresh (request time 0) replaces the list; a load-more appends the page to
                    // it.
                    if (requestTime <= 0) {
                        collectItemBaseArrayList.clear();
                    }
                    KyLog.vt("CollectBinder", "getListData：collectModelList的数量=" + collectModelList.size());
                    if (collectModelList.size() > 0) {
                        // Items are converted with an empty search key, unlike queryData, which
                        // passes its key.
                        collectItemBaseArrayList.addAll(CollectProviderManager.INSTANCE.collectModelToItem(collectModelList, ""));
                    }
                    // Runs before posting so items whose file already exists on disk show resource
                    // state 0.
                    refreshResourceState(collectItemBaseArrayList);
                    // The same list instance is posted after being changed in place, so observers
                    // receive the object they already hold with new contents.
                    onGetDataMLD.postValue(collectItemBaseArrayList);

                    KyLog.vt("CollectBinder", "getListData: onGetDataMLD数量 =" + onGetDataMLD.getValue().size());
                }, throwable -> {
                }));
    }

    //本地资源文件已存在时，将资源状态置为正常
    private void refreshResourceState(ArrayList<CollectItemBase> collectItemBaseArrayList) {
        if (collectItemBaseArrayList != null && collectItemBaseArrayList.size() > 0) {
            for (CollectItemBase collectItem : collectItemBaseArrayList
            ) {
                // Only items whose resource state is not already 0 are checked; types other than
                // 3, 10 and 4 are left unchanged.
                if (collectItem.getCollectModel() != null && collectItem.getCollectModel().getResouState() != 0) {
                    switch (collectItem.getCollectModel().getType()) {
                        case 3:
                            // Ensures the photo directory exists before the existence check below.
                            CollectFileUtils.createOrExistsDir(StorageUtil.getPhotoPath());
                            //以clientId做文件名
                            String fileName = collectItem.getCollectModel().getClientId() + ".jpg";
                            // A clientId of 42, for example, is looked for as 42.jpg under the
                            // photo path, and finding it sets the state to 0.
                            if (new File(StorageUtil.getPhotoPath() + "/" + fileName).exists()) {
                                collectItem.getCollectModel().setResouState(0);
                            }

                            break;
                        case 10:
                            try {
                                // The item is cast to the video item and its content parsed as
                                // VideoElem JSON; a cast or parse failure is printed and the state
                                // stays as it was.
                                VideoElem videoElem = GsonUtils.fromJson(((CollectTypeVideoItem) collectItem).getContent(), VideoElem.class);
                                if (!TextUtils.isEmpty(videoElem.getFilePath()) && new File(videoElem.getFilePath()).exists()) {
                                    collectItem.getCollectModel().setResouState(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;
                        case 4:
                            // Type 4 content is parsed as a FileElem and its filePath checked on
                            // disk the same way as for video.
                            FileElem fileElem = GsonUtils.fromJson(((CollectTypeFileItem) collectItem).getContent(), FileElem.class);
                            if (!TextUtils.isEmpty(fileElem.getFilePath()) && new File(fileElem.getFilePath()).exists()) {
                                collectItem.getCollectModel().setResouState(0);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public ArrayList<CollectItemBase> getItems() {
        // Returns the backing list itself, not a copy, so callers share later in-place changes.
        return onGetDataMLD.getValue();
    }

    @Override
    public void del(CollectItemBase item) {
        try {
            // The provider delete runs first; the item is removed from both lists only if it does
            // not throw.
            CollectProviderManager.INSTANCE.delCollect(item.getCollectModel());
            // Both removals edit the lists in place without setting a new LiveData value.
            onGetDataMLD.getValue().remove(item);
            onGetSearchDataMLD.getValue().remove(item);
        } catch (Exception e) {
            e.printStackTrace();
            // A null on delMLD marks a failed delete; nothing in this class sets a non-null item
            // on it.
            delMLD.setValue(null);
        }
    }

    @Override
    public void forward(CollectItemBase item, long receiverUserName, int desChatTypeL) {
        CollectModel collectModel = item.getCollectModel();
        // Types -1, 0 and 2 are refused with a string message; isAllowForward returns false for
        // the same three values, so the two must change together.
        switch (collectModel.getType()) {
            case -1:
            case 0:
                forwardMLD.setValue(getApplication().getString(R.string.unknown_disable_forward));//未知类型不可转发
                break;
            case 2:
                forwardMLD.setValue(getApplication().getString(R.string.audio_disable_forward));//语音收藏转发
                break;

            default:
                // Any other type becomes an SDK Message for the given receiver and chat type, with
                // message type and content derived from the collect model by CollectUtils.
                Message message = ImSdkManager.getInstance().createMessage(receiverUserName, desChatTypeL, CollectUtils.getCollectMsgType(collectModel), CollectUtils.getCollectMsgContent(collectModel));
                forwardMLD.setValue(message);
                break;
        }

    }

    @Override
    public void getDateByNet() {
        // Delegates to the provider; nothing here waits for or reads its result.
        CollectProviderManager.INSTANCE.getCollectListByNet();
    }

    @Override
    public void snychDbToNet() {
        CollectProviderManager.INSTANCE.syncLocalCollectToNet();
    }

    @Override
    public void setAudioPlay(CollectTypeAudioItem selectItem, boolean isPlay) {
        // Clears the play flag on every audio item in the main list first, so only selectItem can
        // be left playing; search-list items are not touched.
        for (CollectItemBase collectItemBase : onGetDataMLD.getValue()
        ) {
            if (collectItemBase instanceof CollectTypeAudioItem) {
                ((CollectTypeAudioItem) collectItemBase).setOnPlay(false);
            }
        }
        // A null selectItem just stops every audio item.
        if (selectItem != null) {
            selectItem.setOnPlay(isPlay);
        }

    }

    public MutableLiveData<ArrayList<CollectItemBase>> getOnGetDataMLD() {
        return onGetDataMLD;
    }

    public MutableLiveData<CollectItemBase> getDelMLD() {
        return delMLD;
    }

    public MutableLiveData<Object> getForwardMLD() {
        return forwardMLD;
    }

    /**
     * Last search key, kept so the sync observer can rerun the same search and isEmptySearchKey
     * can report it.
     */
    private String key;

    public void queryData(String key) {

        this.key = key;
        // The key must be non-null, since length() is called on it; an empty key clears the search
        // results without a query.
        if (key.length() == 0) {
            ArrayList<CollectItemBase> collectItemBaseArrayList = onGetSearchDataMLD.getValue();
            collectItemBaseArrayList.clear();
            // Sets the same cleared instance so observers learn the results are now empty.
            onGetSearchDataMLD.setValue(collectItemBaseArrayList);
        } else {
            Observable<List<CollectModel>> observable = Observable.create(emitter -> {

                List<CollectModel> collectModelList = CollectProviderManager.INSTANCE.queryByKey(key);
                emitter.onNext(collectModelList);

            });

            addSubscribe(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(collectModelList -> {
                        // A fresh list is built for each search, unlike getListData, which reuses
                        // its list.
                        ArrayList<CollectItemBase> collectItemBaseArrayList = new ArrayList<>();
                        if (collectModelList != null && collectModelList.size() > 0) {
                            // The key is passed into the conversion, and resource state is
                            // refreshed only when there were matches.
                            collectItemBaseArrayList.addAll(CollectProviderManager.INSTANCE.collectModelToItem(collectModelList, key));
                            refreshResourceState(collectItemBaseArrayList);
                        }
                        onGetSearchDataMLD.setValue(collectItemBaseArrayList);

                    }));
        }
    }

    public MutableLiveData<ArrayList<CollectItemBase>> getOnGetSearchDataMLD() {
        return onGetSearchDataMLD;
    }

    public boolean isEmptySearchKey() {
        return TextUtils.isEmpty(key);
    }

    public boolean isAllowForward(int collectModel) {
        // Returns false for types -1, 0 and 2, the same values forward refuses, and true for all
        // others.
        switch (collectModel) {
            case -1:
            case 0:
            case 2:
                return false;
            default:
                return true;
        }
    }
}
