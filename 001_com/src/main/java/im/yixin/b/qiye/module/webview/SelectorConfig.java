package im.yixin.b.qiye.module.webview;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * What a web page asks of the contact and group pickers (its JS call's parameters): the title,
 * one or many, at most how many people, who is already picked, whether the user may pick
 * himself, and whether the visibility limits are ignored.
 */
public class SelectorConfig {
    private String title;
    private boolean multiSelect;
    private int maxPersion;
    private ArrayList<String> selectedIds = new ArrayList<>();
    private boolean showMe;
    private boolean ignorePermission;

    public static SelectorConfig fromJson(String json) {
        SelectorConfig config = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, SelectorConfig.class);
        return config == null ? new SelectorConfig() : config;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getMaxPersion() {
        return maxPersion;
    }

    public void setMaxPersion(int maxPersion) {
        this.maxPersion = maxPersion;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(ArrayList<String> selectedIds) {
        this.selectedIds = selectedIds == null ? new ArrayList<String>() : selectedIds;
    }

    public boolean isShowMe() {
        return showMe;
    }

    public void setShowMe(boolean showMe) {
        this.showMe = showMe;
    }

    public boolean isIgnorePermission() {
        return ignorePermission;
    }

    public void setIgnorePermission(boolean ignorePermission) {
        this.ignorePermission = ignorePermission;
    }
}
