/*
 * Keeps one manager per web view fragment and holds the JS actions that are waiting on
 * asynchronous results. Actions put themselves into one of two sets: saveAction for activity
 * results or saveActionForPromiss for permission results. The fragment's result callbacks reach
 * this manager, which hands each result to every waiting action whose requsetCode matches and
 * removes those actions. The static createAction maps a page method name to a new action, or
 * answers the page with NOMETHOD when the name is unknown.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.work.email.action.DeleteByMid;
import im.yixin.b.qiye.module.work.email.action.EmailGetIdAction;
import im.yixin.b.qiye.module.work.email.action.EmailLoginAction;
import im.yixin.b.qiye.module.work.email.action.LockedKeyDownAction;
import im.yixin.b.qiye.module.work.email.action.NameByEmailAction;
import im.yixin.b.qiye.module.work.email.action.OpenCardByEmailAction;
import im.yixin.b.qiye.module.work.email.action.ReplyMailAction;
import im.yixin.b.qiye.module.work.email.action.SendEmailToChatAction;
import im.yixin.b.qiye.module.work.email.action.TransMail2NameAction;
import im.yixin.b.qiye.module.work.email.action.UploadAttachmentAction;
import im.yixin.b.qiye.module.work.email.action.ViewAttachmentAction;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsActionManager {

    /**
     * A global registry shared by all fragments. Its keys are SoftReference objects, and the shown
     * code never looks them up by key: getInstance scans the entries and compares the referents,
     * which lets a fragment's entry disappear once the fragment is collected.
     */
    private static HashMap<SoftReference<YXWebViewFragment>, JsActionManager> jsActionManagers = new HashMap<SoftReference<YXWebViewFragment>, JsActionManager>();

    /**
     * Actions waiting for onActivityResult. In this set a second save of the same action object is
     * stored only once.
     */
    private Set<JsAction> jsActions;

    /**
     * Actions waiting for a permission result, served by onPermissionResult.
     */
    private Set<JsAction> promissActions;

    private JsActionManager() {
        jsActions = new HashSet<JsAction>();
        promissActions = new HashSet<JsAction>();
    }

    /**
     * Scans the registry linearly, returns the first manager whose fragment equals the argument,
     * and prunes cleared references it passes along the way. Entries after a match are not checked
     * on that call. When nothing matches, a new manager is registered under a fresh soft
     * reference, so the same fragment keeps getting the same manager for as long as its entry
     * survives.
     */
    public static JsActionManager getInstance(YXWebViewFragment fragment) {
        // look up the manager of this fragment

        Iterator<Map.Entry<SoftReference<YXWebViewFragment>, JsActionManager>> iterator = jsActionManagers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<SoftReference<YXWebViewFragment>, JsActionManager> next = iterator.next();
            final SoftReference<YXWebViewFragment> frag = next.getKey();
            YXWebViewFragment webViewFragment = frag.get();
            // drop entries whose fragment has been garbage collected
            if (webViewFragment == null) {
                iterator.remove();
                continue;
            }
            if (webViewFragment.equals(fragment)) {
                return next.getValue();
            }
        }
        JsActionManager newJsActionManager = new JsActionManager();
        SoftReference<YXWebViewFragment> yxWebViewFragmentSoftReference = new SoftReference<YXWebViewFragment>(
                fragment);
        jsActionManagers.put(yxWebViewFragmentSoftReference, newJsActionManager);
        return newJsActionManager;

    }

    /**
     * A null action is ignored. The action stays in the set until a result with its request code
     * arrives or clear is called.
     */
    public void saveAction(JsAction action) {
        if (action == null) {
            return;
        }
        jsActions.add(action);

    }

    public void saveActionForPromiss(JsAction action) {
        if (action == null) {
            return;
        }
        promissActions.add(action);
    }

    /**
     * Forgets all pending actions, so their later results reach nobody; the manager itself stays
     * registered.
     */
    public void clear() {
        if (jsActions != null && !jsActions.isEmpty()) {
            jsActions.clear();
        }
        if (promissActions != null && !promissActions.isEmpty()) {
            promissActions.clear();
        }
    }

    /**
     * Every pending action whose requsetCode equals the incoming code is served, not just the
     * first. Two waiting actions with code 3, for example, both receive the same result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Iterator<JsAction> iterator = jsActions.iterator();
        while (iterator.hasNext()) {
            JsAction action = iterator.next();
            if (action.requsetCode == requestCode) {
                // Removing the action before calling it means each saved action handles at most
                // one result, and using the iterator to remove it keeps the loop valid.
                iterator.remove();
                action.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Works like onActivityResult but over the permission set, so only actions saved through
     * saveActionForPromiss see permission results.
     */
    public void onPermissionResult(int requestCode, @NonNull
    String[] permissions, @NonNull
    int[] grantResults) {
        Iterator<JsAction> iterator = promissActions.iterator();
        while (iterator.hasNext()) {
            JsAction action = iterator.next();
            if (action.requsetCode == requestCode) {
                iterator.remove();
                action.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * create action; unknown method names are answered with NOMETHOD
     * 
     * @param jsMessage
     * @return the action, or null if the method is unknown
     */
    public static JsAction createAction(YXWebViewFragment fragment,JSMessage jsMessage) {
        JsAction action = null;
        switch (jsMessage.methodName) {
        case "init":
            action = new InitAction(jsMessage, fragment);
            break;
        case "alert":
            action = new AlertAction(jsMessage, fragment);
            break;
        case "updateBarColor":
            action = new SetTitleBgColorAction(jsMessage, fragment);
            break;
        case "setTitle":
            action = new SetTitleAction(jsMessage, fragment);
            break;
        case "toast":
            action = new ToastAction(jsMessage, fragment);
            break;
        case "hideOptionMenu":
            action = new DismissMenuAction(jsMessage, fragment);
            break;
        case "setMoreButtons":
            action = new ShowMenusAction(jsMessage, fragment);
            break;
        case "closeWebView":
            action = new CloseAction(jsMessage, fragment);
            break;
        case "getNetworkType":
            action = new GetNetWorkState(jsMessage, fragment);
            break;
        case "isNetAvailable":
            action = new GetNetWorkState(jsMessage, fragment);
            break;
        case "openP2P":
            action = new P2PChatAction(jsMessage, fragment);
            break;
        case "captureBackAction":

            action = new LockedBackAction(jsMessage, fragment);

            break;
        case "clearBackActionCapture":

            action = new UnlockedBackAction(jsMessage, fragment);
            break;

        case "setOptionButtons":

            action = new BuiltTitleBtnsAction(jsMessage, fragment);
            break;

        case "pickImage":
            action = new GetImagesAction(jsMessage, fragment);
            break;

        case "uploadImage":
            action = new UploadImagesAction(jsMessage, fragment);
            break;

        case "previewImage":
            action = new PreviewImageAction(jsMessage, fragment);
            break;
        case "getLocation":
            action = new GetAMapLocationAction(jsMessage, fragment);
            break;
        case "selectMember":
            action = new SelectContactAction(jsMessage, fragment, false);
            break;
        case "userCard":
            action = new ProfileCardAction(jsMessage, fragment);
            break;
        case "openChat":
            action = new P2PChatAction(jsMessage, fragment);
            break;
        case "confirm":
            action = new ConfirmAction(jsMessage, fragment);
            break;
        case "actionsheet":
            action = new ActionSheet(jsMessage, fragment);
            break;
        case "dropdownMenu":
            action = new SelectorDialogAction(jsMessage, fragment);
            break;
        case "datepicker":
            action = new DatePickerAction(jsMessage, fragment);
            break;
        case "timepicker":
            action = new TimePickerAction(jsMessage, fragment);
            break;
        // user agent
        case "getUserAgentInfo":
            action = new GetUserAgentInfoAction(jsMessage, fragment);
            break;
        case "datetimepicker":
            action = new CalendarPickerAction(jsMessage, fragment);
            break;
        case "getClientInfo":
            action = new GetClientInfoAction(jsMessage, fragment);
            break;
        case "selectNoticeMember":
            action = new SelectINoticeContactAction(jsMessage, fragment);
            break;
        case "kySelectNoticeMember":
            action = new SelectDepartAndRoleAction(jsMessage, fragment);
            break;
        case "selectGroupMember":
            action = new NewSelectNoticeContactAction(jsMessage, fragment);
            break;
        case "selectTransmitMember":
            action = new SelectTeamAction(jsMessage, fragment);
            break;
        case "clientSynchronize":
            action = new ClientSyncAction(jsMessage, fragment);
            break;
        // wifi
        case "getWifiList":
            action = new GetWifiListAction(jsMessage, fragment);
            break;
        case "getWifiDetail":
            action = new GetWifiInfoAction(jsMessage, fragment);
            break;

        case "getMobileId":
            action = new GetMobileIdAction(jsMessage, fragment);
            break;
        // webview container
        case "openViewContainer":
            action = new OpenViewContainerAction(jsMessage, fragment);
            break;
        case "getDataFromOpener":
            action = new GetDataFromOpenerAction(jsMessage, fragment);
            break;
        case "setBackDataForOpener":
            action = new SetBackDataFromOpenerAction(jsMessage, fragment);
            break;

        case "previewFile":
            action = new PreviewFileAction(jsMessage, fragment);
            break;
        case "mailLogin":
            action = new EmailLoginAction(jsMessage, fragment);
            break;
        case "mailGetId":
            action = new EmailGetIdAction(jsMessage, fragment);
            break;

        case "viewAttach":
            action = new ViewAttachmentAction(jsMessage, fragment);
            break;
        case "mailDeleteByMid":
            action = new DeleteByMid(jsMessage, fragment);
            break;
        case "mailUpload":
            action = new UploadAttachmentAction(jsMessage, fragment);
            break;
        case "getNameByEmail":
            action = new NameByEmailAction(jsMessage, fragment);
            break;
        case "viewLoading":
            action = new ShowProgressAction(jsMessage, fragment);
            break;
        case "viewLoadingClose":
            action = new CloseProgressAction(jsMessage, fragment);
            break;
        case "listenKeybord":
            action = new LockedKeyDownAction(jsMessage, fragment);
            break;
        case "sendToChat":
            action = new SendEmailToChatAction(jsMessage, fragment);
            break;
        case "replyMail":
            action = new ReplyMailAction(jsMessage, fragment);
            break;
        case "transMail2Name":
            action = new TransMail2NameAction(jsMessage, fragment);
            break;
        case "userInfo":
            action = new OpenCardByEmailAction(jsMessage, fragment);
            break;
        case "checkVirtualPosition":
            action = new CheckVirtualPositionAction(jsMessage, fragment);
            break;
        case "eventAlert":
            action = new EventAlertAction(jsMessage, fragment);
            break;
        case "setTitleBarVisible":
            action = new SetTitleBarVisibleAction(jsMessage, fragment);
            break;
        // For an unknown name the page is answered at once, and the caller gets null back.
        default:
            dntFindMethod(fragment, jsMessage);
            break;
        }

        return action;
    }

    /**
     * The reply carries only the NOMETHOD code and no data; with a null fragment no reply is sent.
     */
    private static void dntFindMethod(YXWebViewFragment fragment,JSMessage jsMessage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", JsonParseUtil.JsResponseType.NOMETHOD.getCode());
        if (fragment != null) {
            fragment.jsApiOnCallback(jsMessage.id, jsonObject);
        }
    }

}
