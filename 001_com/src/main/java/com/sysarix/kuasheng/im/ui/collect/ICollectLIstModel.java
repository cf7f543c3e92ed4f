/*
 * Declares what a collect-list model must offer: the CollectItemBase items, paging flags, refresh
 * and load-more triggers, deletion, forwarding with an id and type, audio play state and data
 * loading; implementers decide call order.
 */
package com.sysarix.kuasheng.im.ui.collect;

import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem;
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;

import java.util.ArrayList;

public interface ICollectLIstModel {
    ArrayList<CollectItemBase> getItems();
    boolean canLoadMore();
    boolean isLoadMore();
    void onRefresh();
    void onLoadMore();
    void snychDbToNet();
    void del(CollectItemBase collectItem);
    void forward(CollectItemBase item, long id, int type);
    void setAudioPlay(CollectTypeAudioItem item, boolean key);

    void getListData();
    void getDateByNet();
}
