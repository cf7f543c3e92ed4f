/*
 * Shows notification settings as switch rows for message push, communication messages, vibration
 * and ring. Vibrate and ring start from the stored StatusBarNotificationConfig, and the push
 * switch starts from the NOTIFY_TOGGLE preference, which also shows or hides the vibrate and ring
 * rows, separators and hint through setNotifyEnabled. The communication row is made visible only
 * by queryCommunicationState, which runs for members, after a membership check when the status is
 * unknown. Each SettingItem's switch listener acts by row id: push and communication changes go
 * through a remote call and are saved on success, while vibrate and ring are applied locally.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import im.yixin.b.qiye.common.config.notification.NotificationConfigStore;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.friend.model.CommunicationStateModel;
import im.yixin.b.qiye.module.friend.model.CommunicationStateRequestModel;
import im.yixin.b.qiye.nim.NotificationConfigHelper;
import im.yixin.qiye.R;

import java.util.HashMap;

public class SetNotifyActivity extends TActionBarActivity {

    SettingItem msgPushItem;
    SettingItem communicationItem;
    SettingItem vibrateItem;
    SettingItem ringItem;
    View sublineStart;
    View sublineEnd;
    TextView hintView;

    public static void start(Context context){
        Intent intent = new Intent(context,SetNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_notify);
        setTitle(R.string.settings_notify);

        StatusBarNotificationConfig sbnc = NotificationConfigStore.get();

        msgPushItem = new SettingItem(findViewById(R.id.item_setting_msg_push));
        msgPushItem.setTitleText(this,R.string.settings_push_msg);

        communicationItem = new SettingItem(findViewById(R.id.item_setting_communication));
        communicationItem.setTitleText(this,R.string.settings_communication_msg);

        vibrateItem = new SettingItem(findViewById(R.id.item_setting_vibrate));
        vibrateItem.setTitleText(this,R.string.settings_vibrate);
        vibrateItem.setChecked(sbnc.vibrate);

        ringItem = new SettingItem(findViewById(R.id.item_setting_ring));
        ringItem.setTitleText(this,R.string.settings_ring);
        ringItem.setChecked(sbnc.ring);

        sublineStart = findView(R.id.subline_start);
        sublineEnd = findView(R.id.subline_end);
        hintView = (TextView) findView(R.id.hint);

        // NOTIFY_TOGGLE defaults to true, so with nothing stored push shows as on and the
        // dependent rows are visible.
        boolean isChecked = FNPreferences.NOTIFY_TOGGLE.getBoolean(true);
        setNotifyEnabled(isChecked);

        // When membership is unknown it is checked first, and the state is queried only if the
        // check returns result code 1; a failure is ignored and this code does not show the
        // communication row.
        if(KyeApplication.getInstance().unKnowVip()){//会员状态未知时先查询
            CommunicationApi.checkVip(new ResponseCallback() {
                @Override
                public void onResponse(Object responseData, int resultCode, String message) {
                    if(resultCode == 1){
                        queryCommunicationState();
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {

                }
            });
        }else{
            if(KyeApplication.getInstance().isVip()){//会员
                queryCommunicationState();
            }
        }
    }

    final void queryCommunicationState() {
        // The cached preference, true by default, is shown at once and then replaced by the server
        // value when the search returns.
        boolean isChecked = FNPreferences.COMMUNICATION_TOGGLE.getBoolean(true);
        communicationItem.setItemVisible(true);
        communicationItem.setChecked(isChecked);

        CommunicationStateRequestModel model = new CommunicationStateRequestModel();
        model.setEmployeeNumber(AccountHelper.getJobNo());
        HashMap<String, Object> params = new HashMap<>();
        params.put("vo",model);

        RequestBuilder builder = RequestBuilder.newInstance();
        builder.method = "kuasheng.ksEmployeeSet.search";
        RequestBuilder request = builder.prepare().params(params);
        request.showLoading = true;
        request.responseType = ResponseType.RESULT_JAVA_BEAN;
        request.beanClass = CommunicationStateModel.class;
        request.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object data, final int code, String message) {
                        CommunicationStateModel model = (CommunicationStateModel) data;

                        // Only the first row of the result is read: vip 0 turns the switch off,
                        // any other value turns it on, and the value is saved either way. A null
                        // or empty result leaves the cached value in place.
                        if(model!=null && model.getRows() !=null && model.getRows().size()>0){
                            if(model.getRows().get(0).getVip() == 0){
                                communicationItem.setChecked(false);
                                NotificationConfigStore.saveCommunicationToggle(false);
                            }else{
                                communicationItem.setChecked(true);
                                NotificationConfigStore.saveCommunicationToggle(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }

    /**
     * The vibrate and ring rows, both separators and the hint are shown only while push is on.
     */
    final void setNotifyEnabled(boolean isChecked){
        msgPushItem.setChecked(isChecked);
        vibrateItem.setItemVisible(isChecked);
        ringItem.setItemVisible(isChecked);
        if (isChecked) {
            sublineEnd.setVisibility(View.VISIBLE);
            sublineStart.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
        } else {
            sublineStart.setVisibility(View.GONE);
            sublineEnd.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    /**
     * Binds one included row: hides the arrow, shows the switch and installs a listener that acts
     * according to the row's layout id.
     */
    public final class SettingItem {
        public View itemView;
        public TextView titleView;
        public ImageView arrowView;
        public SwitchButton switchView;

        public SettingItem(View view) {
            itemView = view;
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            titleView.setTextColor(getResources().getColor(R.color.color_black_111111));
            arrowView = (ImageView) itemView.findViewById(R.id.iv_right);
            arrowView.setVisibility(View.GONE);
            switchView = (SwitchButton) itemView.findViewById(R.id.setting_item_toggle);
            switchView.setVisibility(View.VISIBLE);
            switchView.listener = new SwitchButton.OnChangedListener() {
                @Override
                public void OnChanged(View v, final boolean checkState) {
                    final boolean e = checkState;
                    switch (itemView.getId()) {
                        case R.id.item_setting_msg_push://消息推送通知
                            LoadingDialog.show(SetNotifyActivity.this.getContext(), "", true);
                            // The switch and stored toggle are not changed here; the push service
                            // is asked first and only its callback applies the new state.
                            NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    LoadingDialog.dismiss();

                                    // On success the toggle is saved, the notification helper is
                                    // updated, the switch is set and the dependent rows are shown
                                    // or hidden.
                                    NotificationConfigStore.saveNotifyToggle(e);
                                    NotificationConfigHelper.toggleNotification(e);
                                    switchView.setChecked(checkState);
                                    setNotifyEnabled(checkState);
                                }

                                @Override
                                public void onFailed(int i) {
                                    LoadingDialog.dismiss();



                                    // Failure code 2 is handled exactly like success; 416 gets its
                                    // own toast; any other code shows a generic retry toast and
                                    // leaves the stored toggle unchanged.
                                    if (i == 2) {
                                        NotificationConfigStore.saveNotifyToggle(e);
                                        NotificationConfigHelper.toggleNotification(e);
                                        switchView.setChecked(checkState);
                                        setNotifyEnabled(checkState);
                                    } else if (i == 416) {
                                        ToastUtil.show(SetNotifyActivity.this.getContext(), "操作太频繁");
                                    } else {
                                        ToastUtil.show(SetNotifyActivity.this.getContext(),"设置失败请重试");
                                    }
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    LoadingDialog.dismiss();
                                    ToastUtil.show(SetNotifyActivity.this.getContext(),"设置失败请重试");

                                }
                            });

                            break;
                        case R.id.item_setting_communication://沟通消息
                            LoadingDialog.show(SetNotifyActivity.this.getContext(), "", true);

                            // The choice is sent as vip 1 or 0, the same field that
                            // queryCommunicationState reads back.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("employeeNumber", AccountHelper.getJobNo());
                            params.put("vip", checkState? 1 : 0);

                            RequestBuilder builder = RequestBuilder.newInstance();
                            builder.method = "kuasheng.ksEmployeeSet.update";
                            RequestBuilder request = builder.prepare().params(params);
                            request.showLoading = true;
                            request.responseType = ResponseType.RESULT_STRING;
                            request.execute(new ResponseCallback() {
                                        @Override
                                        public void onResponse(Object data, final int code, String message) {
                                            LoadingDialog.dismiss();
                                            // Only response code 0 updates the switch and the
                                            // saved toggle; any other code, and any failure, shows
                                            // the server's message instead.
                                            if(code == 0){
                                                communicationItem.setChecked(e);
                                                NotificationConfigStore.saveCommunicationToggle(e);
                                            }else{
                                                ToastUtil.show(getApplication(),message);
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String message) {
                                            LoadingDialog.dismiss();
                                            ToastUtil.show(getApplication(),message);
                                        }
                                    });
                            break;

                        case R.id.item_setting_vibrate://震动
                            // Vibrate and ring are applied locally with no request; the switch is
                            // flipped after the helper call.
                            NotificationConfigHelper.setVibrate(checkState);
                            switchView.toggle();
                            break;

                        case R.id.item_setting_ring://声音
                            NotificationConfigHelper.setRing(checkState);
                            switchView.toggle();
                            break;
                    }

                }
            };

        }

        public final void setTitleText(Context context, int resId) {
            titleView.setText(context.getResources().getString(resId));
        }


        public final void setChecked(boolean checked){
            switchView.setChecked(checked);
        }

        public final void setItemVisible(boolean visible){
            // GONE is used, so a hidden row takes no space in the layout.
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
