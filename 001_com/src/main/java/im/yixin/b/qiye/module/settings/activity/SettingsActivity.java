/*
 * The settings entry screen that wraps each setting row in an ItemHolder and opens the matching
 * sub-screen when a row is clicked. Each holder registers its own click listener, which calls
 * onNextClick with the row view, and onNextClick picks the target screen by the row's id. The
 * privacy row, the feedback row and the layout_mid block are hidden, and the boss-mode row is
 * shown only while BossModeHelper reports the mode as available; remotes 2009 and 30002 repeat
 * those checks. The logout button asks for confirmation, stops the location reporting work and
 * then logs out through LoginManager.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.kyemap.projectmodel.SDKLogicProject;
import com.sysarix.kyemap.sdkcallback.KyeSdkManager;
import com.sysarix.lib.util.LogUtil;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.profile.BossModeHelper;
import im.yixin.qiye.R;

/**
 * 设置界面入口
 */
public class SettingsActivity extends TActionBarActivity {

    /**
     * Holders for each row; after onCreate only privateItem is used again, in hidePrivateItem.
     */
    ItemHolder accountItem;             // 账号
    ItemHolder privateItem;             // 隐私
    ItemHolder notifyItem;              // 新消息通知
    ItemHolder commonItem;              // 通用
    ItemHolder bossModeItem;            // 切换老板模式
    ItemHolder aboutItem;              //  关于
    ItemHolder feedbackItem;            // 反馈

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setTitle(R.string.settings_title);

        // Creating a holder also wires its click to onNextClick.
        accountItem = new ItemHolder(findView(R.id.item_account_setting));
        accountItem.setTitle(this, R.string.settings_account);
        accountItem.hideBottomLine();

        //隐私
        privateItem = new ItemHolder(findView(R.id.item_private));
        privateItem.setTitle(this, R.string.settings_private);
        // The privacy row is hidden here and again on remote 30002; nothing in this class makes it
        // visible.
        hidePrivateItem();

        notifyItem = new ItemHolder(findViewById(R.id.item_setting_notify_setting));
        notifyItem.setTitle(this, R.string.settings_notify);

        commonItem = new ItemHolder(findViewById(R.id.item_setting_common));
        commonItem.setTitle(this, R.string.settings_common);
        commonItem.hideBottomLine();

        // 关于
        aboutItem = new ItemHolder(findViewById(R.id.item_setting_about));
        aboutItem.setTitle(this, R.string.settings_about);
        aboutItem.hideBottomLine();

        // 老板模式
        bossModeItem = new ItemHolder(findViewById(R.id.item_setting_switch_boss_mode));
        // No title is set for this row; whether it shows is decided by refreshBossModeItem at the
        // end of onCreate.
        bossModeItem.hideBottomLine();

        findView(R.id.layout_mid).setVisibility(View.GONE);
        // 反馈
        feedbackItem = new ItemHolder(findViewById(R.id.item_setting_feedback));
        // The feedback row is hidden, and its id has no case in onNextClick, so a click on it
        // would open nothing.
        feedbackItem.view.setVisibility(View.GONE);


        ((Button) findViewById(R.id.setting_btn_logout)).setOnClickListener((v) -> {
            ConfirmDialog.create(SettingsActivity.this, getString(R.string.setting_exit_title), getString(R.string.setting_exit_msg),
                    getString(R.string.setting_exit_ok), getString(R.string.setting_exit_cancel), true, new ConfirmDialog
                            .ConfirmDialogListener() {
                        @Override
                        public void doOkAction() {
                            // On confirmation the location receiver is unregistered, the upload
                            // timer is stopped and the listener is cleared, all before the logout
                            // call.
                            LogUtil.debug("UploadGps", "destroy");
                            // 取消注册
                            KyeSdkManager.getInstance().doUnregisterLanLongReceiver();

                            // 关闭定位上传时器
                            SDKLogicProject.getInstance().stopLocationUpload();

                            // 消除监听
                            KyeSdkManager.getInstance().setOnStopKyeLocationListener();

                            LoginManager.logout(10);
                        }


                        @Override
                        public void doCancelAction() {
                        }
                    }).show();
        });

        refreshBossModeItem();
    }

    private void refreshBossModeItem() {
        // Finds the same view that bossModeItem wraps, by id, and shows it only while the mode is
        // available.
        findViewById(R.id.item_setting_switch_boss_mode).setVisibility(BossModeHelper.isBossModeAvailable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Remote 2009 re-checks boss-mode availability; 30002 hides the privacy row again.
        if (remote.what == 2009) {
            refreshBossModeItem();
        } else if (remote.what == 30002) {
            hidePrivateItem();
        }
    }


    /**
     * Maps a clicked row's id to its sub-screen; ids without a case, such as the boss-mode and
     * feedback rows, are ignored.
     */
    public synchronized void onNextClick(View view) {
        switch (view.getId()) {
            // 账号
            case R.id.item_account_setting: {
                SetAccountActivity.start(this);

            }
            break;

            case R.id.item_private: {
                SetPrivateActivity.start(this);
            }
            break;


            // 新消息通知
            case R.id.item_setting_notify_setting: {
                SetNotifyActivity.start(this);
            }
            break;

            // 通用设置
            case R.id.item_setting_common: {
                // This break sits inside the braces, unlike the other cases, but it has the same
                // effect.
                CommonActivity.start(this);
                break;
            }

            // 关于
            case R.id.item_setting_about: {
                AboutActivity.start(this);
            }
            break;
        }
    }

    /**
     * Wraps one clickable settings row with a visible arrow; the red dot is found but not changed
     * in this class.
     */
    public final class ItemHolder {
        public View view;
        public TextView titleView;
        public ImageView arrowView;
        public ImageView redDot;
        public View bottomLine;

        public ItemHolder(View view) {
            this.view = view;
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            titleView.setTextColor(getResources().getColor(R.color.color_black_111111));
            this.arrowView = (ImageView) view.findViewById(R.id.iv_right);
            this.arrowView.setVisibility(View.VISIBLE);

            this.redDot = (ImageView) view.findViewById(R.id.img_red);

            this.bottomLine = view.findViewById(R.id.bottom_line);

            // Passes the row view itself so that its id matches the cases in onNextClick.
            this.view.setOnClickListener((v) -> onNextClick(view));
        }

        public final void setTitle(Context context, int titleId) {
            this.titleView.setText(context.getResources().getString(titleId));
        }

        public final void hideBottomLine() {
            this.bottomLine.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the privacy entry; called from onCreate and on remote 30002.
     */
    private void hidePrivateItem() {

        this.privateItem.view.setVisibility(View.GONE);
    }


}
