/*
 * Lets the page pick people or a group through the contact selector and returns a list of {openid,
 * name, headImg} entries. excute starts the selector under request code 5, turns
 * visible-permission checks off, and registers the action with the fragment's JsActionManager.
 * onActivityResult turns the checks back on and reads the choice from SelectorHelper's stored data
 * rather than from the result intent. A chosen group is expanded into its members from the team
 * cache, while individual picks are mapped one by one. Every id is encrypted through JssdkSecurity
 * before it is returned.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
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

/**
 * 选择群组成员，返回加密openid的用户列表
 */
public class NewSelectNoticeContactAction extends JsAction {

    public NewSelectNoticeContactAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    /**
     * Empty or null input gives null. Otherwise the avatar-mapping JSON from AppConfig replaces a
     * known key with its mapped value, and any other source, or a mapping that parses to null,
     * comes back unchanged.
     */
    public static String getDefalutIcon(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        JSONObject icons = JSONObject.parseObject(AppConfig.getAvatarMapping());
        if (icons == null) {
            return source;
        }
        if (icons.containsKey(source)) {
            return icons.getString(source);
        }
        return source;
    }

    @Override
    public void excute() {
        SelectorConfig config = SelectorConfig.fromJson(jsMessage.params);
        // 选择期间忽略可见权限
        VisiblePermissionHelper.ignoreVisiblePermission(true);
        // 调取群组选择页面
        requsetCode = 5;
        // When the page supplies preselected ids, the preview page opens with them instead of the
        // plain selector; both paths report under the same request code.
        if (config.getSelectedIds().size() > 0) {
            SelectorPreViewActivity.start(mActivity, config.getSelectedIds(), requsetCode);
        } else {
            Option option = ContactsSelector.getINoticeOption(config.isMultiSelect(),
                    config.isShowMe(), config.getTitle(), config.getSelectedIds());
            ContactsSelector.select(mActivity, option, requsetCode);
        }
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is reset before the result code is checked, so a cancelled selection also restores
        // the permission checks.
        VisiblePermissionHelper.ignoreVisiblePermission(false);
        // On any result other than RESULT_OK the page receives no callback at all.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent intent = SelectorHelper.getData();
        List<String> results = SelectorHelper.getDataIds();
        List<Integer> types = SelectorHelper.getDataTypes();
        // An empty selection is still a SUCCESS, with an empty data array.
        if (results == null || results.size() == 0) {
            JSONArray dataArr = new JSONArray();
            JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            result.put("data", dataArr);
            callJs(result);
            return;
        }
        // 2 表示选中的是群
        if (types.get(0) == 2) {
            Team team = TeamDataCache.getInstance().getTeam(results.get(0));
            List<TeamMember> teamMembers = TeamDataCache.getInstance().getTeamMembers(
                    results.get(0));
            // Members are returned only when the cached member list is complete. The current
            // account and members without a cached contact are left out, so the array can be
            // shorter than the member count.
            if (team.getMemberCount() == teamMembers.size()) {
                JSONArray dataArr = new JSONArray();
                // 选中的成员。
                for (TeamMember temaMember : teamMembers) {
                    if (!temaMember.getAccount().equals(AccountHelper.getCurrentAccount())) {
                        Contact contact = ContactsDataCache.getInstance().getContact(
                                temaMember.getAccount());
                        if (contact != null) {
                            JSONObject m = new JSONObject();
                            m.put("openid", JssdkSecurity.encryptUid(contact.getGuid()));
                            m.put("name", contact.getName());
                            m.put("headImg", getDefalutIcon(contact.getIcon()));
                            dataArr.add(m);
                        }
                    }
                }
                JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                result.put("data", dataArr);
                callJs(result);
                return;
            } else {
                // 成员列表不完整，刷新后返回失败
                TeamDataCache.getInstance().refreshMembers(results.get(0), null);
                JSONObject failResult = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                callJs(failResult);
                return;
            }
        } else {
            ArrayList<String> openids = intent.getStringArrayListExtra("guids");
            ArrayList<String> names = SelectorHelper.getDataNames();
            ArrayList<String> headImages = intent
                    .getStringArrayListExtra("icons");
            JSONArray dataArr = new JSONArray();
            // The guid, name and icon lists are read in parallel by index, so entry i of each
            // belongs to the same person; the loop length comes from the guid list.
            for (int i = 0; i < openids.size(); i++) {
                JSONObject m = new JSONObject();
                m.put("openid", JssdkSecurity.encryptUid(openids.get(i)));
                m.put("name", names.get(i));
                m.put("headImg", getDefalutIcon(headImages.get(i)));
                dataArr.add(m);
            }
            JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            result.put("data", dataArr);
            callJs(result);
        }
    }
}
