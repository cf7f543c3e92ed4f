package com.sysarix.kuasheng.im.ui.collect.event;

import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

import java.util.List;

/**
 * 收藏夹列表同步：either a full sync finished ({@code isSyn} true) or the given items changed
 * locally.
 */
public class CollectListSynEvent {
  private boolean isSyn;
  private List<CollectModel> syncList;

  public CollectListSynEvent(boolean isSyn) {
    this.isSyn = isSyn;
  }

  public CollectListSynEvent(List<CollectModel> syncList) {
    this.syncList = syncList;
  }

  public boolean isSyn() {
    return isSyn;
  }

  public void setSyn(boolean syn) {
    isSyn = syn;
  }

  public List<CollectModel> getSyncList() {
    return syncList;
  }

  public void setSyncList(List<CollectModel> syncList) {
    this.syncList = syncList;
  }
}
