/*
 * Holds department-selector settings parsed from JSON: a title, the selected department ids, the
 * role names to filter by, and the department ids allowed to show. fromJson is the only code here
 * that fills an instance. Each set stays null unless its JSON array has a usable entry, so callers
 * must treat null as "not given" rather than as an empty selection.
 */
package im.yixin.b.qiye.module.selector;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;

import java.io.Serializable;
import java.util.HashSet;

public class DepartmentOption implements Serializable {
    //显示标题
    private String title;
    //选中的部门
    private HashSet<String> selectedDepartIds;
    //需要筛选的角色
    private HashSet<String> selectedRoles;

    //可显示的部门
    private HashSet<String> visibleDepartIds;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Filled from the JSON key selectedDepts after decryption; duplicate ids collapse because it
     * is a set.
     */
    public HashSet<String> getSelectedDepartIds() {
        return selectedDepartIds;
    }

    public void setSelectedDepartIds(HashSet<String> selectedDepartIds) {
        this.selectedDepartIds = selectedDepartIds;
    }

    public HashSet<String> getSelectedRoles() {
        return selectedRoles;
    }

    public void setSelectedRoles(HashSet<String> selectedRoles) {
        this.selectedRoles = selectedRoles;
    }

    /**
     * Filled from the JSON key perms after decryption.
     */
    public HashSet<String> getVisibleDepartIds() {
        return visibleDepartIds;
    }

    public void setVisibleDepartIds(HashSet<String> visibleDepartIds) {
        this.visibleDepartIds = visibleDepartIds;
    }

    // JSON keys: "title", "btnText", "selectedRoles", "selectedDepts" (encrypted ids), "perms" (encrypted ids)
    public static final DepartmentOption fromJson(String json) {
        DepartmentOption d = new DepartmentOption();
        JSONObject obj = JSON.parseObject(json);

        String title = obj.getString("title");
        // The title is set only when the key holds a non-empty string; otherwise the field stays
        // null.
        if (!TextUtils.isEmpty(title)) {
            d.setTitle(title);
        }
        String btnText = obj.getString("btnText");
        JSONArray selectedDepts = obj.getJSONArray("selectedDepts");
        JSONArray selectedRoles = obj.getJSONArray("selectedRoles");
        JSONArray perms = obj.getJSONArray("perms");

        // Each non-null entry is decrypted before it is stored. The set is created on the first
        // such entry, so an absent array, an empty one or one holding only nulls leaves the field
        // null.
        if (selectedDepts != null) {
            for (int i = 0; i < selectedDepts.size(); i++) {
                String str = selectedDepts.getString(i);
                if (str != null) {
                    if (d.getSelectedDepartIds() == null) {
                        d.setSelectedDepartIds(new HashSet<String>());
                    }
                    d.getSelectedDepartIds().add(JssdkSecurity.decryptOpenid(str));
                }
            }
        }

        // Role names are stored as given, with no decryption; repeated names collapse into one set
        // entry.
        if (selectedRoles != null) {
            for (int i = 0; i < selectedRoles.size(); i++) {
                String str = selectedRoles.getString(i);
                if (str != null) {
                    if (d.getSelectedRoles() == null) {
                        d.setSelectedRoles(new HashSet<String>());
                    }
                    d.getSelectedRoles().add(str);
                }
            }
        }

        // Here the value is decrypted first and the null check applies to the result, so entries
        // that decrypt to null are dropped, and the set is created only if at least one survives.
        if (perms != null) {
            for (int i = 0; i < perms.size(); i++) {
                String str = JssdkSecurity.decryptOpenid(perms.getString(i));
                if (str != null) {
                    if (d.getVisibleDepartIds() == null) {
                        d.setVisibleDepartIds(new HashSet<String>());
                    }
                    d.getVisibleDepartIds().add(str);
                }
            }
        }
        return d;
    }


}
