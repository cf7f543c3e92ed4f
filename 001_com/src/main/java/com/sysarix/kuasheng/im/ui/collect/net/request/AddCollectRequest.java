/*
 * Wraps a list of collect models in one request object; the constructor and setter store the list
 * reference as given, without copying it.
 */
package com.sysarix.kuasheng.im.ui.collect.net.request;

import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

import java.util.List;

public class AddCollectRequest {
    private List<CollectModel> favorList;

    public AddCollectRequest(List<CollectModel> favorList) {
        this.favorList = favorList;
    }

    public List<CollectModel> getFavorList() {
        return favorList;
    }

    public void setFavorList(List<CollectModel> favorList) {
        this.favorList = favorList;
    }
}
