/*
 * Shared row for task lists. inflate finds the common widgets and fills the content container with
 * the subclass layout. refresh draws the check box, unread dot, deadline, completion count, alarm,
 * comment count and priority from a Task. Tapping the check box runs checkReceivers, which hands
 * off to the subclass's onTaskComplete. Subclasses must call super in both inflate and refresh,
 * because the fields here are assigned in inflate and the click listener and select state are
 * reset in refresh. The check-box art is picked by updateSelect from the four STATUS constants.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.todo.Helper;
import im.yixin.b.qiye.module.todo.PriorityType;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.qiye.R;

import java.util.Calendar;
import java.util.List;

public abstract class BaseViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    /**
     * These are the states for the check-box icon passed to updateSelect. Any other value maps to
     * resource 0, which clears the icon background.
     */
    public static final int STATUS_UNSELECT = 0x00;
    public static final int STATUS_SELECT = 0x01;
    public static final int STATUS_UNSELECT_DISABLE = 0x02;// 抄送人
    public static final int STATUS_SELECTING = 0x03;

    private View mSelectContainerView;
    private ImageView mSelectView;
    private ImageView mUnreadView;

    private FrameLayout mContentContainerView;
    private TextView mDeadlineView;
    private TextView mFinishView;
    private ImageView mAlarmView;
    private TextView mCommentView;
    private TextView mPriorityView;

    /**
     * Called only after the check box is switched to STATUS_SELECTING. over is true only on the
     * type 2 path in checkReceivers.
     */
    protected abstract void onTaskComplete(Task task, boolean over);

    @Override
    protected int getResId() {
        return R.layout.item_task;
    }

    @Override
    @CallSuper
    protected void inflate() {
        mSelectContainerView = findView(R.id.select_container);
        mSelectView = (ImageView) findView(R.id.select_view);
        mUnreadView = (ImageView) findView(R.id.unread_view);
        mContentContainerView = (FrameLayout) findView(R.id.container_content);
        mDeadlineView = (TextView) findView(R.id.deadline_view);
        mFinishView = (TextView) findView(R.id.finish_view);
        mAlarmView = (ImageView) findView(R.id.alarm_view);
        mCommentView = (TextView) findView(R.id.comment_view);
        mPriorityView = (TextView) findView(R.id.priority_view);
        // The subclass layout is inflated into the container here, so subclasses can look up their
        // own content views only after calling super.inflate.
        View.inflate(view.getContext(), getContentLayoutResId(), mContentContainerView);
    }

    @CallSuper
    @Override
    protected void refresh(Object item) {
        final Task task = (Task) item;
        // The listener is replaced on every bind so a recycled row acts on its current task. Taps
        // on completed tasks are ignored.
        mSelectContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task.complete()) {
                    return;
                }
                checkReceivers(task);
            }
        });
        // Enabled and unselected state are restored first, because a recycled row may still carry
        // a previous task's disabled state.
        mSelectContainerView.setEnabled(true);
        updateSelect(STATUS_UNSELECT);
        if (task.complete()) {
            updateSelect(STATUS_SELECT);
        } else {
            // When an incomplete task lists the current account among its copyers, the row shows
            // the disabled icon and the check box cannot be tapped.
            if (isCopyer(task)) {
                updateSelect(STATUS_UNSELECT_DISABLE);
                mSelectContainerView.setEnabled(false);
            }
        }

        // 未读红点
        int status = task.getStatus();
        if (status == 0) {
            mUnreadView.setVisibility(View.VISIBLE);
        } else {
            mUnreadView.setVisibility(View.GONE);
        }

        // 截至时间
        long deadline = task.getDeadline();
        if (deadline != 0) {
            mDeadlineView.setVisibility(View.VISIBLE);
            mDeadlineView.setText(Helper.getDeadlineInTaskList(deadline));
            Calendar calendar = Calendar.getInstance();
            // This is midnight at the start of today, and a deadline before it is overdue. For
            // example, an incomplete task due yesterday at 18:00 turns red, while one due earlier
            // today stays grey.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (!task.complete() && deadline < calendar.getTimeInMillis()) {
                mDeadlineView.setTextColor(Color.parseColor("#ff5151"));
            } else {
                mDeadlineView.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            mDeadlineView.setVisibility(View.GONE);
        }

        // 完成情况
        int receiverCount = 0;
        // The total is pending plus done receivers. For example, 2 pending and 1 done shows 1/3.
        if (task.getReceivers() != null) {
            receiverCount += task.getReceivers().size();
        }
        if (task.getReceiversDone() != null) {
            receiverCount += task.getReceiversDone().size();
        }
        int completeCount = task.getReceiversDone() == null ? 0 : task.getReceiversDone().size();
        // When neither list has anyone, one person is assumed: 1/1 once status is 2 or more,
        // otherwise 0/1.
        if (receiverCount == 0) {
            if (task.getStatus() >= 2) {
                receiverCount = 1;
                completeCount = 1;
            } else {
                receiverCount = 1;
            }
        }
        mFinishView.setText(String.format("完成情况:%d/%d人", completeCount, receiverCount));

        // 提醒
        mAlarmView.setVisibility(task.getAlarmTime() == 0 ? View.GONE : View.VISIBLE);

        // 评论
        mCommentView.setVisibility(task.getCommentCount() <= 0 ? View.GONE : View.VISIBLE);
        mCommentView.setText(String.valueOf(task.getCommentCount()));

        // Priority 0 hides the tag. Values outside 1 to 3 fall to the default branch, which sets
        // no text, color or background.
        mPriorityView.setVisibility(task.getPriority() == 0 ? View.GONE : View.VISIBLE);
        switch (task.getPriority()) {
            case 1:
                mPriorityView.setText(PriorityType.LowPriority.title);
                mPriorityView.setTextColor(Color.parseColor("#eeb227"));
                mPriorityView.setBackgroundResource(R.drawable.bg_stroke_yellow);
                break;
            case 2:
                mPriorityView.setText(PriorityType.MidPriority.title);
                mPriorityView.setTextColor(Color.parseColor("#00c968"));
                mPriorityView.setBackgroundResource(R.drawable.bg_stroke_green);
                break;
            case 3:
                mPriorityView.setText(PriorityType.HighPriority.title);
                mPriorityView.setTextColor(Color.parseColor("#ff5151"));
                mPriorityView.setBackgroundResource(R.drawable.bg_stroke_red);
                break;
            default:
                break;
        }
    }

    /**
     * Compares each copyer uid, as a string, with the current account id. A null list counts as
     * not a copyer.
     */
    private boolean isCopyer(Task task) {
        List<Long> copyers = task.getCopyers();
        if (copyers != null) {
            for (Long uid : copyers) {
                if (TextUtils.equals(AccountHelper.getCurrentAccountId(), uid.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the icon changes here; the enabled state is handled in refresh.
     */
    protected void updateSelect(int status) {
        int resId = 0;
        switch (status) {
            case STATUS_SELECT:
                resId = R.drawable.icon_gouxuan_3;
                break;
            case STATUS_UNSELECT_DISABLE:
                resId = R.drawable.icon_gouxuan_4;
                break;
            case STATUS_UNSELECT:
                resId = R.drawable.icon_gouxuan_1;
                break;
            case STATUS_SELECTING:
                resId = R.drawable.icon_gouxuan_2;
                break;
        }
        mSelectView.setBackgroundResource(resId);
    }

    /**
     * Type 2 tasks with pending receivers ask for confirmation first; with none pending, or on
     * confirm, they finish with over true. Other types finish at once with over false. Cancelling
     * leaves the icon unchanged.
     */
    private void checkReceivers(final Task task) {
        if (task.getType() == 2) {
            if (task.getReceivers() == null || task.getReceivers().size() <= 0) {
                updateSelect(STATUS_SELECTING);
                onTaskComplete(task, true);
            } else {
                ConfirmDialog.create(context, "", "该待办仍有人未完成，确认结束？", false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        updateSelect(STATUS_SELECTING);
                        onTaskComplete(task, true);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
            }
        } else {
            updateSelect(STATUS_SELECTING);
            onTaskComplete(task, false);
        }
    }

    /**
     * Called during inflate, before any subclass field is set, to pick the layout placed inside
     * container_content.
     */
    protected abstract int getContentLayoutResId();
}
