package im.yixin.b.qiye.module.teamsns.activity;

import android.content.Context;
import android.content.Intent;

import im.yixin.b.qiye.module.teamsns.model.TSTopic;

/**
 * The feeds of one topic: the team's timeline asked for that topic only, titled with its name.
 */
public class TeamsnsTopicListActivity extends TeamSnsTimelineActivity {

    private static final String EXTRA_TOPIC = "topic";

    private TSTopic topic;

    /**
     * The flag its callers pass (always true) is not read by the page.
     */
    public static void start(Context context, TSTopic topic, boolean fromTopic) {
        Intent intent = new Intent(context, TeamsnsTopicListActivity.class);
        intent.putExtra(EXTRA_TOPIC, topic);
        context.startActivity(intent);
    }

    @Override
    protected void getCustomIntentData(Intent intent) {
        topic = (TSTopic) intent.getSerializableExtra(EXTRA_TOPIC);
        setTitle(topic.getName());
    }

    @Override
    protected long getTopicId() {
        return topic.getId();
    }

    @Override
    public boolean isMainPage() {
        return false;
    }
}
