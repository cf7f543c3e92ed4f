package im.yixin.b.qiye.module.teamsns.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.teamsns.adapter.TopicItemAdapter;
import im.yixin.b.qiye.module.teamsns.cache.TopicListCache;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.network.http.res.TSGetTopicListResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetTopicListTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's topics. In scan mode a topic opens its feeds; otherwise the screen picks a topic for a
 * new post (the one in use is checked, and a first row drops the topic) and returns it as "topics".
 * The list shows the cached topics and is fetched again on opening (remote 2046).
 */
public class TeamSnsTopicsActivity extends TActionBarActivity {

    private static final String EXTRA_SCAN_MODE = "scan_mode";

    private static final String EXTRA_TOPIC_ID = "topic_id";

    public boolean isScanMode;

    private long selectedTopicId;

    private final List<TSTopic> topics = new ArrayList<>();

    private TopicItemAdapter adapter;

    public static void start(Context context, boolean isScanMode) {
        Intent intent = new Intent(context, TeamSnsTopicsActivity.class);
        intent.putExtra(EXTRA_SCAN_MODE, isScanMode);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode, long topicId, boolean isScanMode) {
        Intent intent = new Intent(activity, TeamSnsTopicsActivity.class);
        intent.putExtra(EXTRA_SCAN_MODE, isScanMode);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teamsns_topics_activity);
        isScanMode = getIntent().getBooleanExtra(EXTRA_SCAN_MODE, true);
        selectedTopicId = getIntent().getLongExtra(EXTRA_TOPIC_ID, -1);
        RecyclerView listView = (RecyclerView) findViewById(R.id.topic_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicItemAdapter(this, topics);
        listView.setAdapter(adapter);
        showTopics(TopicListCache.getInstance().getCacheList());
        TeamsnsProtocol.getInstance().getFeedTopicsList();
    }

    private void showTopics(List<TSTopic> list) {
        topics.clear();
        if (!isScanMode) {
            topics.add(TSTopic.createCancelItem());
        }
        if (list != null) {
            topics.addAll(list);
        }
        for (TSTopic topic : topics) {
            topic.isChecked = !isScanMode && topic.getId() != null && topic.getId() == selectedTopicId;
        }
        adapter.notifyDataSetChanged();
    }

    public void onListItemClick(int position, TSTopic topic) {
        Intent data = new Intent();
        if (!TSTopic.isCancelItem(topic)) {
            data.putExtra("topics", topic);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.what == 2046 && remote.getObject() instanceof TSGetTopicListTrans) {
            TSGetTopicListTrans trans = (TSGetTopicListTrans) remote.getObject();
            if (trans.isSuccess() && trans.getResData() instanceof TSGetTopicListResInfo) {
                List<TSTopic> list = ((TSGetTopicListResInfo) trans.getResData()).getTopics();
                TopicListCache.getInstance().updateCache(list);
                showTopics(TopicListCache.getInstance().getCacheList());
            }
        }
    }
}
