/*
 * Shows a card for an email address that matched no cached contact: the alias as the name, the
 * address as the email and no field rows. Only the email button can be shown, and only when email
 * is enabled for the account. parseIntent reads the address and alias from the extras set by
 * ProfileCardActivity.startFromEmail.
 */
package im.yixin.b.qiye.module.contact.card;

import android.view.View;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.me.activity.ShowHeadImageActivity;
import im.yixin.qiye.R;

public class InvalidateCardFragment extends ProfileCardFragment {

    protected String mAcount;

    protected String mAlias;

    @Override
    protected void parseIntent() {
        mAcount = getActivity().getIntent().getStringExtra(ProfileCardActivity.EXTRA_ID);
        mAlias = getActivity().getIntent().getStringExtra(ProfileCardActivity.EXTRA_ALIAS);
    }

    @Override
    protected void fillData() {
        mHead.setImageResource(R.drawable.default_card_head);
        mTvName.setText(mAlias);
        mTvEmail.setText(mAcount);
        // Both lists are emptied, so the card shows no detail rows.
        mLists.clear();
        mFilterLists.clear();
        mBtnSend.setVisibility(View.GONE);
        mBtnSendPhone.setVisibility(View.GONE);
        mBtnSendEmail.setVisibility(AccountHelper.isEmailEnabled() ? View.VISIBLE :  View.GONE);
    }

    @Override
    protected void onIconClicked() {
        ShowHeadImageActivity.start(getActivity(), "drawable://2130837789", false);
    }

    @Override
    protected String getEmail() {
        String email;
        if (mAcount.contains("@")) {
            if (mAcount.substring(0, mAcount.indexOf("@")).equals(mAlias)){
                email = mAcount;
            } else {
                email = mAlias + "<" + mAcount + ">";
            }
        } else {
            email = mAcount;
        }

        return email;
    }
}
