package im.yixin.b.qiye.module.todo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

/**
 * A new task (in the label the task list shows, unless that is a system one; the user its sender and, with no other,
 * its receiver) or the text of a task being edited; done sends it as a change of the task (FNHttpClient.changeTask)
 * and closes once the server took it.
 */
public class CommitTaskActivity extends TActionBarActivity {

    private Task mTask;
    private EditText mContentView;
    private FNHttpsTrans mFNHttpsTrans;

    /** a new task in the given label */
    public static void start(Context context, long labelId) {
        Intent intent = new Intent(context, CommitTaskActivity.class);
        intent.putExtra("label_id", labelId);
        context.startActivity(intent);
    }

    /** edits the task */
    public static void start(Context context, Task task) {
        Intent intent = new Intent(context, CommitTaskActivity.class);
        intent.putExtra("task", task);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_todo_commit_task);
        mContentView = findView(R.id.commit_task_content);

        mTask = (Task) getIntent().getSerializableExtra("task");
        if (mTask == null) {
            setTitle(R.string.todo_commit_new_title);
            mTask = new Task();
            long userId = Long.parseLong(AccountHelper.getUserId());
            mTask.setSender(userId);
            List<Long> receivers = new ArrayList<>();
            receivers.add(userId);
            mTask.setReceivers(receivers);
            long labelId = getIntent().getLongExtra("label_id", SystemLabelType.All.id);
            if (!SystemLabelType.isSystemLabel(labelId)) {
                List<Long> labelIds = new ArrayList<>();
                labelIds.add(labelId);
                mTask.setLabelIds(labelIds);
            }
        } else {
            setTitle(R.string.todo_commit_edit_title);
            mContentView.setText(mTask.getContent());
        }

        ActionBarHelper.addTextButton(this, R.string.todo_commit_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String content = mContentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mTask.setContent(content);
        LoadingDialog.show(this, "", true);
        mFNHttpsTrans = FNHttpClient.changeTask(mTask);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.what == 2132) {
            FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
            if (trans.same(mFNHttpsTrans)) {
                LoadingDialog.dismiss();
                if (trans.isSuccess()) {
                    finish();
                } else {
                    HttpResHintUtils.showHint(this, trans);
                }
            }
        }
    }
}
