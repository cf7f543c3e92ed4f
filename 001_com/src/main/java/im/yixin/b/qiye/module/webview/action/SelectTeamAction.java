/*
 * Handles a web page's request to pick contacts or a team and returns the choice to the page.
 * excute parses the selector settings from the JS params and opens either a preview of preselected
 * ids or the contacts selector, both with request code 10. It then stores itself in the fragment's
 * JsActionManager, and the selection comes back later through onActivityResult on this object.
 * There the selection is read from SelectorHelper and turned into a JSON array of items with
 * openid, name and headImg, which is sent with callJs. getDefalutIcon maps avatar keys through the
 * mapping held in AppConfig.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.selector.activity.SelectorPreViewActivity;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.SelectorConfig;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamAction extends JsAction {

    public SelectTeamAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        // 解析配置参数
        SelectorConfig selectorConfig = SelectorConfig.fromJson(jsMessage.params);
        // The permission override set here is switched off again at the start of onActivityResult,
        // so it stays in force only while the selector is open.
        VisiblePermissionHelper.ignoreVisiblePermission(selectorConfig.isIgnorePermission()); // 忽略权限限制
        requsetCode = 10;

        // Any preselected ids send the user to the preview screen with those ids. Otherwise the
        // selector opens with a share option built from the multi-select, show-me and title flags.
        if (selectorConfig.getSelectedIds().size() > 0) {
            SelectorPreViewActivity.start(mActivity, selectorConfig.getSelectedIds(), requsetCode);
        } else {
            Option option = ContactsSelector.getShareOption(selectorConfig.isMultiSelect(),
                    selectorConfig.isShowMe(), selectorConfig.getTitle(), selectorConfig.getSelectedIds(), requsetCode);
            ContactsSelector.select(mActivity, option, requsetCode);
        }

        // The action is kept in the manager after the screen has started, because the result is
        // handled later by this same instance.
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The override is reset before the result code is checked, so a cancelled selection also
        // restores normal permission checks.
        VisiblePermissionHelper.ignoreVisiblePermission(false);
        if (resultCode == Activity.RESULT_OK) {
            // The selection is read from SelectorHelper's stored data, not from the data intent
            // passed to this method.
            Intent contactList = SelectorHelper.getData();
            List<String> selectTids = SelectorHelper.getDataIds();
            List<Integer> dataTypes = SelectorHelper.getDataTypes();
            //未选择时返回空数组
            if(selectTids == null || selectTids.size() == 0) {
                // An empty or null selection still reports SUCCESS, with data set to an empty
                // array.
                JSONArray dataArr = new JSONArray();
                JSONObject baseJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                baseJson.put("data", dataArr);
                callJs(baseJson);
                return;
            }
            //说明是发送给群
            if(dataTypes.get(0) == 2) {
                // Type 2 marks a team. Only the first selected id is used, and the reply holds one
                // item with isteam true, an empty headImg and the name from TeamDataCache.
                String team_id = selectTids.get(0);
                Team team = TeamDataCache.getInstance().getTeamById(team_id);
                JSONArray dataArr = new JSONArray();
                JSONObject itemData = new JSONObject();
                itemData.put("openid", JssdkSecurity.encryptUid(team.getId()));
                itemData.put("name", team.getName());
                itemData.put("headImg", "");
                itemData.put("isteam", true);
                dataArr.add(itemData);
                JSONObject baseJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                baseJson.put("data", dataArr);
                callJs(baseJson);
                return;
            }
            // In the contact case, guids and icons come from the stored intent's extras and names
            // from SelectorHelper. The loop runs over guids.size() and reads the three lists by
            // the same index, so i = 1 pairs guids[1], names[1] and icons[1].
            ArrayList<String> guids = contactList.getStringArrayListExtra("guids");
            ArrayList<String> names = SelectorHelper.getDataNames();
            ArrayList<String> icons = contactList.getStringArrayListExtra("icons");
            JSONArray dataArr = new JSONArray();
            for(int i = 0; i < guids.size(); i++){
                JSONObject itemData = new JSONObject();
                itemData.put("openid", JssdkSecurity.encryptUid(guids.get(i)));
                itemData.put("name", names.get(i));
                itemData.put("headImg", getDefalutIcon(icons.get(i)));
                dataArr.add(itemData);
            }
            JSONObject baseJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            baseJson.put("data", dataArr);
            callJs(baseJson);
        }
    }


    /**
     * Returns null for null or empty input. Otherwise it returns the value mapped to the icon in
     * AppConfig's avatar mapping, or the icon unchanged when the key is absent or the mapping
     * parses to null. For example, icon "a" with mapping {"a":"b"} gives "b", and with mapping {}
     * gives "a".
     */
    public static String getDefalutIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            return null;
        }
        String json = AppConfig.getAvatarMapping();
        JSONObject jo = JSONObject.parseObject(json);
        if (jo == null) {
            return icon;
        }
        if (jo.containsKey(icon)) {
            icon = jo.getString(icon);
        }
        return icon;
    }


}
