/*
 * Shows the signed-in user's own profile card using the shared profile-card screen. It hides that
 * screen's more, set-often and button-container controls and turns the right-hand edit button into
 * the way into the card-info editor.
 */
package im.yixin.b.qiye.module.me.fragment;

import android.os.Bundle;
import android.view.View;

import im.yixin.b.qiye.module.contact.card.ProfileCardFragment;
import im.yixin.b.qiye.module.me.activity.MyCardInfoActivity;
import im.yixin.qiye.R;

/**
 * 自己的名片
 */
public class MyCardFragment extends ProfileCardFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void fillData() {
        super.fillData();
        // These run after the parent has filled the card, so they override whatever visibility and
        // text the parent set for these views.
        ivMore.setVisibility(View.GONE);
        btnSetOften.setVisibility(View.GONE);
        mBtnContainer.setVisibility(View.GONE);
        btnEdit.setTextColor(getResources().getColor(R.color.white));
        btnEdit.setText(getString(R.string.edit));
        btnEdit.setVisibility(View.VISIBLE);

        btnEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                MyCardInfoActivity.start(getContext());
                break;

            default:
                super.onClick(v);
        }

    }

    /**
     * Left empty so the parent's VIP-setting check does nothing on one's own card.
     */
    @Override
    protected void checkVipSetting() {
    }

    @Override
    protected String getTitleString() {
        return "";
    }
}
