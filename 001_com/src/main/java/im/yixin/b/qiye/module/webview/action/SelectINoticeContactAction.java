/*
 * Lets a web page pick recipients for a notice, either colleagues or a whole team, and returns
 * them as JSON. excute lifts the contact visibility limit and registers with JsActionManager so
 * the result reaches onActivityResult. It opens a preview of the preselected ids, or the notice
 * selector when there are none, both with request code 5. onActivityResult clears the visibility
 * override. It then answers with an empty list, with a team's members, or with colleagues joined
 * by index from the guids, names and icons lists.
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
 * 选择接收人
 */
public class SelectINoticeContactAction extends JsAction {

    public SelectINoticeContactAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {

        SelectorConfig config = SelectorConfig.fromJson(jsMessage.params);
        Option op;

        VisiblePermissionHelper.ignoreVisiblePermission(true);
        requsetCode = 5;

        if (config.getSelectedIds().size() > 0) {
            //已有选中项，进入预览
            SelectorPreViewActivity.start(mActivity, config.getSelectedIds(), requsetCode);
        } else {
            //选择同事
            op = ContactsSelector.getINoticeOption(true, false, "选择接收人", config.getSelectedIds());
            ContactsSelector.select(mActivity, op, requsetCode);
        }
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This runs before the result code is checked, so a cancelled pick also restores the
        // visibility limit.
        VisiblePermissionHelper.ignoreVisiblePermission(false);

        if (resultCode == Activity.RESULT_OK) {

            Intent intent = SelectorHelper.getData();

            List<String> dataIds = SelectorHelper.getDataIds();
            List<Integer> dataTypes = SelectorHelper.getDataTypes();


            // Picking nothing counts as a success with an empty data array, not as a failure.
            if (dataIds == null || dataIds.size() == 0) {
                JSONArray array = new JSONArray();
                JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                result.put("data", array);
                callJs(result);
                return;
            }

            // type 2: a team was selected
            if (dataTypes.get(0).intValue() == 2) {

                // Only the first selected entry decides the team case, and only its id is used.
                String tid = dataIds.get(0);
                Team team = TeamDataCache.getInstance().getTeam(tid);
                List<TeamMember> members = TeamDataCache.getInstance().getTeamMembers(tid);

                // Members are sent only when the cached list is complete. For example, a team of
                // 12 with 10 cached members goes to the else branch.
                if (team.getMemberCount() == members.size()) {
                    JSONArray array = new JSONArray();

                    for (TeamMember member : members) {
                        // The current user is left out, and so is any member without a cached
                        // contact.
                        if (member.getAccount().equals(AccountHelper.getUid())) continue;

                        Contact contact = ContactsDataCache.getInstance().getContact(member.getAccount());
                        if (contact != null) {
                            JSONObject object = new JSONObject();
                            object.put("openid", JssdkSecurity.encryptUid(contact.getGuid()));
                            object.put("name", contact.getName());
                            object.put("headImg",  getDefalutIcon(contact.getIcon()));
                            array.add(object);
                        }
                    }
                    JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                    result.put("data", array);
                    callJs(result);
                } else {
                    // An incomplete cache starts a member refresh and answers FAILURE without
                    // data, so the page gets no members this time.
                    TeamDataCache.getInstance().refreshTeamMembers(tid, null);
                    JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                    callJs(result);
                }

                return;
            }

            ArrayList<String> guids = intent.getStringArrayListExtra("guids");
            ArrayList<String> names = SelectorHelper.getDataNames();

            ArrayList<String> icons = intent.getStringArrayListExtra("icons");

            JSONArray array = new JSONArray();

            // guids, names and icons are read at the same index i, so they must line up entry for
            // entry.
            for (int i = 0; i < guids.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("openid", JssdkSecurity.encryptUid(guids.get(i)));
                object.put("name", names.get(i));
                object.put("headImg",  getDefalutIcon(icons.get(i)));
                array.add(object);
            }

            JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            json.put("data", array);
            callJs(json);
        }
    }

    /**
     * Same lookup as in SelectContactAction. A non-empty icon that is a key in the AppConfig
     * avatar mapping is replaced by its mapped value, any other icon is returned unchanged, and an
     * empty one gives null.
     */
    public static String getDefalutIcon(String icon) {

        if (TextUtils.isEmpty(icon)) return null;

        JSONObject json = JSONObject.parseObject(AppConfig.getAvatarMapping());

        if (json == null) return icon;

        if (json.containsKey(icon)) {
            icon= json.getString(icon);
        }
        return icon;
    }
}
