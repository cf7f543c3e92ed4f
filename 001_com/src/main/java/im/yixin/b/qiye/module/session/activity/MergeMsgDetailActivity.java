package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.session.helper.MergeMsgHelper;
import im.yixin.b.qiye.network.http.res.MergeMsg;
import im.yixin.b.qiye.network.http.res.MergeMsgsInfo;
import im.yixin.qiye.R;

import java.util.List;

/**
 * The messages of a merged (forwarded together) message, one row each: its sender and its line;
 * the title is the merged message's title. Opened from a chat or (fromFavor) from the favourites:
 * the screen is the same.
 */
public class MergeMsgDetailActivity extends TActionBarActivity {
    private static final String EXTRA_DATA = "EXTRA_DATA";

    public static void start(Context context, MergeMsgsInfo info, boolean fromFavor) {
        Intent intent = new Intent(context, MergeMsgDetailActivity.class);
        intent.putExtra(EXTRA_DATA, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_msgs_detail);
        MergeMsgsInfo info = (MergeMsgsInfo) getIntent().getSerializableExtra(EXTRA_DATA);
        setTitle(info.getTitle());
        final List<MergeMsg> msgs = info.getData();
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return msgs == null ? 0 : msgs.size();
            }

            @Override
            public Object getItem(int position) {
                return msgs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.favor_item_merge, parent, false);
                }
                MergeMsg msg = msgs.get(position);
                ((TextView) view.findViewById(R.id.key)).setText(msg.getNa() + ":");
                MoonUtil.identifyFaceExpression(MergeMsgDetailActivity.this, view.findViewById(R.id.value),
                        MergeMsgHelper.getSummary(msg), 0);
                return view;
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
