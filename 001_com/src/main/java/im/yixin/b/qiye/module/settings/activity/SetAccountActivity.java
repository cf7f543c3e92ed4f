/*
 * Shows the account settings screen with two rows: one with the logged-in account name and one for
 * changing the password. Each row is wrapped in an ItemView that sends clicks to onNextClick,
 * which opens ChangePasswordActivity only when the stored third-party type is 1.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.module.business.forgetpassword.ChangePasswordActivity;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.qiye.R;

public class SetAccountActivity extends TActionBarActivity {

    ItemView updatePwItem;
    ItemView accountShowItem;

    public static void start(Context context){
        Intent intent = new Intent(context,SetAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_account);
        setTitle(R.string.settings_account);

        accountShowItem = new ItemView(findView(R.id.item_account_show));
        accountShowItem.setTitleText(this,R.string.settings_account_show);
        // Hides the arrow that the ItemView constructor made visible, since this row only displays
        // the account name.
        accountShowItem.arrowView.setVisibility(View.GONE);
        accountShowItem.descView.setText(LoginManager.getAccountName());

        updatePwItem = new ItemView(findView(R.id.item_update_pw));
        updatePwItem.setTitleText(this,R.string.settings_update_pw);
    }

    synchronized public void onNextClick(View v) {
        switch (v.getId()) {
            case R.id.item_update_pw:
                // THIRD_TYPE defaults to -1 when unset; any value other than 1 makes this click do
                // nothing.
                int thirdType = FNPreferences.THIRD_TYPE.getInt(-1);
                if(thirdType == 1){
                    ChangePasswordActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    /**
     * Wraps one included row layout: finds its title, description and arrow views and passes every
     * click on the row to onNextClick with the row view itself, so the switch there matches on the
     * row's layout id.
     */
    public final class ItemView {
        public View itemView;
        public TextView titleView;
        public TextView descView;
        public ImageView arrowView;

        public ItemView(View view) {
            itemView = view;
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            titleView.setTextColor(getResources().getColor(R.color.color_black_111111));
            descView = (TextView) itemView.findViewById(R.id.item_desc);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_right);
            arrowView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextClick(itemView);
                }
            });
        }

        public final void setTitleText(Context context, int resId) {
            titleView.setText(context.getResources().getString(resId));
        }
    }



}
