package im.yixin.b.qiye.module.recent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.helper.ContactNameResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The recent sessions list of the sessions tab: the IM client's recent contacts (RecentContactCache), sessions set
 * on top first (their "sort_time"), then the newest; each with its name, the digest of its last message, its time
 * and unread count. It follows the client's changes, tells its listener the total unread count, and jumps to the
 * next session with unread messages.
 */
public class RecentContactsFragment extends TFragment {
    public ListView listView;
    public RecentContactListener listener;

    private final List<RecentContact> items = new ArrayList<>();
    private final RecentAdapter adapter = new RecentAdapter();

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            for (RecentContact r : changed) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    RecentContact old = items.get(i);
                    if (old.getSessionType() == r.getSessionType() && TextUtils.equals(old.getContactId(), r.getContactId())) {
                        items.remove(i);
                    }
                }
                items.add(r);
            }
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(items.get(position));
                }
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                items.clear();
                if (result != null) {
                    items.addAll(result);
                }
                refresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // The colleagues' names came in again (the contacts cache was filled).
        if (remote.what == 3000 && remote.action == 3002) {
            adapter.notifyDataSetChanged();
        }
    }

    private void refresh() {
        Collections.sort(items, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact l, RecentContact r) {
                long lt = RecentContactHolder.getTimetag(l.getExtension());
                long rt = RecentContactHolder.getTimetag(r.getExtension());
                if (lt != rt) {
                    return lt > rt ? -1 : 1;
                }
                return l.getTime() == r.getTime() ? 0 : (l.getTime() > r.getTime() ? -1 : 1);
            }
        });
        RecentContactCache.instance.contacts.clear();
        RecentContactCache.instance.contacts.addAll(items);
        adapter.notifyDataSetChanged();
        int unread = 0;
        for (RecentContact r : items) {
            unread += r.getUnreadCount();
        }
        if (listener != null) {
            listener.onUnreadChanged(unread);
            listener.collectP2PContactIds();
        }
    }

    /** Jumps to the next session with unread messages after the first one shown, from the top again past the last. */
    public void scrollToFirstUnread() {
        if (listView == null || items.isEmpty()) {
            return;
        }
        int first = listView.getFirstVisiblePosition();
        for (int step = 1; step <= items.size(); step++) {
            int i = (first + step) % items.size();
            if (items.get(i).getUnreadCount() > 0) {
                listView.setSelection(i);
                return;
            }
        }
    }

    private String digest(RecentContact recent) {
        String digest = null;
        if (listener != null) {
            if (recent.getAttachment() != null) {
                digest = listener.getAttachmentDigest(recent.getAttachment());
            }
            if (digest == null) {
                digest = listener.getRecentMessageDigest(recent);
            }
        }
        return digest != null ? digest : recent.getContent();
    }

    private class RecentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
            }
            RecentContact recent = items.get(position);
            String title = ContactNameResolver.getDisplayName(recent.getContactId(), recent.getSessionType());
            if (recent.getUnreadCount() > 0) {
                title = title + " (" + recent.getUnreadCount() + ")";
            }
            ((TextView) row.getChildAt(0)).setText(title + "  " + DateFormatUtil.format(recent.getTime(), "MM-dd HH:mm"));
            ((TextView) row.getChildAt(1)).setText(digest(recent));
            return row;
        }
    }
}
