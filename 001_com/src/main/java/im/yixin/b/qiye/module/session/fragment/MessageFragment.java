/*
 * Drives one chat session screen. It reads the session's account, type, jump target and
 * customization from the fragment arguments, builds or resets a message list view and an input
 * panel with attachment actions, and registers both with the messaging SDK's incoming-message and
 * receipt observers. Outgoing messages go through sendMessage, which hands them to MessageHelper2
 * and appends them to the list; inbound work arrives through the observers, Remote events,
 * activity results and permission results, each dispatched to the list, the panel or one action.
 * onCreate registers the proximity sensor, headset receiver and EventBus, onCreateView inflates
 * the rootView that onActivityCreated needs, and onDestroy undoes these registrations. While the
 * fragment is paused, list refreshes are deferred through pendingRefresh and run once on resume.
 */
package im.yixin.b.qiye.module.session.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.torrelia.im.module.event.FriendEvents.ApplyFriendEvent;
import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.ResponseCallback;
import com.sysarix.lib.util.ClickGuard;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import im.yixin.b.qiye.common.config.audio.AudioConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.listview.ListItemHelper;
import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.PermissionUtil;
import im.yixin.b.qiye.common.util.WakeLockUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.friend.activity.ApplyFriendActivity;
import im.yixin.b.qiye.module.friend.model.ApplyFriendStatusModel;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.actions.AtAction;
import im.yixin.b.qiye.module.session.actions.BaseAction;
import im.yixin.b.qiye.module.session.actions.CallPhoneAction;
import im.yixin.b.qiye.module.session.actions.EmailAction;
import im.yixin.b.qiye.module.session.actions.FavorAction;
import im.yixin.b.qiye.module.session.actions.LocationAction;
import im.yixin.b.qiye.module.session.actions.TakeLocalAction;
import im.yixin.b.qiye.module.session.actions.TakePhotoAction;
import im.yixin.b.qiye.module.session.activity.BaseMessageActivity;
import im.yixin.b.qiye.module.session.audio.EarpieceController;
import im.yixin.b.qiye.module.session.panel.InputPanelCallback;
import im.yixin.b.qiye.module.session.panel.SessionContext;
import im.yixin.b.qiye.module.session.panel.input.InputPanel;
import im.yixin.b.qiye.module.session.panel.list.DefaultMessageListView;
import im.yixin.b.qiye.module.session.panel.list.EarTipHolder;
import im.yixin.b.qiye.module.session.panel.list.MessageListView;
import im.yixin.b.qiye.module.session.helper.ChattingStateManager;
import im.yixin.b.qiye.module.session.support.AppListItem;
import im.yixin.b.qiye.module.session.support.PhoneUtil;
import im.yixin.b.qiye.module.session.helper.AtMessageHelper;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.b.qiye.module.session.helper.MessageHelper2;
import im.yixin.b.qiye.module.session.helper.SessionStateHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.req.GetAppListReqInfo;
import im.yixin.b.qiye.network.http.trans.GetAppListTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the chat UI and is also the InputPanelCallback the panel calls back into, the click
 * listener for the add-friend button and the inflate listener for the add-friend stub. Subclasses
 * can swap the list view through createMessageListView and block sending through isSendEnabled.
 */
public class MessageFragment extends TFragment implements View.OnClickListener, ViewStub.OnInflateListener, InputPanelCallback {
    /**
     * Static, so shared by every instance: it is set true in onCreate and false in onDestroy, not
     * in onResume or onPause.
     */
    public static boolean isForeground;
    /**
     * Static number read by the CALL_PHONE branch (case 4) of onRequestPermissionsResult when the
     * call action did not consume the result; it is dialed only if it is non-empty and PhoneUtil
     * accepts it.
     */
    public static String callPhoneNumber;
    /**
     * Static one-shot switch: shouldCollapseInputPanel skips collapsing while it is false and then
     * sets it back to true, so setting it false suppresses exactly the next collapse.
     */
    public static boolean collapsePanelEnabled = true;
    /**
     * Static list shared by all instances and emptied in both onCreate and onDestroy, so entries
     * do not outlive one session screen. The 4 is only the initial capacity, not a limit.
     */
    public static List<MessageHighlight> highlights = new ArrayList<>(4);
    private AtAction atAction;
    /**
     * Both stubs come from onCreateView and are revealed by loadContactInfo, which inflates them.
     * Only addFriendStub reports inflation to onInflate, where addFriendButton is found.
     */
    ViewStub addFriendNoticeStub;
    ViewStub addFriendStub;
    private SessionCustomization customization;
    /**
     * Session id from the arguments. It is compared with NimKit.getAccount() to tell a chat with
     * oneself apart from other chats.
     */
    public String account;
    /**
     * Text offered for sending after a confirmation dialog. It is nulled once sent and stays set
     * if the user cancels.
     */
    public String link;
    /**
     * Uuid of a message to jump to. With auth_member it selects a timetag-based anchor instead of
     * a uuid lookup.
     */
    public String msgId;
    protected View rootView;
    protected SessionTypeEnum sessionType;
    protected InputPanel inputPanel;
    protected MessageListView messageListView;
    /**
     * From the auth_member argument. It chooses how the list is anchored in onActivityCreated and
     * turns off the uuid lookup.
     */
    protected boolean authMember;
    private TakeLocalAction takeLocalAction;
    private TakePhotoAction takePhotoAction;
    private LocationAction locationAction;
    private CallPhoneAction callPhoneAction;
    /**
     * Cached contact for a P2P peer, set by loadContactInfo. It is null for teams, for oneself, or
     * when the cache has no entry, and refreshUserInfo and onClick read it.
     */
    Contact contact;
    private TextView addFriendButton;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private ProximityListener proximityListener;
    private HeadsetReceiver headsetReceiver;
    /**
     * True between onPause and the next onResume. refreshIfResumed skips work while it is set, and
     * onResume performs the one deferred refresh.
     */
    private boolean pendingRefresh = false;
    /**
     * Kept as a field because observeMessages must pass the same instance when unregistering that
     * it passed when registering.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public final void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // Appends before refreshing so the refresh covers the new messages. While the fragment
            // is paused, the refresh is left to onResume.
            messageListView.addMessages(messages);

            refreshIfResumed();

            ((BaseMessageActivity) getActivity()).onIncomingMsgs(messages);
        }
    };
    /**
     * Edge state for ProximityListener, so each approach or retreat acts once rather than on every
     * sensor event.
     */
    private boolean isNear = false;
    /**
     * Any receipt batch just redraws receipts. The receipts passed in are not read.
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public final void onEvent(List<MessageReceipt> messageReceipts) {
            refreshReceipts();
        }
    };

    /**
     * Runs after onCreateView, so rootView is ready. All setup depends on the arguments; without
     * them only loadContactInfo and refreshUserInfo run, and both return at once because
     * sessionType is still null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            account = getArguments().getString("account");
            sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
            link = getArguments().getString("link");
            msgId = getArguments().getString("msg_id");
            customization = (SessionCustomization) getArguments().getSerializable("customization");

            // One context object is shared by the list view, the input panel and the call action
            // built below.
            SessionContext sessionContext = new SessionContext(getActivity(), account, sessionType, this);

            authMember = getArguments().getBoolean("auth_member");
            // Timetag of the target message, or 0 when absent.
            long seqId = getArguments().getLong("msg_timetag", 0);
            if (authMember) {
                // With a msgId, builds an empty Team-typed message at five below the timetag as
                // the list's anchor, whatever sessionType is. For example, timetag 1000 gives an
                // anchor at 995. Without a msgId the anchor is null and the flag passed next is
                // false.
                IMMessage firstMsg = !TextUtils.isEmpty(msgId) ? MessageBuilder.createEmptyMessage(account, SessionTypeEnum.Team, seqId - 5) : null;
                // Existing views are reset with the new context rather than rebuilt, so a second
                // pass keeps the same view objects.
                if (this.messageListView == null) {
                    messageListView = new DefaultMessageListView(sessionContext, rootView, firstMsg, firstMsg != null, true);
                } else {
                    messageListView.resetContext(sessionContext, firstMsg, firstMsg != null);
                }
            } else {
                if (this.messageListView == null) {
                    // Goes through the overridable factory, while the authMember branch always
                    // builds DefaultMessageListView.
                    messageListView = createMessageListView(sessionContext, rootView);
                } else {
                    messageListView.resetContext(sessionContext, null, false);
                }
            }

            // 发送消息 holder
            if (inputPanel == null) {
                // The panel is built only once. Later passes only swap in the new context and
                // customization.
                View nimMessageFragment = rootView;
                List<BaseAction> actions = new ArrayList<>();
                takeLocalAction = new TakeLocalAction();
                actions.add(takeLocalAction);
                takePhotoAction = new TakePhotoAction();
                actions.add(takePhotoAction);
                locationAction = new LocationAction();
                actions.add(locationAction);
                // Phone calling is offered only in one-to-one chats with someone other than the
                // logged-in account.
                if (sessionType == SessionTypeEnum.P2P && !TextUtils.equals(account, NimKit.getAccount())) {
                    callPhoneAction = new CallPhoneAction(sessionContext);
                    actions.add(callPhoneAction);
                }
                // Email also needs its feature switch and a peer other than oneself, but it
                // applies to any session type.
                if (AccountHelper.isEmailEnabled() && !TextUtils.equals(sessionContext.account, NimKit.getAccount())) {
                    actions.add(new EmailAction());
                }
                boolean isTeam = sessionType == SessionTypeEnum.Team;
                actions.add(new FavorAction());
                // The @ mention action is only added for teams.
                if (isTeam) {
                    atAction = new AtAction();
                    actions.add(atAction);
                }

                // Customization actions are appended after the built-in ones.
                if (customization != null && customization.actions != null) {
                    actions.addAll(customization.actions);
                }
                inputPanel = new InputPanel(sessionContext, nimMessageFragment, actions, (byte) 0);
                inputPanel.setCustomization(customization);
            } else {
                inputPanel.sessionContext = sessionContext;
                inputPanel.setCustomization(customization);
            }

            if ("System_Notice_SessionID".equals(sessionContext.account) && inputPanel != null) {
                // 云信的消息会话页面，系统消息通知也不能发消息
                inputPanel.getContentView().setVisibility(View.GONE);
            }

            // This registration is undone in onDestroy with the same observer instances.
            observeMessages(true);

            // 设置背景
            if (customization != null) {
                // A background URI takes precedence over a color. A color of 0 counts as unset, so
                // fully transparent black cannot be chosen as a color; with neither set, the list
                // view's default listener is attached to global layout events.
                MessageListView listView = messageListView;
                String backgroundUri = customization.backgroundUri;
                int backgroundColor = customization.backgroundColor;
                if (backgroundUri != null) {
                    Uri uri = Uri.parse(backgroundUri);
                    // For file URIs, the bitmap is loaded from the path through the list view.
                    if ("file".equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null) {
                        listView.backgroundView.setImageBitmap(listView.loadBitmap(uri.getPath()));
                    } else if ("android.resource".equalsIgnoreCase(uri.getScheme())) {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() == 2) {
                            String resType = pathSegments.get(0);
                            String resName = pathSegments.get(1);
                            String packageName = uri.getHost();
                            int resId = listView.sessionContext.activity.getResources().getIdentifier(resName, resType, packageName);
                            // getIdentifier returns 0 when nothing matches, so an unknown name is
                            // ignored.
                            if (resId != 0) {
                                listView.backgroundView.setBackgroundResource(resId);
                            }
                        }
                    }
                } else if (backgroundColor != 0) {
                    listView.backgroundView.setBackgroundColor(backgroundColor);
                } else {
                    listView.backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(listView.defaultBackgroundListener);
                }
            }

            // Asks before sending a shared link. Cancelling leaves the link set.
            if (!TextUtils.isEmpty(link)) {
                final String link = this.link;
                ConfirmDialog.create(getActivity(), null, "确定要发送链接到当前聊天吗？", true, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        // Goes through sendMessage, so isSendEnabled can still refuse it.
                        IMMessage messageFromName = MessageBuilder.createTextMessage(account, sessionType, link);
                        sendMessage(messageFromName);
                        // Removing the link from the arguments, the activity intent and the field
                        // means later reads of any of them find nothing, so this prompt is not
                        // raised again from them.
                        if (getArguments() != null) {
                            getArguments().remove("link");
                        }
                        getActivity().getIntent().removeExtra("link");
                        MessageFragment.this.link = null;
                    }

                    @Override
                    public void doCancelAction() {
                    }
                }).show();
            }

            // For ordinary members, the target message is looked up by uuid and shown. Failures
            // and empty results leave the list as it is.
            if (!authMember && !TextUtils.isEmpty(msgId)) {
                String msgId = this.msgId;
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                NIMClient.getService(MsgService.class).queryMessageListByUuid(uuids).setCallback(new RequestCallback() {

                    @Override
                    public void onSuccess(Object param) {
                        List<IMMessage> result = (List<IMMessage>) param;
                        if (!ListUtil.isEmpty(result)) {
                            // Only the first match is used.
                            showMessage(result.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }

        loadContactInfo();
        refreshUserInfo();

    }

    /**
     * Every remote reaches the call action first. The branches are then tested in order: the four
     * what==20000 cases, then cases matching on action alone whatever what is. Anything left goes
     * to messageListView.onRemote.
     */
    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote == null) {
            return;
        }
        if (callPhoneAction != null) {
            callPhoneAction.onReceiveRemote(remote);
        }
        if (remote.what == 20000 && remote.action == 20002) {
            showMessage((IMMessage) remote.getObject());
        } else if (remote.what == 20000 && remote.action == 20003 && remote.getObject() instanceof IMMessage) {
            sendMessage((IMMessage) remote.getObject());
        } else if (remote.what == 20000 && remote.action == 20005 && remote.getObject() instanceof String) {
            String notice = (String) remote.getObject();
            messageListView.showNotice(notice);
        } else if (remote.what == 20000 && remote.action == 20008 && remote.getObject() instanceof IMMessage) {
            messageListView.updateMessage((IMMessage) remote.getObject());
        } else if (remote.action == 2073) {
            messageListView.stopAudio();
        } else if (remote.action == 2025) {
            LoadingDialog.dismiss();
            if (remote.getObject() instanceof GetAppListTrans) {
                GetAppListTrans trans = (GetAppListTrans) remote.getObject();
                if (trans.getReqData() instanceof GetAppListReqInfo) {
                    GetAppListReqInfo req = (GetAppListReqInfo) trans.getReqData();
                    // A negative position means there is no row to refresh. Otherwise only an
                    // AppListItem at that adapter position is refreshed.
                    if (req.getPosition() >= 0) {
                        Object listItem = ListItemHelper.getItem(messageListView.getAdapter(), req.getPosition());
                        if (listItem instanceof AppListItem) {
                            AppListItem item = (AppListItem) listItem;
                            req.getPosition();
                            item.refresh();
                        }
                    }
                }
            }
        } else if (remote.action == 2009) {
            loadContactInfo();
        } else {
            messageListView.onRemote(remote);
        }
    }

    /**
     * Undoes the registrations from onCreate and onActivityCreated. The sensor unregister assumes
     * onCreate ran, while headsetReceiver is null-checked. Clearing the static highlights and
     * isForeground also affects any other instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
        messageListView.release();
        observeMessages(false);
        isForeground = false;
        highlights.clear();
        sensorManager.unregisterListener(proximityListener);
        if (headsetReceiver != null) {
            getActivity().unregisterReceiver(headsetReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听返回事件
     * 1. 优先收起更多的面板，软键盘
     *
     * @return 事件是否被处理, true-拦截事件, false-由Activity默认处理
     */
    public boolean handleBackPressed() {
        //更多动作面板 收起软键盘
        if (inputPanel.collapse(true)) {
            return true;
        }
        // The list view gets a chance only when the panel had nothing to collapse. Returning false
        // passes the back press to the activity.
        if (messageListView.onBackPressed()) {
            return true;
        }
        return false;
    }

    /**
     * Stops any audio the list is playing.
     */
    public final void releaseAudio() {
        messageListView.stopAudio();
    }

    /**
     * Factory hook used only on the non-authMember path. Subclasses can override it to supply
     * another list view.
     */
    public MessageListView createMessageListView(SessionContext context, View rootView) {
        return new DefaultMessageListView(context, rootView);
    }

    /**
     * **************** 观察者 ********************
     */

    private void observeMessages(boolean on) {
        // Passing false unregisters. Both observers are always toggled together.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, on);
        service.observeMessageReceipt(receiptObserver, on);
    }

    // 发送消息后，更新本地消息列表
    @Override
    public boolean sendMessage(IMMessage msg) {
        // Null messages, and sessions where isSendEnabled says no, return false without touching
        // the list. Otherwise the message is appended to the list right after the helper call
        // returns.
        if (msg == null || !isSendEnabled()) {
            return false;
        }
        MessageHelper2.sendMessage(msg);

        messageListView.addMessage(msg);
        return true;
    }

    /**
     * **************** 关于InputPanel *********************
     */

    @Override
    public void onInputPanelExpand() {
        // State 2 is set by showMessage after jumping to a specific message. Expanding the panel
        // moves it to state 1 and resets the list with no anchor.
        if (messageListView.state == 2) {
            messageListView.state = 1;
            SessionContext sessionContext = new SessionContext(getActivity(), account, sessionType, this);
            messageListView.resetContext(sessionContext, null, false);
        }
        messageListView.onPanelExpanded();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (collapsePanelEnabled) {
            inputPanel.collapse(false);
        }
        collapsePanelEnabled = true;
    }

    @Override
    public boolean isLongClickEnabled() {
        // Inverts the panel's block flag.
        return !inputPanel.isLongClickBlocked();
    }

    /**
     * **************** 生命周期 *******************
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Specific request codes are tested before the generic action decoding. So 1001 (0x03E9,
        // which would otherwise decode as action 3 with own code 0xE9) always reaches the selector
        // branch. Whichever branch runs, the result is also forwarded to the list view at the end.
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 carries one picked photo. It is rewrapped as a one-item selection intent for
        // ImageSendHelper, keeping the original-size flag.
        if (requestCode == 1002 && data != null) {
            PhotoInfo photoInfo = (PhotoInfo) data.getSerializableExtra("photo_info");
            boolean isOrigin = data.getBooleanExtra("photo_is_origin", false);
            if (photoInfo != null) {
                if (photoInfo != null && !TextUtils.isEmpty(photoInfo.getFilePath())) {
                    List<PhotoInfo> photos = new ArrayList<>(1);
                    photos.add(photoInfo);
                    Intent photoIntent = SelectedPhotoStore.makeDataIntent(photos, isOrigin);
                    ImageSendHelper.send(inputPanel.sessionContext.activity, photoIntent, inputPanel.imageSendCallback);
                } else {
                    // A photo with an empty path shows a picker error toast instead.
                    ToastUtil.show(inputPanel.sessionContext.activity, inputPanel.sessionContext.activity.getString(R.string.picker_image_error));
                }
            }
        } else if (requestCode == 1001) {
            // The selection comes from SelectorHelper, not from the intent, and is passed on with
            // any result code.
            inputPanel.onSelectResult(SelectorHelper.getData(), resultCode);
        } else if (requestCode == 10 && resultCode == -1) {
            // -1 is Activity.RESULT_OK. The roles, departments and select-all flag from the intent
            // go to the panel.
            HashSet departs = (HashSet) data.getSerializableExtra("departs");
            boolean selectAllDepart = data.getBooleanExtra("select_all_depart", false);
            inputPanel.onDepartsSelected((HashSet) data.getSerializableExtra("roles"), departs, selectAllDepart);
        } else if (resultCode == -1) {
            // requestCode 的 8~15 位是动作序号（从 1 开始），低 8 位是动作自己的请求码
            int actionIndex = requestCode << 16 >> 24;
            // Shifting left by 16 and then arithmetically right by 24 keeps bits 8 to 15 as a
            // signed byte. For example, 0x0203 gives 2, so the action at position 1 receives own
            // code 3. A 0 there means no action is encoded, and a value with bit 15 set comes out
            // negative and is logged as out of range.
            if (actionIndex != 0) {
                actionIndex--;
                if (actionIndex < 0 || actionIndex >= inputPanel.actions.size()) {
                    LogUtil.e("InputPanel", "request code out of actions' range");
                } else {
                    BaseAction action = inputPanel.actions.get(actionIndex);
                    if (action != null) {
                        action.onActivityResult(requestCode & 0xff, resultCode, data);
                    }
                }
            }
        }
        messageListView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 to 5 map to a generic check against the panel's activity and to the
        // local, photo, call and location actions. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (inputPanel != null) {
                    PermissionUtil.checkResult(inputPanel.sessionContext.activity, permissions, grantResults, "权限设置");
                }
                break;
            case 2:
                if (takeLocalAction != null) {
                    takeLocalAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            case 3:
                if (takePhotoAction != null) {
                    takePhotoAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            case 4:
                // The call action reports whether it consumed the result, and only if it did not
                // does this fall back to dialing callPhoneNumber. A null call action skips the
                // whole case.
                if (callPhoneAction != null && !callPhoneAction.onRequestPermissionsResult(requestCode, permissions, grantResults)) {//call phone
                    if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (!TextUtils.isEmpty(callPhoneNumber) && PhoneUtil.isPhoneNumber(callPhoneNumber)) {
                            // Rechecks the permission before ACTION_CALL. resolveActivity guards
                            // against no app handling tel: URIs, which would otherwise make
                            // startActivity throw.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    getActivity().startActivity(intent);
                                }
                            }
                        }
                    } else {
                        // A denial, or an empty results array, shows an explanation dialog.
                        ConfirmDialog.show(getActivity(), R.string.permission_dialog_title,
                                R.string.open_call_permission, R.string.login_kickout_ok, true, null);
                    }
                }
                break;
            case 5:
                if (locationAction != null) {
                    locationAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }

    }

    /**
     * Registers the proximity listener, headset receiver and EventBus subscription that onDestroy
     * removes. It also resets the static foreground flag and highlights.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isForeground = true;
        highlights.clear();

        //耳机监听与距离传感器监听
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        proximityListener = new ProximityListener();
        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering can deliver the current
        // headset state right away.
        headsetReceiver = new HeadsetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(headsetReceiver, intentFilter);

        //eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);

        addFriendNoticeStub = (ViewStub) rootView.findViewById(R.id.add_friend_notice_panel);
        addFriendStub = (ViewStub) rootView.findViewById(R.id.add_friend_panel);
        // Only this stub reports inflation, so addFriendButton stays null until loadContactInfo
        // reveals the stub.
        addFriendStub.setOnInflateListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this session as the one being viewed in the SDK and the local helpers. onPause
        // reverses the SDK, SessionStateHelper and AtMessageHelper parts.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        ChattingStateManager.getInstance().setChatting(account, true);
        //设置扬声器
        getActivity().setVolumeControlStream(0);
        //设置 SessionStateHelper
        SessionStateHelper.enter(account);
        AtMessageHelper.chattingAccount = account;
        // Runs the single refresh deferred while paused.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshIfResumed();
        }
    }

    /**
     * Runs only for one-to-one chats with someone else whose contact is in the cache. A non-empty
     * communication list from the server reveals both add-friend stubs. The friend status is then
     * fetched, and a flexInt1 of 0 switches the button to its applied state; failures change
     * nothing.
     */
    protected void loadContactInfo() {
        if (sessionType != SessionTypeEnum.P2P || TextUtils.equals(account, NimKit.getAccount())) {
            return;
        }
        contact = ContactsDataCache.getInstance().getContactByGuid(account);
        if (contact == null) {
            return;
        }
        CommunicationApi.queryCommunication(new ResponseCallback() {
            @Override
            public void onResponse(Object data, int errorCode, String errorMsg) {
                CommunicationModel model = (CommunicationModel) data;
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    if (addFriendNoticeStub != null) {
                        addFriendNoticeStub.setVisibility(View.VISIBLE);
                    }
                    if (addFriendStub != null) {
                        addFriendStub.setVisibility(View.VISIBLE);
                    }
                    CommunicationApi.getFriendStatus(AccountHelper.getJobNo(), contact.getJobNo(), new ResponseCallback() {
                        @Override
                        public void onResponse(Object data, int errorCode, String errorMsg) {
                            ApplyFriendStatusModel model = (ApplyFriendStatusModel) data;
                            if (model != null && model.getFlexInt1() == 0) {
                                showApplySentState();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        }, contact.getJobNo());
    }

    /**
     * Does nothing until the add-friend stub is inflated. Disabling the button stops another
     * request from being started.
     */
    private void showApplySentState() {
        if (addFriendButton != null) {
            addFriendButton.setEnabled(false);
            addFriendButton.setText("已申请，请等待对方验证通过");
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before anything else.
        if (ClickGuard.isFastClick()) return;
        if (v.getId() == R.id.btn_add_friend) {
            ApplyFriendActivity.start(getActivity(), contact.getJobNo(), contact.getUserId());
        }
    }

    /**
     * Clears the SDK's chatting account with its none values. It also flags that list refreshes
     * must wait for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        SessionStateHelper.exit();
        AtMessageHelper.chattingAccount = "";
        pendingRefresh = true;
    }

    /**
     * Skips while paused. The flag then makes onResume call this again once it is cleared.
     */
    private void refreshIfResumed() {
        if (pendingRefresh) {
            return;
        }
        messageListView.refreshMessages();
    }

    /**
     * Reacts to headset plug broadcasts. By the platform broadcast's contract, the state extra is
     * 1 when plugged in and 0 when unplugged.
     */
    private final class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without a state extra are ignored rather than read as unplugged, since
            // getIntExtra would default to 0.
            if (!Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) || !intent.hasExtra("state")) {
                return;
            }

            int state = intent.getIntExtra("state", 0);
            // The context is cast to BaseMessageActivity to reach its wake lock, so the receiver
            // expects to be called with that activity.
            if (state == 1) {
                WakeLockUtil.release(((BaseMessageActivity) context).wakeLock);
            } else if (state == 0) {
                getContext();
                if (EarpieceController.getInstance().isEnabled()) {
                    BaseMessageActivity activity = (BaseMessageActivity) context;
                    WakeLockUtil.acquire(activity, activity.wakeLock);
                    // silenced stops ProximityListener from turning the speaker off and showing
                    // the ear tip on its next move away.
                    EarpieceController.silenced = true;
                    getContext();
                    EarpieceController.getInstance().setAudioMode(0);
                }
            }
        }
    }

    /**
     * Switches audio routing as the phone moves to and from the ear, acting only on transitions
     * tracked in isNear.
     */
    public final class ProximityListener implements SensorEventListener {

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // values[0] is the distance reading, and any value above 0 counts as far. For example,
            // a sensor reporting 0 then 5 produces one near transition and then one far
            // transition.
            float distance = event.values[0];
            getContext();
            // Does nothing when earpiece mode is off or the screen is off.
            if (!EarpieceController.getInstance().isEnabled() || WakeLockUtil.isScreenOff(getActivity())) {
                return;
            }

            boolean isSpeaker = AudioConfig.isSpeakerOn();
            float[] values = event.values;
            if (distance <= 0 && !isNear) {//靠近手机
                isNear = true;
                if (!isSpeaker) {
                    getContext();
                    EarpieceController.getInstance().setAudioMode(0);
                }
            } else if (distance > 0 && isNear) {//远离
                isNear = false;
                // Moving away acts only when the speaker is not already on and the headset path
                // has not set silenced. It then turns the speaker off and shows the ear tip.
                if (!isSpeaker && !EarpieceController.silenced) {
                    getContext();
                    EarpieceController.getInstance().setSpeakerOn(false);
                    EarTipHolder earTip = messageListView.earTipHolder;
                    earTip.icon.setImageResource(android.R.color.transparent);
                    earTip.text.setText(R.string.ear_to_audio_play);
                    earTip.tipView.setVisibility(View.VISIBLE);
                    earTip.tipView.setAlpha(1.0F);
                    // Removing the pending hide first restarts the 3000 ms timer, so repeated
                    // moves keep the tip up for 3 seconds after the last one instead of hiding it
                    // early.
                    earTip.handler.removeCallbacks(earTip.hideRunnable);
                    earTip.handler.postDelayed(earTip.hideRunnable, 3000L);
                }
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Called by the receipt observer to redraw receipts in the list.
     */
    public final void refreshReceipts() {
        messageListView.refreshReceipts();
    }

    public final InputPanel getInputPanel() {
        return inputPanel;
    }

    /**
     * Hook checked by sendMessage. Returning false makes every send return false without adding to
     * the list.
     */
    protected boolean isSendEnabled() {
        return true;
    }

    /**
     * Uses the same P2P-and-not-self guard as loadContactInfo. It reads contact as loadContactInfo
     * set it, which onActivityCreated calls first.
     */
    protected void refreshUserInfo() {
        if (sessionType != SessionTypeEnum.P2P || TextUtils.equals(account, NimKit.getAccount())) {
            return;
        }

        if (contact != null && !TextUtils.isEmpty(contact.getJobNo()) && contact.getOptTag() != 0) {
            long time = contact.getUpdateTag();

            // 60 * 1000 * 60 is 3,600,000 ms, one hour. A contact whose updateTag is older than
            // that, measured against currentTimeMillis, is refetched: updated 61 minutes ago
            // triggers a fetch, 59 minutes ago does not.
            if (System.currentTimeMillis() - time > 60 * 1000 * 60) {
                String jobNo = contact == null ? account : contact.getUserId();
                FNHttpClient.getUserInfo(jobNo, null);
            }
        } else {
            // Without a usable cached contact, the fetch is unconditional. It is keyed by the
            // session account when contact is null.
            String jobNo = contact == null ? account : contact.getUserId();
            FNHttpClient.getUserInfo(jobNo, null);
        }
    }

    /**
     * Empty hook that does nothing here.
     */
    public void onMessageCallback(IMMessage message) {

    }

    public final void resetMessageList() {
        messageListView.resetList();
    }

    /**
     * Reanchors the list on msg, scrolls to the bottom and sets state 2. onInputPanelExpand later
     * detects that state and resets the list with no anchor.
     */
    protected final void showMessage(IMMessage msg) {
        SessionContext sessionContext = new SessionContext(getActivity(), account, sessionType, this);
        messageListView.resetContext(sessionContext, msg, true);
        messageListView.scrollToBottom();
        messageListView.state = 2;
    }

    public final MessageListView getMessageListView() {
        return messageListView;
    }

    /**
     * Runs when addFriendStub inflates. The button found here sends its clicks to onClick.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        addFriendButton = (TextView) inflated.findViewById(R.id.btn_add_friend);
        addFriendButton.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread because it touches the button. An ApplyFriendEvent switches the
     * button to its applied state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFriendEvent(ApplyFriendEvent event) {
        showApplySentState();
    }

    /**
     * A message paired with its on-screen bounds, held in the static highlights list.
     */
    public static final class MessageHighlight {
        public Rect bounds;
        public IMMessage message;
    }

}
