package im.yixin.b.qiye.module.todo.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.todo.adapter.UserAdapter;
import im.yixin.b.qiye.module.todo.adapter.UserViewHolder;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The people of a task (its receivers or copyers) by user id, one row each, with a text in place
 * of the list when there is nobody.
 */
public class UsersFragment extends TFragment implements ViewHolderFactory {

    private final List<Long> mUsers = new ArrayList<>();
    private String mEmptyText = "";
    private UserAdapter mUserAdapter;
    private TextView mEmptyView;

    public static UsersFragment newInstance() {
        UsersFragment instance = new UsersFragment();
        instance.setArguments(new Bundle());
        instance.setContainerId(R.id.users_container);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_users, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView) findView(R.id.users_list);
        mEmptyView = (TextView) findView(R.id.users_empty);
        mUserAdapter = new UserAdapter(getContext(), mUsers, this);
        listView.setAdapter(mUserAdapter);
        listView.setEmptyView(mEmptyView);
        mEmptyView.setText(mEmptyText);
    }

    /** Shows these users, or the empty text when there are none. */
    public void update(List<Long> users, String emptyText) {
        mUsers.clear();
        mUsers.addAll(users);
        mEmptyText = emptyText;
        if (mUserAdapter != null) {
            mEmptyView.setText(emptyText);
            mUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return UserViewHolder.class;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean enabled(int position) {
        return false;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
