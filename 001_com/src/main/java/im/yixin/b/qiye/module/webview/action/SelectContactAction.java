/*
 * Lets a web page pick colleagues and returns them as JSON. excute turns the message into a
 * SelectorConfig, builds an Option through opSelecteOption, opens the contact selector with
 * request code 9, and registers with JsActionManager so the result reaches onActivityResult. The
 * Option's data handler writes guids, icons and, when wanted, emails into the result intent.
 * onActivityResult reads these back with SelectorHelper's names and joins them by index into
 * objects holding an encrypted openid, name, optional email and headImg.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorDatasHandler;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.SelectorConfig;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择同事
 */
public class SelectContactAction extends JsAction {

    /**
     * Whether email addresses are collected and returned; this is set once in the constructor.
     */
    private boolean mHasEmail;

    public SelectContactAction(JSMessage jsMessage, YXWebViewFragment fragment, boolean geneateEmail) {
        super(jsMessage, fragment);
        mHasEmail = geneateEmail;
    }

    @Override
    public void excute() {
        SelectorConfig config = SelectorConfig.fromJson(jsMessage.params);
        String title = config.getTitle();

        if (TextUtils.isEmpty(title)) title = "选择同事";

        // Lifts the contact visibility limit for the selector; onActivityResult switches it off
        // again whatever the result code.
        if (config.isIgnorePermission()) VisiblePermissionHelper.ignoreVisiblePermission(true);

        Option op = opSelecteOption(config.isMultiSelect(), title, config.getMaxPersion(), config.getSelectedIds(),  mHasEmail, config.isShowMe());

        requsetCode = 9;
        ContactsSelector.select(mActivity, op, requsetCode);
        // Saving the action is what lets the selector's later result reach this object's
        // onActivityResult.
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        VisiblePermissionHelper.ignoreVisiblePermission(false);

        // A cancelled selection sends nothing back to the page.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = SelectorHelper.getData();

            ArrayList<String> guids = intent.getStringArrayListExtra("guids");
            ArrayList<String> names = SelectorHelper.getDataNames();
            ArrayList<String> emails = null;
            if (mHasEmail) {
                emails =  intent.getStringArrayListExtra("emails");
            }

            ArrayList<String> icons = intent.getStringArrayListExtra("icons");

            JSONArray array = new JSONArray();

            // With no guids the page still gets SUCCESS with an empty data array.
            if (guids != null) {

                for (int i = 0; i < guids.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("openid", JssdkSecurity.encryptUid(guids.get(i)));
                    object.put("name", names.get(i));
                    if (emails != null ) {
                        object.put("email", emails.get(i));
                    }
                    object.put("headImg", getDefalutIcon(icons.get(i)));
                    array.add(object);
                }
            }
            JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            json.put("data", array);
            callJs(json);
        }
    }

    /**
     * An empty icon gives null. A non-empty icon is looked up as a key in the avatar mapping JSON
     * from AppConfig, and the mapped value is returned if found; otherwise the icon comes back
     * unchanged. With mapping {"a":"b"}, "a" becomes "b" and "c" stays "c".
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

    public static Option opSelecteOption(boolean isMulti, String title, final int maxPersion, ArrayList<String> defSelected, final boolean needEmail, final boolean isShowMe) {
        Option op = new Option();
        op.title = title;
        op.showABC = false;
        op.multi = isMulti;
        // -1 means no limit, so it becomes Integer.MAX_VALUE; any other value is used as given.
        op.maxSelectNum = maxPersion == -1 ? Integer.MAX_VALUE : maxPersion;
        op.type = 65540;
        op.emptyText = "您还没有同事";
        op.alreadySelectedAccounts = defSelected;

        // Marks inactive contacts as not selectable, and the current user too when isShowMe is
        // false. Items that are not ContactItem are never filtered.
        op.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    return ContactsSelector.filterNoActive(contactItem) || (!isShowMe && ContactsSelector.filterMySelf(contactItem));
                }
                return false;
            }
        };

        // Fills the result intent when the selection ends. Each IContact is cast to
        // ContactsContact, and the lists grow together, so index i in each refers to the same
        // contact.
        op.selectorDatasHandler = new SelectorDatasHandler() {
            private static final long serialVersionUID = -2688737846171705300L;

            @Override
            public void handler(Intent data, List<IContact> contacts) {

                ArrayList<String> emails = null;

                if (needEmail) {
                    emails = new ArrayList<String>();
                }

                ArrayList<String> icons = new ArrayList<String>();
                ArrayList<String> guids = new ArrayList<String>();

                for (IContact iContact : contacts) {
                    ContactsContact contact = (ContactsContact) iContact;

                    if (needEmail && emails != null) {
                        emails.add(contact.getContact().getEmail());
                    }

                    icons.add(getDefalutIcon(contact.getContact().getIcon()));
                    guids.add(contact.getContact().getGuid());
                }

                if (needEmail && emails != null) {
                    data.putStringArrayListExtra("emails", emails);
                }

                data.putStringArrayListExtra("guids", guids);
                data.putStringArrayListExtra("icons", icons);
            }
        };

        return op;
    }
}
