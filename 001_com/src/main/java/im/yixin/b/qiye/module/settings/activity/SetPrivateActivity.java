/*
 * A settings screen with a single switch that controls whether the current user's bound mobile
 * number is visible. On creation it builds the switch row and loads the user's contact from the
 * contacts cache. Moving the switch sends a request through FNHttpClient, shows a loading dialog
 * and keeps the returned transaction in request. The reply arrives in onReceiveRemote as what
 * 2072; on success the sent value is written to the contact, its table row and the cached contact,
 * and the switch is set from it. A remote with what 30002 reloads the contact.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.IsMobileVisibleReqInfo;
import im.yixin.b.qiye.network.http.trans.IsMobileVisibleTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

public class SetPrivateActivity extends TActionBarActivity {

    /**
     * Row wrapper whose switch listener forwards every change to OnMainChanged.
     */
    ItemHolder visibleItem; // 绑定手机号是否可见

    Contact contact;

    /**
     * Last visibility transaction sent; a reply dismisses the loading dialog only when it matches
     * this, and showProgressDialog's cancel listener cancels it.
     */
    FNHttpsTrans request;

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPrivateActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_private);
        setTitle(R.string.settings_private);

        // The row's child views are looked up inside the holder, so this must follow
        // setContentView.
        visibleItem = new ItemHolder(findViewById(R.id.item_update_mobile_visible_1));
        visibleItem.titleView.setText(getResources().getString(R.string.bind_mobile_settings_hint2));
        visibleItem.toggleButton.setVisibility(View.VISIBLE);
        visibleItem.bottomLine.setVisibility(View.GONE);
        // Runs after visibleItem exists, because loadContact may call setToggle on it.
        loadContact();
    }


    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote == null) {
            return;
        }


        if (remote.what == 2072) {
            IsMobileVisibleTrans trans = (IsMobileVisibleTrans) remote.getObject();
            // Only a reply to this screen's own request closes the dialog; the success handling
            // below still runs for any 2072 reply.
            if (trans.same(request)) {
                LoadingDialog.dismiss();
            }
            if (trans.isSuccess()) {
                if (contact == null) {
                    return;
                }
                // The stored value is read from the request data, not the response, so it equals
                // what was sent: 1 when the switch was turned on, 0 when off.
                IsMobileVisibleReqInfo data = (IsMobileVisibleReqInfo) trans.getReqData();
                contact.setIsMobileVisible(data.getIsVisible());
                // Both the persisted row and the cache entry found by user id are updated, so
                // readers of either see the new value.
                ContactTableHelper.updateUserByUserId(contact);
                Contact cacheContact = ContactsDataCache.getInstance().getContact(contact
                        .getUserId());
                if (cacheContact != null) {
                    cacheContact.setIsMobileVisible(data.getIsVisible());
                }
                // Sets the switch from the stored value; a request sent with 1 leaves it on.
                visibleItem.setToggle(contact.getIsMobileVisible() == 1);
                ToastUtil.showToast(this, "设置成功");
            } else {
                HttpResHintUtils.showHint(getContext(), trans);
            }
        } else if (remote.what == 30002) {
            loadContact();
        }
    }

    /**
     * Receives the row view, not the switch, from ItemHolder; only the mobile-visibility row is
     * acted on.
     */
    public void OnMainChanged(View view, boolean state) {
        if (view.getId() == R.id.item_update_mobile_visible_1) {
            setBindMobileVisible(state);
        }
    }

    /**
     * Does nothing until loadContact has found a contact; true is sent as 1 and false as 0.
     */
    public void setBindMobileVisible(boolean b) {
        if (contact == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // When offline no request is sent; the switch has not moved, since a tap only reports the
            // new state.
            ToastUtil.showToast(getContext(), getString(R.string.net_broken2));
        } else {
            // This dialog is dismissed in onReceiveRemote once the matching reply arrives.
            LoadingDialog.show(getContext(), "", true);
            request = FNHttpClient.isMobileVisible(b ? 1 : 0);
        }
    }

    /**
     * Shows a loading dialog that ignores touches outside it; cancelling it aborts whatever
     * transaction is held in request.
     */
    public void showProgressDialog() {
        LoadingDialog.show(this, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                FNHttpClient.cancel(request);
            }
        }).setCanceledOnTouchOutside(false);
    }

    /**
     * Looks up the logged-in user's contact; the switch is set only when a bound mobile exists,
     * otherwise it keeps its current state while contact is still stored.
     */
    private void loadContact() {
        ContactsDataCache contactsDataCache = ContactsDataCache.getInstance();
        String uid = AccountHelper.getUid();
        contact = contactsDataCache.getContactByUid(uid, true, true);
        if (contact != null && !TextUtils.isEmpty(contact.getBindMobile())) {
            visibleItem.setToggle(contact.getIsMobileVisible() == 1);
        }
    }

    /**
     * Wraps one settings row: title, hidden right arrow, switch, right-side description and bottom
     * divider.
     */
    public final class ItemHolder {
        public View view;
        public TextView titleView;
        public ImageView arrowView;
        public SwitchButton toggleButton;
        public TextView descView;
        public View bottomLine;

        public ItemHolder(View view) {
            this.view = view;
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            titleView.setTextColor(getResources().getColor(R.color.color_black_111111));
            this.arrowView = (ImageView) view.findViewById(R.id.iv_right);
            this.arrowView.setVisibility(View.GONE);

            this.toggleButton = (SwitchButton) view.findViewById(R.id.setting_item_toggle);
            // Passes the row view so that OnMainChanged can compare its id with
            // item_update_mobile_visible_1.
            toggleButton.listener = (v, on) -> OnMainChanged(view, on);

            this.descView = (TextView) view.findViewById(R.id.item_right_desc);

            this.bottomLine = view.findViewById(R.id.bottom_line);
        }


        public final void setToggle(boolean on) {
            toggleButton.setChecked(on);
        }

    }
}
