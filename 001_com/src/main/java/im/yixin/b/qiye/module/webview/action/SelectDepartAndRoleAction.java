/*
 * Lets a web page pick departments and roles as recipients. excute reads a DepartmentOption from
 * the message and registers with JsActionManager so the result returns here. When any role or
 * department id is preselected it opens the screen for editing that selection; otherwise it opens
 * the plain department picker, both with request code 13. onActivityResult answers only for
 * RESULT_OK with an intent, sending SUCCESS with a data object that holds "depts" and "roles"
 * arrays.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.selector.DepartmentOption;
import im.yixin.b.qiye.module.selector.activity.AddableSelectedDepartsActivity;
import im.yixin.b.qiye.module.selector.activity.SelectDepartmentActivity;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.util.HashSet;

/**
 * 选择部门和角色
 */
public class SelectDepartAndRoleAction extends JsAction {

    public SelectDepartAndRoleAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        requsetCode = 13;
        DepartmentOption departmentOption = DepartmentOption.fromJson(jsMessage.params);

        HashSet<String> selectedRoles = departmentOption.getSelectedRoles();
        HashSet<String> selectedDepartIds = departmentOption.getSelectedDepartIds();

        // Either set being non-empty is enough to pick the editing screen; null and empty sets
        // both count as no selection.
        if ((selectedRoles != null && selectedRoles.size() > 0)
           || (selectedDepartIds != null && selectedDepartIds.size() > 0)) {
            departmentOption.setTitle("接收人");
            AddableSelectedDepartsActivity.start(mActivity, departmentOption, requsetCode);
        } else {
            departmentOption.setTitle("选择接收人");
            SelectDepartmentActivity.start(mActivity, departmentOption, requsetCode);
        }
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {

            JSONObject json = new JSONObject();

            HashSet<String> departIds = (HashSet<String>) data.getSerializableExtra("departs");

            // Each department becomes an object with its id encrypted as openid and its name from
            // DepartmentDataCache. The "depts" key is left out when no department came back, so an
            // empty pick yields data {}.
            if (departIds != null && departIds.size() > 0) {

                JSONArray array = new JSONArray();
                for (String id : departIds) {
                    JSONObject object = new JSONObject();
                    object.put("openid",  JssdkSecurity.encryptUid(id));
                    object.put("name", DepartmentDataCache.getInstance().getDepartmentName(id));
                    array.add(object);
                }
                json.put("depts", array);
            }

            // Roles are passed through as plain strings, without encryption.
            HashSet<String> roles = (HashSet<String>) data.getSerializableExtra("roles");

            if (roles != null && roles.size() > 0) {
                JSONArray array = new JSONArray();
                for (String role : roles) {
                    array.add(role);
                }
                json.put("roles", array);
            }

            JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            result.put("data", json);
            callJs(result);
        }
    }
}
