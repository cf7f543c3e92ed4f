package com.torrelia.im.utils;

import com.torrelia.im.db.model.AppModel;

import java.util.ArrayList;
import java.util.List;

public class RnAllManager {
    public static final RnAllManager INSTANCE = new RnAllManager();

    private final List<AppModel> versionData = new ArrayList<>();

    private RnAllManager() {
    }

    /** the gateway's latest list of app modules */
    public synchronized void setVersionData(List<AppModel> list) {
        versionData.clear();
        if (list != null) {
            versionData.addAll(list);
        }
    }
}
