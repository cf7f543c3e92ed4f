/*
 * Shows the recent-conversation list from the NIM SDK, plus a banner when the account is logged in
 * on another client. initListeners creates the adapter over recentContacts and then calls
 * registerObservers(true). That call starts the recent-contacts query and subscribes to SDK
 * events; onDestroy unsubscribes through the same method. The query callback appends results. The
 * recent-contact observer replaces entries that match on contact id and session type, then
 * re-sorts the list. Both paths refresh the same adapter. A tapped item is passed to b_2.a with
 * its contact id, and the overload used depends on the session type.
 */
package com.torrelia.im.im.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.a_2;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;
import com.torrelia.im.im.adapter.ConversationAdapter;
import com.sysarix.lib.util.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.module.session.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表
 */
public class ConversationFragment extends BaseFragment implements a_2.a{
    private View multipleView;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter's constructor. Every change made to it here is followed by
     * notifyDataSetChanged.
     */
    private List<RecentContact> recentContacts = new ArrayList<>();
    /**
     * Holds the last list reported by otherClientsObserver, which may be null.
     */
    private List<OnlineClient> onlineClients;

    private ConversationAdapter adapter;
    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected final void initViews() {
        multipleView = findView(R.id.multiple_view);
        recyclerView = (RecyclerView) findView(R.id.recycler);
    }

    @Override
    protected final void initListeners() {
        adapter = new ConversationAdapter(recentContacts);
        // Makes this fragment the adapter's a_2.a listener, so item taps arrive at a(a_2, int)
        // below.
        adapter.a_4 = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Registered only after the adapter exists. The query callback and the observers call
        // adapter.notifyDataSetChanged, which would fail on a null adapter if they fired earlier.
        registerObservers(true);
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void loadData() {

    }

    /**
     * 查询最近联系人列表的回调
     * 目的：获取当前聊天列表，进行显示
     */
    RequestCallback<List<RecentContact>> queryCallback = new RequestCallback<List<RecentContact>>() {
        @Override
        public void onSuccess(List<RecentContact> result) {
            // Results are appended to existing items, not swapped in. A null result leaves both
            // the list and the screen unchanged.
            if (result != null) {
                recentContacts.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int code) {
            LogUtil.log("kekegdsz", "onFailed");
        }

        @Override
        public void onException(Throwable exception) {
            LogUtil.log("kekegdsz", "onException");
        }
    };

    /**
     * 监听会话消息删除
     */
    Observer<RecentContact> recentContactDeletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact messageItem) {
            LogUtil.log("kekegdsz", "会话消息有被删除");
        }
    };

    /**
     * 监听会话中消息发生改变
     */
    Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            LogUtil.log("kekegdsz", "会话中消息发生改变");
        }
    };


    /**
     * 最近联系人变化时，替换列表中相同会话的项，重新排序并刷新界面
     */
    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            // For each changed contact, a linear scan finds an entry with the same contact id and
            // session type. That entry is removed and the new object is appended. Example:
            // [A(P2P), B(Team)] with an update for A becomes [B, A] before sorting.
            for (RecentContact r : messages) {
                int index = -1;
                for (int i = 0; i < recentContacts.size(); i++) {
                    RecentContact item = recentContacts.get(i);
                    if (r.getContactId().equals(item.getContactId()) && r.getSessionType() == item.getSessionType()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    recentContacts.remove(index);
                }
                recentContacts.add(r);
            }

            // Sorting is skipped only for an empty list; the adapter is refreshed in either case.
            if (recentContacts.size() != 0) {
                Collections.sort(recentContacts, recentContactComparator);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 最近联系人排序
     */
    private static Comparator<RecentContact> recentContactComparator = new Comparator<RecentContact>() {
        @Override
        public int compare(RecentContact o1, RecentContact o2) {
            // Only the lowest bit of each tag is compared. Tags 3 and 2 give 1 - 0 = 1 > 0, so o1
            // sorts first. With equal bits, the later time sorts first: times 2000 and 1000 give
            // 1000 > 0, which returns -1. Returning -1/0/1 from the long difference avoids
            // truncating it to int.
            long result = (o1.getTag() & 1L) - (o2.getTag() & 1L);
            if (result != 0) { // 优先排序逻辑： 第一：是否置顶；第二：时间前后
                return (result > 0) ? (-1) : 1;
            } else {
                result = o1.getTime() - o2.getTime();
                return result == 0 ? 0 : ((result > 0) ? (-1) : 1);
            }
        }
    };

    /**
     * 在线状态变化
     */
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            im.yixin.b.qiye.common.util.log.a_2.a("user status change, code ==" + statusCode.getValue());
            if (!statusCode.wontAutoLogin()) {
                StatusCode netBroken = StatusCode.NET_BROKEN;
            }
        }
    };

    /**
     * 查看是否有在其他端登录
     */
    Observer<List<OnlineClient>> otherClientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // Stored before the checks so the field always mirrors the latest report, including
            // null.
            ConversationFragment.this.onlineClients = onlineClients;
            if (onlineClients == null || onlineClients.size() == 0) {
                multipleView.setVisibility(View.GONE);
            } else {
                multipleView.setVisibility(View.VISIBLE);
                TextView textView = (TextView) multipleView.findViewById(R.id.multiport_desc_label);
                //header
                OnlineClient onlineClient = onlineClients.get(0);
                switch (onlineClient.getClientType()) {
                    case ClientType.Web:
                        textView.setText(getString(R.string.multiport_logging) + getString(R.string.web_version));
                        break;
                    case ClientType.Windows:
                        textView.setText(getString(R.string.multiport_logging) + getString(R.string.computer_version));
                        break;
                    case ClientType.Android:
                    case ClientType.iOS:
                        textView.setText(getString(R.string.multiport_logging) + getString(R.string.mobile_version));
                        break;
                    // Client types other than the four listed hide the banner, even though another
                    // client is online.
                    default:
                        multipleView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    };

    /**
     * Issues the recent-contacts query, whose result goes to queryCallback. Each observer below is
     * then subscribed when register is true and removed when it is false. Removal needs the same
     * observer instance, which is why each observer is kept in a field.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(queryCallback);
        /**
         * 多端同步，当该EventHandler收到消息后，说明有其他端登陆。
         */
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(otherClientsObserver, register);

        /**
         * 监听网络连接状态
         */
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);

        /**
         * 注册监听，监听最近联系人列表，包括新消息、删除会话、会话已读等。
         */
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);

        /**
         * 监听消息状态的变化，例如从：发送->已发送或id变更等
         */
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, register);

        /**
         * 注册监听，监听会话消息删除
         */
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(recentContactDeletedObserver, register);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before super.onDestroy, so no SDK event reaches the adapter or multipleView
        // of a destroyed fragment.
        registerObservers(false);
        super.onDestroy();
    }

    //item的点击事件监听
    @Override
    public final void a(a_2 adapter, int position) {
        // The item is cast to RecentContact because the adapter was built from recentContacts.
        final RecentContact recent = (RecentContact) adapter.a(position);
        // Only P2P and Team sessions lead to a call; any other session type matches no case and
        // the tap is ignored. P2P uses the overload with an extra false argument.
        switch (recent.getSessionType()) {
            case P2P:
                b_2.a(getActivity(), recent.getContactId(), false);
                break;
            case Team:
                b_2.a(getActivity(), recent.getContactId());
                break;
        }
    }
}
