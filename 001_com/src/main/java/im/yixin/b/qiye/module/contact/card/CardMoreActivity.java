/*
 * Shows the extra settings page for one contact: a frequent-contact switch and, for ordinary
 * contacts only, a remark-name row. The uid from the intent is first matched against the special
 * contacts, and only when none matches is the contact loaded from the contacts cache. fillViews
 * reads the frequent state from the local frequent-contact table and runs on create, on resume and
 * on each contact-update message. Toggling the switch sends a request and keeps its transaction in
 * mFNHttpsTrans, so the result message can be told apart from results of other requests.
 */
package im.yixin.b.qiye.module.contact.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.profile.EditTypeEnum;
import im.yixin.b.qiye.module.me.activity.MyInfoEditActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.trans.SetFrequentUserTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

public class CardMoreActivity extends TActionBarActivity implements View.OnClickListener, SwitchButton.OnChangedListener {

    private static final String EXTRA_ID = "EXTRA_ID";
    private String mUid;
    private TextView tvRemarkName;
    private View remarkNameContent;
    private Contact contact;
    private SpecialContactEnum specialContactEnum;
    private SwitchButton switchButton;

    /**
     * Transaction of the latest frequent-contact request sent from this screen; each toggle
     * replaces it, so only the newest request's result hides the dialog and shows a toast.
     */
    private FNHttpsTrans mFNHttpsTrans;

    /**
     * The uid may be a special contact's uid or an ordinary contact's guid; initDatas checks for a
     * special contact first.
     */
    public static void start(Context context, String uid) {

        Intent intent = new Intent(context, CardMoreActivity.class);
        intent.putExtra(EXTRA_ID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_more);

        // initDatas and initViews must both run before fillViews, because fillViews reads
        // specialContactEnum and contact and writes into the views found by initViews.
        initDatas();
        initViews();

        fillViews();
    }

    private void initDatas() {
        mUid = getIntent().getStringExtra(EXTRA_ID);
        specialContactEnum = SpecialContactEnum.getSpecialContactByUid(mUid);
        // The contact is loaded only for non-special uids; for a special contact it stays null and
        // the special contact's guid is used everywhere instead.
        if(specialContactEnum == null){
            contact = ContactsDataCache.getInstance().getContactByGuid(mUid);
        }

    }

    private void initViews() {

        remarkNameContent = findViewById(R.id.remark_content);
        remarkNameContent.setOnClickListener(this);
        tvRemarkName = (TextView) findViewById(R.id.nick_name_text);
        switchButton = (SwitchButton) findViewById(R.id.item_switch);
        // The listener is assigned as a field, so switch changes reach OnChanged below.
        switchButton.listener = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the frequent state and remark name each time the screen comes back to the
        // front.
        fillViews();
    }

    private void fillViews() {

        if (specialContactEnum == null) {
            if (contact == null) {
                // An unknown uid leaves the views in their layout defaults.
                return;
            }
            boolean isFreqUser = FreqContactTableHelper.isFreqUser(contact.getGuid());
            switchButton.setChecked(isFreqUser);

            tvRemarkName.setText(contact.getRemarkName());
            remarkNameContent.setVisibility(View.VISIBLE);

        } else {

            boolean isFreqUser = FreqContactTableHelper.isFreqUser(specialContactEnum.getGuid());
            switchButton.setChecked(isFreqUser);
            // Special contacts have no remark name, so the remark row is hidden and only the
            // switch is shown.
            remarkNameContent.setVisibility(View.GONE);
        }

    }


    @Override
    public void onReceiveRemote(Remote result) {

        switch (result.what) {

            // Contact data changed: the contact is reloaded from the cache (special contacts need
            // no reload) and the views are refreshed.
            case 2073:
                if (specialContactEnum == null) {
                    contact = ContactsDataCache.getInstance().getContactByGuid(mUid);
                }
                fillViews();
                break;
            // Result of a frequent-contact request. Only the request this screen sent hides the
            // loading dialog and toasts, but any result for this contact still syncs the switch.
            case 2075:

                final SetFrequentUserTrans trans = (SetFrequentUserTrans) result.getObject();

                if(trans.same(mFNHttpsTrans)){
                    LoadingDialog.hide();
                }

                if (trans.isSuccess()) {
                    final SetFrequentUserReqInfo reqInfo = (SetFrequentUserReqInfo) trans.getReqData();

                    if(trans.same(mFNHttpsTrans)){
                        if (reqInfo.getState() == 1) {
                            ToastUtil.show(getContext(), "已设为常用联系人");
                        } else {
                            ToastUtil.show(getContext(), "已取消常用联系人");
                        }
                    }
                    // Picks the guid this screen shows: the special contact's, else the cached
                    // contact's, else null, in which case the switch is left unchanged.
                    String guid = specialContactEnum != null ? specialContactEnum.getGuid() : contact != null ? contact.getGuid() : null;
                    // The switch follows only a request whose guid string equals this contact's
                    // guid; state 1 means set as frequent and any other state means cleared.
                    if (guid != null && guid.equals(reqInfo.getGuids())) {
                        switchButton.setChecked(reqInfo.getState() == 1);
                    }
                } else {
                    // Code 405 shows the server's message in a confirm dialog, and other failures
                    // go through the shared HTTP hint helper.
                    if (trans.getResCode() == 405){
                        ConfirmDialog.show(this, trans.getResMsg(), null);
                    }else{
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
                break;
        }
    }

    /**
     * Only the remark row registers this listener, so a click opens the remark-name editor with
     * the contact's current remark name and contact id.
     */
    @Override
    public void onClick(View v) {

        //设置备注名
        MyInfoEditActivity.start(this, EditTypeEnum.NICK_NAME.getId(), contact.getRemarkName(), contact.getContactId());
    }


    @Override
    public void OnChanged(View v, boolean checkState) {

        // Nothing can be updated when the uid matched neither a special contact nor a cached
        // contact.
        if (specialContactEnum == null && contact == null) {
            return;
        }

        // Without a network a toast is shown and no request is sent, so no loading dialog is
        // opened.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show(getContext(), R.string.net_broken2);
            return;
        }

        // The dialog is hidden in onReceiveRemote once the result for this same transaction
        // arrives.
        LoadingDialog.show(this, "", true);

        if (specialContactEnum == null) {
            // State 1 asks to add the contact as frequent and 2 asks to remove it; the same codes
            // are read back from the request in the result handler.
            mFNHttpsTrans = FNHttpClient.setFrequentContact(contact.getGuid(), checkState ? 1 : 2);
        } else {
            mFNHttpsTrans = FNHttpClient.setFrequentContact(specialContactEnum.getGuid(), checkState ? 1 : 2);
        }
    }
}
