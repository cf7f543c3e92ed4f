/*
 * Shows a profile card for one built-in special contact, chosen by the "EXTRA_ID" string in the
 * hosting activity's intent. parseIntent resolves that contact, and fillData uses it to hide the
 * email, phone and more controls, show the contact's name and icon, and fill the inherited list
 * with one intro row. A click on the frequent-contact box sends a set-frequent request and keeps
 * its transaction in pendingTrans. Replies come back through onReceiveRemote: action 2075 carries
 * the request result and updates the box, and action 2074 re-reads the box state from the local
 * frequent-contact table. The send button opens a chat session.
 */
package im.yixin.b.qiye.module.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.card.CardMoreActivity;
import im.yixin.b.qiye.module.contact.card.ProfileCardFragment;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.card.ViewEntry;
import im.yixin.b.qiye.module.me.activity.ShowHeadImageActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.trans.SetFrequentUserTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

public class SpecialCardFragment extends ProfileCardFragment {


    /**
     * Every handler dereferences this, so it must be set by parseIntent before fillData or any
     * click runs.
     */
    private SpecialContactEnum specialContact;

    /**
     * Holds the transaction from the latest click on the frequent-contact box; replies are matched
     * against it with same().
     */
    private FNHttpsTrans pendingTrans;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void parseIntent() {
        // The id is read from the activity's intent, not from fragment arguments.
        specialContact = SpecialContactEnum.getSpecialContactByUid(getActivity().getIntent().getStringExtra("EXTRA_ID"));
    }

    @Override
    protected void fillData() {

        btnSetOften.setVisibility(View.VISIBLE);
        btnSetOften.setOnClickListener(this);
        ivMore.setVisibility(View.GONE);
        mTvName.setText(specialContact.getName());
        mHead.setImageResource(specialContact.getDrawableId());
        mBtnSendEmail.setVisibility(View.GONE);
        mBtnSendPhone.setVisibility(View.GONE);
        // The file assistant keeps the send button's default label; every other special contact
        // gets the view-history label.
        if (specialContact != SpecialContactEnum.FILE_ASSISTANT) {
            mBtnSend.setText("查看历史消息");
        }
        // The initial checked state comes from the local frequent-contact table, not from the
        // server.
        boolean isFreqUser = FreqContactTableHelper.isFreqUser(specialContact.getGuid());
        btnSetOften.setChecked(isFreqUser);
        // Clears the inherited entries so the list shows only the intro row added below.
        mFilterLists.clear();

        // tip stays null for any enum value not listed in the switch, and the row is then added
        // with a null value.
        String tip = null;
        switch (specialContact) {
            case APP_ASSISTANT:
                tip = getString(R.string.card_tip_app_assert);
                break;
            case FILE_ASSISTANT:
                tip = getString(R.string.card_tip_file_assert);
                break;
            case SYSTEM_NOTIFY:
                tip = getString(R.string.card_tip_system_notice);
                break;
            case BIZ_NEWS:
                tip = getString(R.string.card_tip_biz_news);
                break;
            case YX_ASSIST:
                tip = getString(R.string.card_tip_yx_assist);
                break;
            case CORP_TEAM_APPLY:
                tip = getString(R.string.card_tip_corp_team_apply);
                break;
            case CORP_TEAM_AT:
                tip = getString(R.string.card_tip_corp_team_at);
                break;
        }

        mFilterLists.add(new ViewEntry("功能介绍", tip, 4, 0));

        // The adapter is notified only after the list is rebuilt, so the view never shows the
        // cleared list on its own.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Both locals are assigned only in the cases that break; every other path returns, so
        // setChecked is never reached with a null view.
        boolean isCheck;
        CheckedTextView checkedTextView = null;
        switch (r.action) {
            // result of a set-frequent-contact request
            case 2075:
                SetFrequentUserTrans trans = (SetFrequentUserTrans)r.getObject();
                // The hint is shown for every 2075 reply, including replies to requests this
                // fragment did not send.
                HttpResHintUtils.showHint(getActivity(), trans);
                // Replies for this contact from requests started elsewhere, or by an earlier click,
                // still update the checkbox. Only the one this fragment is waiting on closes the
                // progress dialog and shows the toast.
                if (trans.same(pendingTrans)) {
                    LoadingDialog.dismiss();
                }

                // A failed request returns here without touching the box, so it keeps its previous
                // state.
                if (trans.isSuccess()) {
                    // The request data tells which guid and which state were asked for.
                    SetFrequentUserReqInfo setFrequentUserReqInfo = (SetFrequentUserReqInfo)trans.getReqData();

                    if (trans.same(pendingTrans)) {
                        if (setFrequentUserReqInfo.getState() == 1) {
                            ToastUtil.show(getContext(), "已设为常用联系人");
                        } else {
                            ToastUtil.show(getContext(), "已取消常用联系人");
                        }
                    }
                    // The toast above may already have shown, but a reply for another guid stops
                    // here, before the box is changed.
                    if (!specialContact.getGuid().equals(setFrequentUserReqInfo.getGuids())) {
                        return;
                    }
                    checkedTextView = btnSetOften;
                    // Requested state 1 checks the box; any other value unchecks it.
                    isCheck = setFrequentUserReqInfo.getState() == 1;
                } else {
                    return;
                }
                break;
            // No payload is read here; the box is simply re-synced from the local table.
            case 2074:
                isCheck = FreqContactTableHelper.isFreqUser(specialContact.getGuid());
                checkedTextView = btnSetOften;
                break;
            default:
                return;
        }
        checkedTextView.setChecked(isCheck);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                CardMoreActivity.start(getContext(),specialContact.getUserId());
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.card_head_img:
                ShowHeadImageActivity.start(getActivity(), "drawable://" + specialContact.getBigDrawableId(), false);
                break;
            case R.id.btn_set_often:
                // When offline, only a toast is shown; no dialog opens and no request is sent.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The dialog stays up until onReceiveRemote gets the reply matching
                    // pendingTrans. The box is not toggled here; it changes only once a successful
                    // reply arrives.
                    LoadingDialog.show(getContext(), "", true);
                    // state 1 sets as frequent contact, state 2 cancels it
                    pendingTrans = FNHttpClient.setFrequentContact(specialContact.getGuid(),
                            btnSetOften.isChecked() ? 2 : 1);
                } else {
                    ToastUtil.show(getActivity(), R.string.net_broken2);
                }
                break;
            case R.id.btn_send:
                String userId = specialContact.getUserId();
                String accid = null;

                // The file assistant opens a session with the user's own account id; every other
                // special contact opens one with its userId.
                if (specialContact == SpecialContactEnum.FILE_ASSISTANT) {
                    accid = AccountHelper.getAccountId();
                } else {
                    accid = userId;
                }

                // The clear-history flag comes from the activity's intent and defaults to false.
                SessionHelper.startSession(getActivity(), accid, getActivity().getIntent().getBooleanExtra("EXTRA_P2P_CLEAR_HISTORY", false));
        }
    }
}
