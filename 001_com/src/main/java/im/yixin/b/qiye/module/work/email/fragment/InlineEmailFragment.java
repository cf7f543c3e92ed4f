/*
 * Shows the user's own email address and a "view details" label when that address is in the stored
 * bound list. Otherwise it shows a bind prompt with a "bind now" label. The state is recomputed
 * when the activity is created and on each remote with action 2067, whatever that remote's result.
 * A tap opens the list screen or the bind screen, chosen afresh from the stored list.
 */
package im.yixin.b.qiye.module.work.email.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.work.email.activity.InlineEmailBindActivity;
import im.yixin.b.qiye.module.work.email.activity.InlineEmailListActivity;
import im.yixin.qiye.R;

import java.util.List;

public class InlineEmailFragment extends TFragment implements View.OnClickListener {

    private TextView mTvEmalil;
    private TextView mBtnTip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inline_eamil_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        refreshBindState();
    }


    private void refreshBindState() {
        boolean isBind = isBind();
        // The address shown comes from the contacts cache, the same value isBind looks up in the
        // bound list.
        mTvEmalil.setText(isBind ? ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getAccountId()) : getString(R.string.inline_email_bind_tip));
        mBtnTip.setText(isBind ? getString(R.string.inline_email_scan_detail) : getString(R.string.inline_email_bind_now));
    }

    private void initViews() {
        mTvEmalil = (TextView) findView(R.id.tv_email);
        mBtnTip = (TextView) findView(R.id.btn_enter);

        // The whole content area is the only click target, so onClick does not check the view id.
        findView(R.id.emailContent).setOnClickListener(this);
    }

    @Override
    public void onReceiveRemote(Remote r) {
        switch (r.action) {
            case 2067:
                // Reads the stored list again instead of the remote's payload.
                refreshBindState();
                break;
            default:
                break;
        }
    }

    /**
     * 是否绑定云邮箱
     */
    private boolean isBind() {
        // The "[]" default makes the parse yield an empty list when the preference is unset, so
        // isBind returns false.
        List<String> bindList = JSON.parseArray(FNPreferences.BIND_INLINE_MAIL.getString("[]"), String.class);
        return bindList.contains(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getAccountId()));
    }


    @Override
    public void onClick(View v) {
        // Checked at tap time, so a list change that has not yet refreshed the labels still routes
        // correctly.
        if (isBind()) {
            InlineEmailListActivity.start(getContext());
        } else
            InlineEmailBindActivity.start(getContext());
    }

    @Override
    public int getContainerId() {
        return R.id.inline_email_container;
    }
}
