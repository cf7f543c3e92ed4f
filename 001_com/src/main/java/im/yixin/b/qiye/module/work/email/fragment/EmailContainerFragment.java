/*
 * Decides which of two email panels to host, and adds or removes it as the account's mode changes.
 * init runs once the activity exists. For each panel it either adds the child fragment at once,
 * when a stored preference flag says its bind data was already loaded, or it only sends an HTTP
 * request. onReceiveRemote then adds the fragment when that request succeeds. refresh re-checks
 * the mode conditions later, and each field stays null whenever its panel is not added.
 */
package im.yixin.b.qiye.module.work.email.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.profile.BossModeHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.GetBindEmailTrans;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.InlineGetBindInfoTrans;
import im.yixin.qiye.R;

public class EmailContainerFragment extends TFragment {

    /**
     * Non-null only while this panel is added; the null checks elsewhere rely on this so the panel
     * is never added twice.
     */
    private EmailFragment mEmailFragment;
    private InlineEmailFragment mInlineEmailFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.email_container, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * Both load flags default to false when the preference was never written, so the first run
     * always goes through the HTTP request path.
     */
    private boolean isLoadBindInlineEmail() {
        return FNPreferences.IS_LOAD_BIND_INLINE_EMAIL.getBoolean(false);
    }

    private boolean isLoadBindEmail() {
        return FNPreferences.IS_LOAD_BIND_EMAIL.getBoolean(false);
    }

    /**
     * 显示邮件页面
     */
    private boolean isNeedAddEmail() {
        return BossModeHelper.isBossMode();
    }

    /**
     * 显示云邮箱页面
     */
    private boolean isNeedAddInlineEmail() {
        // Requiring not boss mode makes this condition exclusive with isNeedAddEmail, so init and
        // the remote handlers add at most one of the two panels.
        return FNPreferences.IS_BIZ.getBoolean(false) && BossModeHelper.isCompanyMode() && !BossModeHelper.isBossMode();
    }

    /**
     * Nothing is added on the request branches here; the panel appears only later, in
     * onReceiveRemote, after a successful response.
     */
    private void init() {
        if (isNeedAddEmail()) {
            if (isLoadBindEmail()) {
                mEmailFragment = new EmailFragment();
                ((TActionBarActivity) getActivity()).addFragment(mEmailFragment);
            } else {
                FNHttpClient.getBindEmail(AccountHelper.getAccountId());
            }
        } else if (isNeedAddInlineEmail())
            if (isLoadBindInlineEmail()) {
                // The inline request below is keyed by the current user's email from the contacts
                // cache, not by the account id.
                mInlineEmailFragment = new InlineEmailFragment();
                ((TActionBarActivity) getActivity()).addFragment(mInlineEmailFragment);
            } else
                FNHttpClient.getInlineBindInfo(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getAccountId()));
    }


    /**
     * Each half either requests its panel, if it is now needed and missing, or removes it, if it
     * is no longer needed.
     */
    public void refresh() {
        refreshEmail();
        refreshInlineEmail();
    }

    private void refreshEmail() {
        if (isNeedAddEmail()) {
            if (mEmailFragment == null) {
                FNHttpClient.getBindEmail(AccountHelper.getAccountId());
            }
        } else if (mEmailFragment != null) {
            ((TActionBarActivity) getActivity()).removeFragment(mEmailFragment);
            // Clearing the field lets a later successful response add a fresh panel.
            mEmailFragment = null;
        }

    }

    private void refreshInlineEmail() {
        if (isNeedAddInlineEmail()) {
            if (mInlineEmailFragment == null) {
                FNHttpClient.getInlineBindInfo(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getAccountId()));
            }
        } else if (mInlineEmailFragment != null) {
            ((TActionBarActivity) getActivity()).removeFragment(mInlineEmailFragment);
            mInlineEmailFragment = null;
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
        switch (r.action) {
            case 2052:
                GetBindEmailTrans trans = (GetBindEmailTrans) r.getObject();
                if (trans.isSuccess()) {
                    // The null check and the repeated mode check keep a late or repeated response
                    // from adding a duplicate panel, or one the current mode no longer allows.
                    if (mEmailFragment == null && isNeedAddEmail()) {
                        mEmailFragment = new EmailFragment();
                        ((TActionBarActivity) getActivity()).addFragment(mEmailFragment);
                    }
                }
                break;
            case 2009:
                // Only a successful fetch of the user's own info triggers a re-check of both panel
                // conditions.
                if (GetUserInfoTrans.isGetMyInfoSuccess(r)) {
                    refresh();
                }
                break;
            case 2067:
                InlineGetBindInfoTrans trans1 = (InlineGetBindInfoTrans) r.getObject();
                if (trans1.isSuccess()) {
                    if (mInlineEmailFragment == null && isNeedAddInlineEmail()) {
                        mInlineEmailFragment = new InlineEmailFragment();
                        ((TActionBarActivity) getActivity()).addFragment(mInlineEmailFragment);
                    }
                }
            default:
                break;
        }

    }

    @Override
    public int getContainerId() {
        return R.id.container_email;
    }
}
