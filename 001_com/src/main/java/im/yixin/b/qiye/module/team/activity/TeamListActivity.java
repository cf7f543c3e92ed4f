package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ItemTypes;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.viewholder.ContactViewHolder;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.qiye.R;

/**
 * My groups (我的群聊): the IM teams the user is in; a tap opens the team's chat.
 */
public class TeamListActivity extends TActionBarActivity implements AdapterView.OnItemClickListener {

    private ContactDataAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_list_activity);
        setTitle(R.string.func_team);
        final TextView emptyView = (TextView) findViewById(R.id.team_list_empty);
        ListView listView = (ListView) findViewById(R.id.team_list);
        adapter = new ContactDataAdapter(this, new ContactGroupStrategy(), new DataProvider(ItemTypes.TEAM)) {
            @Override
            protected void onPostLoad(boolean empty, String queryText, boolean all, int tState) {
                super.onPostLoad(empty, queryText, all, tState);
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        };
        adapter.addViewHolder(ItemTypes.TEAM, ContactViewHolder.class);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.load(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        if (item instanceof ContactItem) {
            SessionHelper.startTeamSession(this, ((ContactItem) item).getContact().getContactId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.terminateTask();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
