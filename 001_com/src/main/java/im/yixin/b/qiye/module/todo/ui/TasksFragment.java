package im.yixin.b.qiye.module.todo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.todo.FilterType;
import im.yixin.b.qiye.module.todo.adapter.AudioViewHolder;
import im.yixin.b.qiye.module.todo.adapter.TasksAdapter;
import im.yixin.b.qiye.module.todo.adapter.TextViewHolder;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.todo.data.source.LabelsManager;
import im.yixin.b.qiye.module.todo.data.source.TasksRemote;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.DeleteTaskTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskLabelsTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面需要在{@link im.yixin.b.qiye.module.todo.ui.TodoFragment}父容器下
 */
public class TasksFragment extends TFragment implements ViewHolderFactory {

    protected ListView mTasksListView;
    protected TasksAdapter mTasksAdapter;
    private TextView mEmptyView;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Set at the end of onViewCreated. Until then refreshTasks drops its input, because the list,
     * the empty view and the adapter are not built yet.
     */
    private boolean mInit;
    /**
     * The latest request this fragment started. A new delete or classify overwrites it, so
     * onReceiveRemote only acts on the reply to the newest one.
     */
    private FNHttpsTrans mFNHttpsTrans;
    /**
     * The task picked through the long-press classify item. onActivityResult reads it again when
     * the chosen label comes back.
     */
    private Task mRetypeTask;

    public static TasksFragment newInstance() {
        Bundle bundle = new Bundle();
        TasksFragment fragment = new TasksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_tasks, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTasksListView = findView(R.id.task_list);
        // setOnScrollListener only stores the listener and it is attached only here, so it must be
        // set before the view is created to take effect.
        if (mOnScrollListener != null) {
            mTasksListView.setOnScrollListener(mOnScrollListener);
        }

        mTasksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Task task = (Task) parent.getItemAtPosition(position);
                TaskDetailActivity.start(parent.getContext(), task.getId());
            }
        });
        mTasksListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Task task = (Task) parent.getItemAtPosition(position);
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
                actionSheetDialog.setCancelable(true);
                actionSheetDialog.setCanceledOnTouchOutside(true);
                actionSheetDialog.setHeaderTitle("");
                // Completed tasks get no classify item, so their sheet offers only delete and
                // cancel.
                if (!task.complete()) {
                    actionSheetDialog.addItem("分类", new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                            // Kept so onActivityResult knows which task to relabel.
                            mRetypeTask = task;
                            Label label = null;
                            if (task.getLabelIds() != null) {
                                List<Long> taskLabelIds = task.getLabelIds();
                                if (taskLabelIds.size() > 0) {
                                    // Only the first label id is used to preselect a label in the
                                    // picker. With a null or empty id list, null is passed.
                                    label = LabelsManager.getInstance().getLabel(taskLabelIds.get(0));
                                }
                            }

                            LabelsListActivity.start(TasksFragment.this, label);
                        }
                    });
                }
                actionSheetDialog.addItem("删除", new ActionSheetDialog.ActionSheetItemListener() {
                    @Override
                    public void onClick() {
                        // Deletion is allowed only when the task's sender, turned into a string,
                        // equals the signed-in user id. Anyone else gets a toast instead of the
                        // confirm dialog.
                        if (TextUtils.equals(String.valueOf(task.getSender()), AccountHelper.getUserId())) {
                            ConfirmDialog confirmDialog = ConfirmDialog.create(getActivity(), "", "待办删除则不可恢复，确定删除该待办？", false, new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void doOkAction() {
                                    LoadingDialog.showLoading(getActivity(), "", true);
                                    // The loading dialog stays up until onReceiveRemote sees the
                                    // DeleteTaskTrans that matches this stored request.
                                    mFNHttpsTrans = TasksRemote.deleteTask(task.getId());
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            });
                            confirmDialog.show();
                        } else {
                            ToastUtil.showToast(getActivity(), "非本人创建的待办不支持删除");
                        }
                    }
                });
                // The cancel item has no listener attached.
                actionSheetDialog.addItem("取消", null);
                actionSheetDialog.show();
                return true;
            }
        });
        mEmptyView = findView(R.id.empty);
        mTasksListView.setEmptyView(mEmptyView);

        // The adapter starts with an empty list, and this fragment is passed as the
        // ViewHolderFactory that chooses the holder for each row.
        mTasksAdapter = new TasksAdapter(view.getContext(), new ArrayList<Task>(), this);
        mTasksListView.setAdapter(mTasksAdapter);

        mInit = true;

        // Asking the parent to refresh here fills the list even if the parent pushed tasks before
        // mInit was true, since refreshTasks ignored those calls.
        Fragment parent = getParentFragment();
        if (parent instanceof TodoFragment) {
            ((TodoFragment) parent).updateTasks();
        }
    }

    /**
     * Replaces the contents of the adapter's own item list in place and then redraws; the adapter
     * object itself is kept.
     */
    protected void notifyDataSetChanged(List<Task> tasks) {
        mTasksAdapter.getItems().clear();
        mTasksAdapter.getItems().addAll(tasks);
        mTasksAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled. The returned "label" extra is applied to
        // mRetypeTask, so both must be present at this point.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Label label = (Label) data.getSerializableExtra("label");
            LoadingDialog.showLoading(getContext(), "", true);
            mFNHttpsTrans = FNHttpClient.setTaskLabel(mRetypeTask.getId(), label.getId());

        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // Reads the adapter's items, so position must lie within the list last passed to
        // notifyDataSetChanged.
        Task task = mTasksAdapter.getItems().get(position);
        // content type 2 is an audio message
        if (task.getContentType() == 2) {
            return AudioViewHolder.class;
        } else {
            return TextViewHolder.class;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct holder classes viewHolderAtPosition can return, which
        // is two: audio and text.
        return 2;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Each branch casts the payload to the transaction type tied to its what value. It acts
        // only when that transaction is the one stored in mFNHttpsTrans, so replies to requests
        // this fragment did not start leave the loading dialog alone.
        if (r.what == 2133) {
            DeleteTaskTrans trans = (DeleteTaskTrans) r.getObject();
            if (trans.same(mFNHttpsTrans)) {
                LoadingDialog.dismissLoading();
                if (trans.isSuccess()) {
                    ToastUtil.showToast(getActivity(), "删除成功");
                } else {
                    HttpResHintUtils.showHint(getActivity(), trans);
                }
            }
        } else if (r.what == 2139) {
            SetTaskLabelsTrans trans = (SetTaskLabelsTrans) r.getObject();
            if (trans.same(mFNHttpsTrans)) {
                LoadingDialog.dismissLoading();
                if (trans.isSuccess()) {
                    ToastUtil.showToast(getActivity(), "修改成功");
                } else {
                    HttpResHintUtils.showHint(getActivity(), trans);
                }
            }
        }
    }

    /**
     * Called by the parent with tasks that are already filtered and sorted, and dropped before
     * mInit is set. completed is checked first: when it is true the completed tip is shown
     * whatever filterType is. For example, completed false with Assigned gives the tip for tasks
     * assigned to others. A filter value that the switch does not match leaves the tip empty.
     */
    public void refreshTasks(List<Task> tasks, boolean completed, FilterType filterType) {
        if (mInit) {
            String tip = "";

            if (completed) {
                tip = "暂无已完成待办";
            } else {
                switch (filterType) {
                    case All:
                        tip = "添加一个待办，让工作不再遗漏";
                        break;
                    case Unassign:
                        tip = "暂无自己创建待执行的待办";
                        break;
                    case Assigned:
                        tip = "暂无分派给他人的待办";
                        break;
                    case Assign:
                        tip = "暂无他人分派给您的待办";
                        break;
                    case Copy:
                        tip = "暂无他人抄送给您的待办";
                        break;
                }
            }
            mEmptyView.setText(tip);
            // The top drawable follows the same completed flag, so the completed list and the
            // other lists show different empty pictures.
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, completed ? R.drawable.im_done_kongtai : R.drawable.im_blank_kongtai, 0, 0);
            notifyDataSetChanged(tasks);
        }
    }
}
