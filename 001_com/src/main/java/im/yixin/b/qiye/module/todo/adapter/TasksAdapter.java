/*
 * List adapter for Task items. All behavior comes from BaseListAdapter, and rows are built by the
 * given ViewHolderFactory.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.todo.data.Task;

import java.util.List;

public class TasksAdapter extends BaseListAdapter<Task> {
    public TasksAdapter(Context context, List<Task> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}
