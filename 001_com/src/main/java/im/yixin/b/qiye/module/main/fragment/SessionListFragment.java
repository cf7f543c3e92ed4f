/*
 * Runs the sessions tab of the main screen. It hosts a recent-contacts child fragment and shows
 * bars for a broken network, other logged-in clients and important notices. onInit wires the views
 * and registers the auth observers, which onDestroy unregisters. It then waits for the data-sync
 * event before building the child list, or builds it at once when the call reports sync already
 * done. Clicking an authorized corp team starts an HTTP transaction whose result comes back
 * through onReceiveRemote. There it is matched against the stored transaction before the team
 * session opens at a given message; remote events other than the two handled codes go to the
 * notice holder.
 */
package im.yixin.b.qiye.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.lib.widget.touch.DoubleClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.listview.ListItemHelper;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.search.GlobalSearchActivity;
import im.yixin.b.qiye.module.main.activity.MultiPortActivity;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.im.utils.PopupMenuHelper;
import im.yixin.b.qiye.module.main.model.MainTab;
import im.yixin.b.qiye.module.main.reminder.ReminderManager;
import im.yixin.b.qiye.module.recent.RecentContactCache;
import im.yixin.b.qiye.module.recent.RecentContactListener;
import im.yixin.b.qiye.module.recent.RecentContactsFragment;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.session.extension.DefaultCustomAttachment;
import im.yixin.b.qiye.module.session.formatter.TipMessageFormatter;
import im.yixin.b.qiye.module.session.helper.SessionRefreshHelper;
import im.yixin.b.qiye.module.team.tip.TipType;
import im.yixin.b.qiye.module.work.importantnotice.IMPNoticeHolder;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.EnterCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.nim.NimLoginSyncDataStatusObserver;
import im.yixin.b.qiye.nim.NotificationConfigHelper;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面会话列表页
 */
public class SessionListFragment extends MainTabFragment {

    // 离线消息
    private View statusNotifyBar;
    /**
     * Only set to the net-broken text, and only while statusNotifyBar is made visible.
     */
    private TextView statusDescLabel;

    // 多平台登录
    private View multiportNotifyBar;
    /**
     * Last list delivered by onlineClientsObserver, stored even when null or empty; the bar click
     * opens the first entry.
     */
    List<OnlineClient> onlineClients;
    /**
     * Shows list_next when multi-client push is on and no_notify_icon otherwise; set in onInit and
     * reset on one remote event in onReceiveRemote.
     */
    private ImageView multiportStatusIcon;

    private ImageView searchButton; // 搜索

    /**
     * Stays null until initRecentContacts runs after sync, so the double-click and tab-click
     * handlers check it before use.
     */
    RecentContactsFragment recentContactsFragment;

    private View sessionActionBar;

    /**
     * Made once in onInit; the null check stops a repeated onInit from building a second holder
     * over the same bar.
     */
    private IMPNoticeHolder impNoticeHolder;

    public SessionListFragment() {
        // The container id comes from the SESSIONS tab entry, tying this fragment to its slot in
        // the main screen.
        setContainerId(MainTab.SESSIONS.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Calling onCurrent here gives the first showing the same session refresh that later tab
        // switches get.
        onCurrent();
    }

    @Override
    public void onDestroy() {
        // Passes false so the same two observers registered in onInit are removed before the
        // fragment goes away.
        observeAuthEvents(false);
        super.onDestroy();
    }

    ImageView rightButton;

    @Override
    protected void onInit() {
        rightButton = findView(com.sysarix.lib.R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to this button, shifted 8dp left and 2dp down, with both
                // values converted to pixels.
                PopupMenuHelper.INSTANCE.expandMoreMenus(getActivity(), rightButton, -KyDisplayUtil.dp2px(8f), KyDisplayUtil.dp2px(2f));
            }
        });

        searchButton = findView(R.id.search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalSearchActivity.start(getActivity());
                // Swaps the default activity animation for a fade in and fade out.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // 网络出错，离线提示
        statusNotifyBar = getView().findViewById(R.id.status_notify_bar);
        statusDescLabel = (TextView) getView().findViewById(R.id.status_desc_label);
        // Hidden until statusObserver reports NET_BROKEN.
        statusNotifyBar.setVisibility(View.GONE);

        // 多平台登录提示
        multiportNotifyBar = getView().findViewById(R.id.multiport_notify_bar);
        multiportNotifyBar.setVisibility(View.GONE);
        multiportStatusIcon = (ImageView) multiportNotifyBar.findViewById(R.id.multiport_status_icon);
        multiportStatusIcon.setImageResource(NotificationConfigHelper.isMultiplyPushOpen() ? R.drawable.list_next : R.drawable.no_notify_icon);
        multiportNotifyBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no known other client there is no detail page to open, so the click does
                // nothing.
                if (onlineClients == null || onlineClients.isEmpty()) {
                    return;
                }
                MultiPortActivity.start(getActivity(), onlineClients.get(0));
            }
        });

        View impNoticeBar = getView().findViewById(R.id.imp_notice_bar);
        if (impNoticeHolder == null) {
            // The host activity must be a TActionBarActivity, because the cast would fail
            // otherwise.
            impNoticeHolder = new IMPNoticeHolder((TActionBarActivity) getActivity(), impNoticeBar);
            impNoticeHolder.init();
        }
        sessionActionBar = findView(R.id.session_list_action_bar);
        // 双击actionbar返回列表顶部
        sessionActionBar.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.OnDoubleClickListener() {

            @Override
            public void onDoubleClick() {
                if (recentContactsFragment != null && recentContactsFragment.listView != null) {
                    // Jumps to item 0 with offset 0, the top of the list.
                    ListItemHelper.scrollToPosition(recentContactsFragment.listView, 0, 0, null);
                }
            }
        }));

        // Registered after both notify bars are looked up, because the observer callbacks write to
        // those views.
        observeAuthEvents(true);

        // 等待同步数据完成
        boolean syncCompleted = NimLoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                initRecentContacts();
            }
        });
        // When the sync is already complete, the list is built right away instead of waiting for
        // the callback.
        if (syncCompleted) {
            initRecentContacts();
        }
    }

    /**
     * The register flag adds or removes both observers together, so onInit and onDestroy stay
     * symmetric.
     */
    private void observeAuthEvents(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    /**
     * 监听在线状态
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            LogUtil.info("user status change, code ==" + code.getValue());
            // Codes after which the SDK won't log in again by itself are skipped and leave the bar
            // as it is. Of the rest, only NET_BROKEN shows the bar.
            if (!code.wontAutoLogin()) {
                if (code == StatusCode.NET_BROKEN) {
                    statusNotifyBar.setVisibility(View.VISIBLE);
                    statusDescLabel.setText(R.string.net_broken);
                } else {
                    statusNotifyBar.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 监听多端在线
     */
    Observer<List<OnlineClient>> onlineClientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // The field is updated before any check, so the bar click always sees the latest list.
            SessionListFragment.this.onlineClients = onlineClients;
            if (onlineClients == null || onlineClients.size() == 0) {
                multiportNotifyBar.setVisibility(View.GONE);
                return;
            }
            multiportNotifyBar.setVisibility(View.VISIBLE);
            TextView descLabel = (TextView) multiportNotifyBar.findViewById(R.id.multiport_desc_label);
            // Only the first client's type picks the label; iOS and Android share the mobile text.
            // Any other type hides the bar while onlineClients stays set.
            switch (onlineClients.get(0).getClientType()) {
                case ClientType.Windows:
                    descLabel.setText(getString(R.string.multiport_logging) + getString(R.string.computer_version));
                    break;
                case ClientType.iOS:
                case ClientType.Android:
                    descLabel.setText(getString(R.string.multiport_logging) + getString(R.string.mobile_version));
                    break;
                case ClientType.Web:
                    descLabel.setText(getString(R.string.multiport_logging) + getString(R.string.web_version));
                    break;
                default:
                    multiportNotifyBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Session data is refreshed on every resume as well as in onCurrent.
        SessionRefreshHelper.refresh();
    }

    @Override
    public void onCurrentTabClicked() {
        if (recentContactsFragment == null || recentContactsFragment.listView == null) {
            return;
        }
        // Clicking the tab that is already shown scrolls to the first unread session.
        recentContactsFragment.scrollToFirstUnread();
    }

    /**
     * 初始化消息列表
     */
    private void initRecentContacts() {
        // A fresh instance each call; the reference is then replaced by whatever addFragment
        // returns. Without an activity, the unattached instance still receives the listener below.
        recentContactsFragment = new RecentContactsFragment();
        recentContactsFragment.setContainerId(R.id.messages_fragment);
        TActionBarActivity activity = (TActionBarActivity) getActivity();
        if (activity != null) {
            recentContactsFragment = (RecentContactsFragment) activity.addFragment(recentContactsFragment);
        }



        recentContactsFragment.listener = new RecentContactListener() {

            @Override
            public void onUnreadChanged(int unreadCount) {
                // Forwards the list's unread total to the reminder badge, with 0 as the second
                // count.
                ReminderManager.getInstance().updateUnreadCount(unreadCount, 0);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(getActivity(), recent.getContactId(), false);
                        break;
                    case Team:
                        // Authorized members of a corp team first call the enter-corp-team API
                        // behind a loading dialog; the session opens in onReceiveRemote. Session
                        // types other than P2P and Team fall through and do nothing.
                        if (CorpTeamHelper.isAuthMember(recent.getContactId())) {
                            LoadingDialog.showDialog(getActivity(), "", true);
                            enterCorpTeamTrans = FNHttpClient.enterCorpTeam(recent.getContactId());
                        } else  {
                            SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        }
                        break;
                }
            }

            @Override
            public String getAttachmentDigest(MsgAttachment attachment) {
                if (attachment instanceof DefaultCustomAttachment) {
                    // Custom attachments this build can't render get a fixed upgrade-prompt
                    // digest; every other attachment returns null.
                    return "未知消息:请升级到最新版本查看";
                }
                return null;
            }

            @Override
            public String getRecentMessageDigest(RecentContact recent) {
                String messageUuid = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<String>(1);
                uuids.add(messageUuid);
                // Blocking lookup of the recent message by its uuid, passed as a one-element list.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    // 带有远程扩展的消息按提示类型生成摘要
                    Map<String, Object> objType = msg.getRemoteExtension();
                    if (objType != null && !objType.isEmpty() && objType.get("type") != null){
                        // A remote extension with a "type" entry is expected to hold it as an Integer,
                        // with a HashMap "body". Messages without one fall back to their text content.
                        int type = (Integer) objType.get("type");
                        HashMap<String, Object> body = (HashMap<String, Object>) objType.get("body");
                        // The tip type id and body are formatted together with the session type of
                        // the recent contact.
                        return TipMessageFormatter.format(TipType.getTypeByid(type),body,recent.getSessionType());
                    }
                    if (!TextUtils.isEmpty(msg.getContent())) {
                        return msg.getContent();
                    }

                }
                // Reached when the message isn't found or has neither a typed extension nor text
                // content.
                return null;
            }

            @Override
            public void collectP2PContactIds() {
                // Gathers P2P contact ids from the shared recent-contact cache, keeping only those
                // SessionHelper says should be collected.
                List<RecentContact> recentContacts = RecentContactCache.instance.contacts;
                if (recentContacts.isEmpty()) {
                    return;
                }
                List<String> contactIds = new ArrayList<String>();
                for (RecentContact r : recentContacts) {
                    if (r.getSessionType() != SessionTypeEnum.P2P) {
                        continue;
                    }
                    if (SessionHelper.shouldCollectContact(r.getContactId())) {
                        contactIds.add(r.getContactId());
                    }
                }

            }
        };
    }

    /**
     * Holds the last enter-corp-team transaction so onReceiveRemote can pick out its own result.
     */
    private FNHttpsTrans enterCorpTeamTrans;

    @Override
    public void onCurrent() {
        super.onCurrent();
        SessionRefreshHelper.refresh();
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Events that arrive before onInit has set up the views are dropped.
        if (!inited()) {
            return;
        } else if (r.what == 10017) {
                if (multiportStatusIcon != null) {
                    multiportStatusIcon.setImageResource(NotificationConfigHelper.isMultiplyPushOpen() ? R.drawable.list_next : R.drawable.no_notify_icon);
                }
        } else if (r.what == 2146) {
            FNHttpsTrans result = (FNHttpsTrans) r.getObject();
            // same() ignores results for other transactions of this event kind, for example ones
            // sent from elsewhere.
            if (result.same(this.enterCorpTeamTrans)) {
                LoadingDialog.dismissDialog();
                if (result.isSuccess()) {
                    EnterCorpTeamReqInfo req = (EnterCorpTeamReqInfo) result.getReqData();
                    // Team id, message id and time tag come from the request data of the matched
                    // transaction, so the team session opens at that message.
                    SessionHelper.startTeamSessionAt(getActivity(), req.getTeamId(), req.getMsgId(), req.getTimetag());
                } else {
                    HttpResHintUtils.showHint(getContext(), result);
                }
            }

        } else {
            if (impNoticeHolder != null) {
                // Any other remote event is handed to the important-notice holder, if one exists.
                impNoticeHolder.onReceiveRemote(r);
            }
        }
    }
}
