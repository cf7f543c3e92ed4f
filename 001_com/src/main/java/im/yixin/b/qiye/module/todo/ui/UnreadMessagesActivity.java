package im.yixin.b.qiye.module.todo.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.model.dao.table.TaskMessageTable;
import im.yixin.b.qiye.module.todo.adapter.MessageAdapter;
import im.yixin.b.qiye.module.todo.adapter.MessageViewHolder;
import im.yixin.b.qiye.module.todo.data.Message;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.qiye.R;

/**
 * The task messages not read yet (the task_message table), newest first; a tap opens the message's task and tells
 * the server the message is read.
 */
public class UnreadMessagesActivity extends TActionBarActivity {

    private final List<Message> messages = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UnreadMessagesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_todo_unread_messages);
        setTitle(R.string.todo_unread_messages_title);

        loadMessages();
        ListView listView = findView(R.id.unread_messages_list);
        listView.setAdapter(new MessageAdapter(this, messages, new ViewHolderFactory() {
            @Override
            public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
                return MessageViewHolder.class;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public boolean enabled(int position) {
                return true;
            }
        }));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                FNHttpClient.setTaskMsgRead(message.getTaskId(), true, message.getType() == Message.TYPE_MY_TASK);
                TaskDetailActivity.start(UnreadMessagesActivity.this, message.getTaskId());
            }
        });
    }

    private void loadMessages() {
        Cursor cursor = new AppDbProvider().query(MatchURI.TASK_UNREAD_MESSAGES, null, null, null,
                TaskMessageTable.Columns.TIME + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Message message = new Message();
                message.setId(cursor.getLong(cursor.getColumnIndex(TaskMessageTable.Columns.ID)));
                message.setContent(cursor.getString(cursor.getColumnIndex(TaskMessageTable.Columns.CONTENT)));
                message.setUserId(cursor.getLong(cursor.getColumnIndex(TaskMessageTable.Columns.USER_ID)));
                message.setTime(cursor.getLong(cursor.getColumnIndex(TaskMessageTable.Columns.TIME)));
                message.setTaskId(cursor.getLong(cursor.getColumnIndex(TaskMessageTable.Columns.TASK_ID)));
                message.setOperate(cursor.getInt(cursor.getColumnIndex(TaskMessageTable.Columns.OPERATE)));
                message.setTaskContentType(cursor.getInt(cursor.getColumnIndex(TaskMessageTable.Columns.TASK_CONTENT_TYPE)));
                message.setState(cursor.getInt(cursor.getColumnIndex(TaskMessageTable.Columns.STATE)));
                message.setType(cursor.getInt(cursor.getColumnIndex(TaskMessageTable.Columns.TYPE)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
