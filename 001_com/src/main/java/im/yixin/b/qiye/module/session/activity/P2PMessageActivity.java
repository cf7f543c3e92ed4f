package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.helper.ContactsChangeListener;
import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.main.reminder.ReminderItem;
import im.yixin.b.qiye.module.main.reminder.ReminderManager;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.fragment.MessageFragment;
import im.yixin.b.qiye.module.session.model.AttendanceDayModel;
import im.yixin.b.qiye.module.session.widget.CenteredImageSpan;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends BaseMessageActivity {

    // 标记
    public boolean isResume = false;
    public static final long STATUS_QUERY_DELTA = 60000L;
    static final String logTag = com.torrelia.im.utils.UserInfoLoader.class.getSimpleName();
    /**
     *  搜索关键词
     */
    private String searchQuery;

    // 对方正在输入提示结束后恢复标题
    private final Handler handler = new Handler(Looper.myLooper());
    private final Runnable typingResetTask = new Runnable() {
        @Override
        public final void run() {
            refreshTitle();
        }
    };

    private int unreadCount = 0;
    public boolean isOffline = false;

    private ReminderManager.ReminderListener reminderListener = new ReminderManager.ReminderListener() {
        @Override
        public final void onReminderChanged(ReminderItem item) {
            if (item.getId() == 0) {
                item.getUnread();
                updateTitle();
            }
        }
    };

    private ContactsChangeListener.Callback contactListener;

    public static void start(Context context, String contactId, SessionCustomization customization,boolean removeTop) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("clear_back_path_history", removeTop);

        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    public static void start(Context context, String contactId, SessionCustomization customization, boolean removeTop,IMMessage anchor,String message){
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("clear_back_path_history", removeTop);
        if(anchor!=null){
            intent.putExtra("anchor",anchor);
            intent.putExtra("message",message);
        }

        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static Bundle getBundle(String contactId, SessionCustomization customization,boolean removeTop) {
        Bundle b = new Bundle();
        b.putString("account", contactId);
        b.putSerializable("customization", customization);
        b.putBoolean("clear_back_path_history", removeTop);
        return b;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.nim_message_activity;
    }

    public static void start(Context context, String contactId, SessionCustomization customization, String category) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("link", category);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        if (TextUtils.equals(intent.getStringExtra("account"), account)) {

        } else {
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        searchQuery = getIntent().getStringExtra("message");
        if(searchQuery!=null && savedInstanceState == null){
            IMMessage anchor = (IMMessage)getIntent().getSerializableExtra("anchor");
            SearchMessageActivity.start(this,anchor.getSessionId(),
                    anchor.getSessionType(),searchQuery);
        }
        super.onCreate(savedInstanceState);
        registerListeners(true);
        unreadCount = ReminderManager.unreadCount;

        refreshTitle();
        if (isNormalContact()){
            setSubTitle(" ");// 先占位，打卡状态查询后再更新
            Contact contact = ContactsDataCache.getInstance().getContact(account);
            if(contact!=null && !TextUtils.isEmpty(contact.getJobNo())){
                String jobNo = contact.getJobNo();
                ResponseCallback callback = new ResponseCallback(){
                    @Override
                    public void onResponse(Object result, int statusCode, String message) {
                        UserInfoV2 response = (UserInfoV2) result;
                        if(response!=null && !TextUtils.isEmpty(response.getId())){
                            getAttendanceDay(response.getId(), new ResponseCallback() {
                                @Override
                                public void onResponse(Object result, int statusCode, String message) {
                                    AttendanceDayModel response = (AttendanceDayModel) result;

                                    if(response!=null && response.getCode()==0){
                                        if(response.getData()!=null && response.getData().size()>0
                                                && !TextUtils.isEmpty(response.getData().get(0).getAttendanceDate())
                                                && DateFormatUtil.isSameDay(System.currentTimeMillis(),Long.parseLong(response.getData().get(0).getAttendanceDate()))){
                                            if(!TextUtils.isEmpty(response.getData().get(0).getClockInTime())
                                                    && TextUtils.isEmpty(response.getData().get(0).getClockOutTime())){
                                                isClockedIn = true;
                                                setSubTitle(buildStatusText(0));
                                            }else{
                                                isClockedIn = false;
                                                setSubTitle(buildStatusText(1));
                                            }
                                        }else{
                                            isClockedIn = false;
                                            setSubTitle(buildStatusText(1));
                                        }
                                    }else{
                                        LogUtil.error(logTag,"获取打卡信息失败 "+message);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    LogUtil.error(logTag,"获取打卡信息失败 "+errorMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        LogUtil.error(logTag,"获取userInfoV2失败 "+errorMsg);
                    }
                };
                RequestBuilder builder = RequestBuilder.create();
                builder.apiMethod = "hr.remoteEmployee.get";
                RequestBuilder request = builder.withDefaults();
                request.remoteQuery = true;
                request = request.addParam("employeeNumber", jobNo);
                request.needAuth = true;
                request.responseType = ResponseType.RESULT_JAVA_BEAN;
                request.beanClass = UserInfoV2.class;
                request.execute(callback);
            }else{
                LogUtil.error(logTag,"获取工号失败 ");
             }


        }
    }

    private SpannableString buildStatusText(int status){
        String text = " 工作中";
        int pointRes = R.mipmap.key_ico_green_point;
        if(status == 1){
            text = "  休息";
            pointRes = R.mipmap.key_ico_gray_point;
        }
        SpannableString spannableString = new SpannableString(text);
        Drawable drawable = getResources().getDrawable(pointRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable,this);
        spannableString.setSpan(centeredImageSpan,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#181818"));
        spannableString.setSpan(foregroundColorSpan,0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onReceiveRemote(final Remote remote) {
        if (remote.what == 2000 &&
                remote.action == 2013) {
            updateUserStatus();
        }
        if (remote.action == 7022) {
            updateUserStatus();
        }
        if (remote.what == 20000 && remote.action == 20004) {
            updateTitle();
        }
    }

    public void updateUserStatus() {
            refreshSubTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerListeners(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        updateTitle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /* ******************************** Title ******************************** */

    final void refreshTitle() {
        updateTitle();
        refreshSubTitle();
    }

    private void refreshSubTitle() {
        if (!isNormalContact()) {
            setSubTitle(null);
        }
    }

    private boolean isNormalContact() {
        final String name = ContactNameResolver.getDisplayName(account, SessionTypeEnum.P2P);
        return !"文件助手".equals(name);
    }

    private void registerListeners(boolean register) {
        if (register) {
            if (contactListener == null) {
                contactListener = new ContactsChangeListener.Callback() {
                    @Override
                    public final void onContactsChanged(List<String> accounts) {
                        if (accounts.contains(account)) {
                            refreshTitle();
                        }
                    }
                };
            }
            ContactNameResolver.addListener(contactListener);
        } else {
            if (contactListener != null) {
                ContactNameResolver.removeListener(contactListener);
            }
        }

        // 注册自定义消息（通知）
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
        ReminderManager.getInstance().registerReminderListener(reminderListener, register);

        // 注册在线状态观察者
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (!code.wontAutoLogin()) {
                if (code == StatusCode.LOGINED) {
                }
            }
        }
    };

    private void updateTitle() {
        unreadCount = ReminderManager.unreadCount;
        StringBuffer sb = new StringBuffer();
        if (unreadCount > 0) {
            sb.append("(");
            sb.append(String.valueOf(Math.min(99, unreadCount)));
            sb.append(")");
        }

        String displayName = ContactNameResolver.getDisplayName(account, SessionTypeEnum.P2P);
        setTitle(displayName + sb);
        updateSubTitle();
    }

    private void updateSubTitle(){
        if(isNormalContact()) {
            if(isClockedIn!=null && isClockedIn){
                setSubTitle(buildStatusText(0));
            }else if(isClockedIn!=null && !isClockedIn){
                setSubTitle(buildStatusText(1));
            }
        }
    }

    protected final void handleTypingNotification(CustomNotification notification) {
        if (!isResume) {
            return;
        }

        String content = notification.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                handler.removeCallbacks(typingResetTask);
                setTitle("对方正在输入...");
                updateSubTitle();

                handler.postDelayed(typingResetTask, 1500);
            }
        } catch (Exception ignored) {
        }
    }

    Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            if (!account.equals(notification.getSessionId()) ||
                    notification.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            handleTypingNotification(notification);
        }
    };

    @Override
    protected final MessageFragment createMessageFragment() {
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    public void onIncomingMsgs(List<IMMessage> msgs) {
        if(!ListUtil.isEmpty(msgs)){
            updateUserStatus();
        }
    }

    //保存标志位
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("_resume_key", isResume);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isResume = savedInstanceState.getBoolean("_resume_key", false);
        }
    }

    Boolean isClockedIn = null;

    public static void getAttendanceDay(String employeeId, ResponseCallback callback) {
        final List<String> employeeIds = new ArrayList<>();
        employeeIds.add(employeeId);
        RequestBuilder request = RequestBuilder.create().withDefaults();
        request.apiMethod = "hr.attendanceDay.getAttendanceDay";
        request = request.addParam("employeeIds", employeeIds);
        request.needAuth = true;
        request.responseType = ResponseType.NORMAL_JAVABEAN;
        request.beanClass = AttendanceDayModel.class;
        request.execute(callback);
    }

}
