/*
 * Lets a one-to-one chat place a phone call to the other party. onClick, or a successful user-info
 * fetch delivered to onReceiveRemote, leads to doCall. doCall formats the number, stores it in
 * mPhoneNumber and asks for confirmation, and confirming calls callPhone. Without CALL_PHONE,
 * callPhone requests it with code 4 and returns. The host must then forward the answer to
 * onRequestPermissionsResult, which retries with the stored number.
 */
package im.yixin.b.qiye.module.session.actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.session.panel.SessionContext;
import im.yixin.qiye.module.login.CountryData;
import im.yixin.b.qiye.network.http.req.GetUserInfoReqInfo;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

/**
 * 私聊界面，“打电话”功能
 */

public class CallPhoneAction extends BaseAction {
    private HttpTrans mHttpTrans;
    /**
     * Written by doCall and read later by the confirm listener and the permission callback, so the
     * call can resume after the permission prompt.
     */
    private String mPhoneNumber;

    public CallPhoneAction(SessionContext container) {
        super(R.drawable.message_action_call_selector, R.string.input_call_number);
        setContainer(container);
    }

    @Override
    public void onClick() {
        // doCall runs only when the detailed lookup returns a contact; otherwise the click does
        // nothing here.
        Contact contact = ContactsDataCache.getInstance().getContactInDetail(getContainer().account, true);
        if (contact != null) {
            doCall();
        }
    }

    public void callPhone(String phoneNumber) {
        int ret = ActivityCompat.checkSelfPermission(getContainer().activity,
                Manifest.permission.CALL_PHONE);
        // Returns without calling; the call resumes only through onRequestPermissionsResult.
        if (ret == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getContainer().activity,
                    new String[] {Manifest.permission.CALL_PHONE}, 4);
            return;
        }

        // ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE
        // is required.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
        getContainer().activity.startActivity(phoneIntent);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns true only when the first result is granted and a number is stored; a denial, an
        // empty result or a missing number returns false.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(mPhoneNumber)) {
                callPhone(mPhoneNumber);
                return true;
            }
        }
        return false;
    }

    public void onReceiveRemote(Remote remote) {
        // Only remote action 2009 is handled, and its object must then be a GetUserInfoTrans.
        if (remote.action == 2009) {
            GetUserInfoTrans trans = (GetUserInfoTrans) remote.getObject();
            String userId = ((GetUserInfoReqInfo) trans.getReqData()).getUid();
            // Replies for other accounts are ignored, so a fetch made for another chat does not
            // start a call here.
            if (!TextUtils.equals(userId, getContainer().account)) {
                return;
            }

            if (trans.isSuccess()) {
                doCall();
            }
        }
    }

    private void doCall() {
        Contact contact = ContactsDataCache.getInstance().getContact(getContainer().account);
        // The number is rebuilt from the country code and bound mobile on each call; an empty
        // result (none bound or hidden) shows a failure dialog instead.
        mPhoneNumber = CountryData.formatMobile(contact.getCountryCode(), contact.getBindMobile(), true);

        if (TextUtils.isEmpty(mPhoneNumber)) {
            ConfirmDialog.showDialog(getContainer().activity,
                    "拨打失败", "对方电话号码未填写或已被隐藏", "知道了", true, null);
            return;
        }

        // 弹出确定取消框
        String title = ContactNameResolver.getDisplayName(getContainer().account, SessionTypeEnum.P2P) + "电话";
        String message = "呼叫此号码将会被监控，是否继续呼叫？";

        ConfirmDialog dialog = ConfirmDialog.create(getContainer().activity,
                title,
                message,
                "呼叫",
                null,
                true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        recordPhoneAction(mPhoneNumber);
                        callPhone(mPhoneNumber);
                    }

                    @Override
                    public void doCancelAction() {}
                });

        dialog.show();
    }

    private void recordPhoneAction(String phoneNumber) {
    }
}
