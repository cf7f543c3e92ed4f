package com.torrelia.im.data;

import com.alibaba.fastjson.JSON;
import com.torrelia.im.db.AppDbManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.utils.FilePathUtils;

/**
 * Finding the older app's modules: the installed copy of a module, and the record a downloaded
 * module is installed under. (Its callers imported it from data, common, helper and core: this one
 * class.)
 */
public class AppModelLookup {
    /**
     * The hot line module (convenience information), which the work tab's search opens.
     */
    private static final String SEARCH_MODULE_ID = "bcfe08b667f248c18004cbd08305845c";

    private static AppModel searchAppModel;

    /**
     * Reads the search module again from the installed ones (the work tab, once the employee is
     * loaded).
     */
    public static void refresh() {
        searchAppModel = find(SEARCH_MODULE_ID);
    }

    /**
     * @return the installed search module as the last refresh found it, or null
     */
    public static AppModel getSearchAppModel() {
        return searchAppModel;
    }

    /**
     * @return the installed (downloaded) module of that id, or null
     */
    public static AppModel find(String moduleId) {
        return AppDbManager.getInstance().getAppModel(moduleId);
    }

    /**
     * @return a copy of the downloaded module to store as installed: unpacked into its folder, no
     * longer a bundled (local) version
     */
    public static AppModel convert(AppModel appModel) {
        AppModel installed = JSON.parseObject(JSON.toJSONString(appModel), AppModel.class);
        installed.setId(null);
        installed.setPath(FilePathUtils.getFolderPath(appModel.getFolderName()));
        installed.setLocalVersion(false);
        return installed;
    }
}
