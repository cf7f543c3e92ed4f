package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.adapter.AbstractComAdapter;
import com.sysarix.kuasheng.host.Gateway;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.adapter.item.CustomLabelDetailRvAdapter;
import com.torrelia.workcircle.ui.activity.WorkCircleCustomLabelDetailListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the post screen, people picked for a post are saved as a label, which the next
 * post offers; a label opened from there is renamed, given a member, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCircleLabelsTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    private static Activity whoCanSee() throws Exception {
        Activity post = CircleUi.post(CircleUi.myFeed(), "发文字");
        CircleUi.settle(() -> CoreUi.texts(post).contains("发布"));
        CircleUi.tap(post, "部分可见（选中的人可见）");
        CircleUi.settle(() -> CoreUi.texts(post).contains("后端同事(1)"));
        return post;
    }

    @Test
    public void peoplePickedAreSavedAsALabel() throws Exception {
        Activity post = whoCanSee();
        CircleUi.tap(post, "添加人员");
        Activity picker = Start.follow(post);
        CircleUi.settle(() -> CoreUi.texts(picker).contains("李娜"));
        CircleUi.tap(picker, "李娜");
        CircleUi.tap(picker, "完成");
        CircleUi.settle(() -> CoreUi.dialogWith(R.id.edt_work_circle_save_label) != null);
        Dialog save = CoreUi.dialogWith(R.id.edt_work_circle_save_label);
        ((EditText) save.findViewById(R.id.edt_work_circle_save_label)).setText("招聘组");
        assertTrue(CoreUi.tapInDialogs("保存"));
        Gateway gateway = Gateway.shared();
        CircleUi.settle(() -> gateway.find("communityLabels", "labelName", "招聘组") != null);
        JsonObject label = gateway.find("communityLabels", "labelName", "招聘组");
        assertEquals("[10002]", label.get("imUserIds").toString());

        CircleUi.startedAgain(post);
        CircleUi.settle(() -> CoreUi.texts(post).contains("招聘组(1)"));
        assertTrue(CoreUi.texts(post).toString(), CoreUi.texts(post).contains("李娜-招聘专员"));
    }

    @Test
    public void aLabelIsRenamedGivenAMemberAndDeleted() throws Exception {
        Activity post = whoCanSee();
        androidx.recyclerview.widget.RecyclerView rows = post.findViewById(R.id.rvVisiblePersonnel);
        rows.getChildAt(1).findViewById(R.id.ivRight).performClick(); // 后端同事's arrow
        CircleUi.settle(() -> shadowOf(post.getApplication()).peekNextStartedActivity() != null
                || shadowOf(post).peekNextStartedActivity() != null);
        Activity edit = Start.follow(post);
        assertEquals(WorkCircleCustomLabelDetailListActivity.class, edit.getClass());
        CircleUi.settle(() -> CoreUi.texts(edit).contains("王强-后端工程师"));
        EditText name = edit.findViewById(R.id.etLabelName);
        assertEquals("后端同事", name.getText().toString());

        name.setText("技术同事");
        CircleUi.tap(edit, "添加成员");
        Activity picker = Start.follow(edit);
        CircleUi.settle(() -> CoreUi.texts(picker).contains("李娜"));
        CircleUi.tap(picker, "李娜");
        CircleUi.tap(picker, "完成");
        CircleUi.settle(() -> CoreUi.texts(edit).contains("李娜-招聘专员"));
        CircleUi.tap(edit, "确定");
        Gateway gateway = Gateway.shared();
        CircleUi.settle(() -> gateway.find("communityLabels", "labelName", "技术同事") != null);
        assertEquals(2, gateway.find("communityLabels", "labelName", "技术同事").getAsJsonArray("imUserIds").size());

        Activity again = whoCanSee();
        androidx.recyclerview.widget.RecyclerView rows2 = again.findViewById(R.id.rvVisiblePersonnel);
        assertTrue(CoreUi.texts(again).toString(), CoreUi.texts(again).contains("技术同事(2)"));
        rows2.getChildAt(1).findViewById(R.id.ivRight).performClick();
        Activity edit2 = Start.follow(again);
        CircleUi.settle(() -> CoreUi.texts(edit2).contains("删除标签"));
        CircleUi.tap(edit2, "删除标签");
        assertTrue(CoreUi.tapInDialogs("删除"));
        CircleUi.settle(() -> gateway.find("communityLabels", "labelId", 1) == null);
        assertNull(gateway.find("communityLabels", "labelId", 1));
    }

    @Test
    public void aTipFooterShowsItsTip() {
        CustomLabelDetailRvAdapter adapter = new CustomLabelDetailRvAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setHasFooterView(true, 2);
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), AbstractComAdapter.TYPE_FOOTER);
        adapter.onBindViewHolder(footer, 0);
        assertEquals("请输入更精准的关键词进行搜索",
                ((TextView) footer.itemView.findViewById(com.sysarix.kuasheng.common.ui.R.id.no_more)).getText().toString());
    }
}
