/*
 * Shows one task loaded by id from the TasksManager cache. The task's fields sit in a list header,
 * its comments fill a pull-up paged list below, and a bottom bar offers edit, comment, alarm,
 * label and status actions. onCreate either shows an empty hint or inflates the task layout and
 * then runs findViews, setViewListeners and initViews, in that order. Every user action starts a
 * request through FNHttpClient or TasksRemote and keeps the returned transaction in mFNHttpsTrans.
 * onReceiveRemote acts only on replies that match that field, then updates mTask and the views
 * from the request data. Child screens hand back an edited task or label through onActivityResult.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.qiye.common.ui.views.datepicker.YXCanlendarPicker;
import im.yixin.qiye.common.ui.views.datepicker.CalendarPickerDialog;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.teamsns.util.CommonInputHelper;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshBase;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshListView;
import im.yixin.b.qiye.module.todo.Helper;
import im.yixin.b.qiye.module.todo.PriorityType;
import im.yixin.b.qiye.module.todo.adapter.CommentAdapter;
import im.yixin.b.qiye.module.todo.adapter.CommentViewHolder;
import im.yixin.b.qiye.module.todo.data.Comment;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.todo.data.source.LabelsManager;
import im.yixin.b.qiye.module.todo.data.source.TasksManager;
import im.yixin.b.qiye.module.todo.data.source.TasksRemote;
import im.yixin.b.qiye.module.todo.widget.AudioPlayerView;
import im.yixin.b.qiye.module.todo.widget.UserSelector;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.DeleteTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.req.FetchTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskAlarmReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskLabelsReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskStatusReqInfo;
import im.yixin.b.qiye.network.http.res.FetchTaskCommentResInfo;
import im.yixin.b.qiye.network.http.trans.AddTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.DeleteTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.DeleteTaskTrans;
import im.yixin.b.qiye.network.http.trans.FetchTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskAlarmTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskLabelsTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskStatusTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the comment adapter's ViewHolderFactory: every row is a CommentViewHolder of a
 * single view type, and every row is enabled.
 */
public class TaskDetailActivity extends TActionBarActivity implements ViewHolderFactory {

    /**
     * Opens the detail screen with the add-track flag set to false.
     */
    public static void start(Context context, long taskId) {
        start(context, taskId, false);
    }

    public static void start(Context context, long taskId, boolean isAddTrack) {
        // The id is stored under "task", which onCreate reads back with a default of 0.
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("task", taskId);
        intent.putExtra("add_track", isAddTrack);
        context.startActivity(intent);
    }

    private PullToRefreshListView mListView;
    private View mBottomControlBar;
    private Task mTask;
    private ViewStub mTaskContainerView;
    private View mTaskEmptyHintView;
    private TextView mCreatorView;
    private TextView mContentView;
    private AudioPlayerView mAudioPlayerView;
    private TextView mAttachmentView;
    private TextView mDeadlineView;
    private TextView mPriorityView;
    private TextView mRemarkView;
    private UserSelector mReceiversView;
    private View mAttachmentLineView;
    private UserSelector mCopyersView;
    private TextView mCommentNumView;
    private CommentAdapter mCommentAdapter;
    private TextView mEditButton;
    private TextView mCommentButton;
    private CheckedTextView mAlarmButton;
    private CheckedTextView mLabelButton;
    private TextView mStatusView;

    /**
     * Holds the most recent request started from this screen. Each new action overwrites it, so a
     * late reply to an earlier request fails the same() check in onReceiveRemote and is dropped
     * without touching the UI.
     */
    private FNHttpsTrans mFNHttpsTrans;

    private boolean mFromNotification;

    /**
     * Orders comments newest first by create time, so creation times 300, 100 and 200 sort to 300,
     * 200, 100. Explicit comparisons avoid the overflow that casting a long difference to int
     * could cause.
     */
    private Comparator<Comment> mComparator = new Comparator<Comment>() {
        @Override
        public int compare(Comment lhs, Comment rhs) {
            if (lhs.getCreateTime() > rhs.getCreateTime()) {
                return -1;
            } else if (lhs.getCreateTime() < rhs.getCreateTime()) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_detail);
        // The task layout sits in a ViewStub, so it is only inflated when a task was found.
        mTaskContainerView = (ViewStub) findViewById(R.id.task_container);
        mTaskEmptyHintView = findViewById(R.id.task_empty_hint);
        long taskId = getIntent().getLongExtra("task", 0);
        mTask = TasksManager.getInstance().getTask(taskId);
        mFromNotification = getIntent().getBooleanExtra("from_notification", false);
        // When the id is not in the local cache, only the empty hint shows, but the task's message
        // is still marked read on the server.
        if (mTask == null) {
            mTaskEmptyHintView.setVisibility(View.VISIBLE);
            mTaskContainerView.setVisibility(View.GONE);
            FNHttpClient.setTaskMsgRead(taskId, false, false);
        } else {
            mTaskEmptyHintView.setVisibility(View.GONE);
            // inflate must run before findViews, because the bar and list views live inside the
            // stub.
            mTaskContainerView.inflate();
            findViews();
            setViewListeners();
            initViews();
        }
    }

    private void initViews() {
        // Compares the logged-in user id string with the sender id turned into a string; only an
        // exact text match counts as the creator.
        final boolean byself = TextUtils.equals(AccountHelper.getUserId(), String.valueOf(mTask.getSender()));
        if (byself) {
            // Only the creator gets the more icon, which opens the delete menu.
            ActionBarHelper.addRightIcon(this, R.drawable.icon_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTaskDetailMenu();
                }
            });
        }
        // Stays empty when the sender is not the current user and is missing from the contacts
        // cache.
        String creatorName = "";
        if (byself) {
            creatorName = "我";
        } else {
            Contact contact = ContactsDataCache.getInstance().getContact(String.valueOf(mTask.getSender()));
            if (contact != null) {
                creatorName = contact.getName();
            }
        }
        String name = String.format("%s 创建于 %s", creatorName, Helper.getTime(mTask.getCreateTime(), false, true, false));
        // Measures the line with the creator view's own paint. If it is wider than the screen
        // minus 36dp, the name is cut to its first 10 characters and "..." is appended. A
        // 15-character name keeps 10 characters, while a short name in a very long line keeps all
        // of its characters and still gets the "...".
        float width = Layout.getDesiredWidth(name, mCreatorView.getPaint());
        if (width > DensityUtil.screenWidth - DensityUtil.dip2px(36.0F)) {
            name = String.format("%s 创建于 %s", creatorName.substring(0, Math.min(creatorName.length(), 10)) + "...", Helper.getTime(mTask.getCreateTime(), false, true, false));
        }
        mCreatorView.setText(name);
        if (TextUtils.isEmpty(mTask.getAttachment())) {
            mAttachmentView.setVisibility(View.GONE);
            mAttachmentLineView.setVisibility(View.GONE);
        } else {
            mAttachmentView.setVisibility(View.VISIBLE);
            mAttachmentLineView.setVisibility(View.VISIBLE);
        }

        // Runs after findViews, since updateTask writes to header and bar views.
        updateTask();
        updateCommentCount(mTask.getCommentCount());

        // The adapter must exist before fetchComments at the end of this method, which reads its
        // items to build the paging cursor.
        mCommentAdapter = new CommentAdapter(this, new ArrayList<Comment>(), this);
        mListView.setAdapter(mCommentAdapter);

        mInputHelper.hideView();

        setActionButonWidth();

        // Status 0 is moved to 1 on first open; otherwise the task message is only marked read.
        // Neither call's transaction is kept, so onReceiveRemote never matches their replies.
        if (mTask.getStatus() == 0) {
            FNHttpClient.setTaskStatus(mTask.getId(), 1);
        } else {
            FNHttpClient.setTaskMsgRead(mTask.getId(), false, false);
        }

        fetchComments(false);
    }

    /**
     * Redraws every task-derived view from mTask. It is called at start and again whenever a child
     * screen returns an updated task.
     */
    private void updateTask() {
        // 语音待办
        if (mTask.getContentType() == 2) {
            mContentView.setVisibility(View.GONE);
            mAudioPlayerView.setVisibility(View.VISIBLE);
            mAudioPlayerView.setPlayer(mTask.getId(), mTask.getVoiceUrl(), mTask.getVoiceTime(), mTask.getVoiceSize());
        } else {
            mAudioPlayerView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setText(mTask.getContent());
        }

        // A deadline of 0 means none, and the whole deadline row is hidden.
        if (mTask.getDeadline() == 0) {
            findView(R.id.container_deadline).setVisibility(View.GONE);
        } else {
            findView(R.id.container_deadline).setVisibility(View.VISIBLE);
            mDeadlineView.setText(Helper.getTime(mTask.getDeadline(), true, false, false));
        }

        // The priority row is hidden for NoPriority; any other value shows the title looked up
        // through PriorityType.get.
        if (mTask.getPriority() == PriorityType.NoPriority.prio) {
            findView(R.id.container_priority).setVisibility(View.GONE);
        } else {
            findView(R.id.container_priority).setVisibility(View.VISIBLE);
            mPriorityView.setText(PriorityType.get(mTask.getPriority()).title);
        }

        if (TextUtils.isEmpty(mTask.getRemark())) {
            findView(R.id.container_remark).setVisibility(View.GONE);
        } else {
            findView(R.id.container_remark).setVisibility(View.VISIBLE);
            mRemarkView.setText(mTask.getRemark());
        }

        // The receivers row shows if either the pending list or the done list has anyone in it,
        // and hides only when both are null or empty.
        if ((mTask.getReceivers() == null || mTask.getReceivers().size() <= 0) && (mTask.getReceiversDone() == null || mTask.getReceiversDone().size() <= 0)) {
            findView(R.id.divider_receivers).setVisibility(View.GONE);
            mReceiversView.setVisibility(View.GONE);
        } else {
            findView(R.id.divider_receivers).setVisibility(View.VISIBLE);
            mReceiversView.setVisibility(View.VISIBLE);

            mReceiversView.title("执行人").action(UserSelector.Mode.Arrow);
            updateReceivers();
        }

        if (mTask.getCopyers() == null || mTask.getCopyers().size() <= 0) {
            findView(R.id.divider_copyers).setVisibility(View.GONE);
            mCopyersView.setVisibility(View.GONE);
        } else {
            findView(R.id.divider_copyers).setVisibility(View.VISIBLE);
            mCopyersView.setVisibility(View.VISIBLE);
            mCopyersView.title("抄送人").action(UserSelector.Mode.Arrow);
            updateCopyers();
        }

        // The alarm and label buttons show a checked state whenever a non-zero alarm time or at
        // least one label id is set.
        mAlarmButton.setChecked(mTask.getAlarmTime() != 0);
        mLabelButton.setChecked(mTask.getLabelIds() != null && mTask.getLabelIds().size() > 0);
        // Runs last because it decides which bottom buttons stay visible and sets the status
        // button text.
        updateTaskStatus();
    }

    private void setActionButonWidth() {
        // The four action buttons split whatever width the status button leaves. On a 1080px
        // screen with a 280px status button, each gets (1080 - 280) / 4 = 200px.
        int width = (DensityUtil.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.task_detail_status_btn_width)) / 4;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEditButton.getLayoutParams();
        layoutParams.width = width;
        mEditButton.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mCommentButton.getLayoutParams();
        layoutParams2.width = width;
        mCommentButton.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mAlarmButton.getLayoutParams();
        layoutParams3.width = width;
        mAlarmButton.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) mLabelButton.getLayoutParams();
        layoutParams4.width = width;
        mLabelButton.setLayoutParams(layoutParams4);
    }

    private void updateCommentCount(long count) {
        // A count of zero hides the comment header entirely instead of showing zero.
        if (count == 0) {
            mCommentNumView.setVisibility(View.GONE);
        } else {
            mCommentNumView.setText(String.format("评论 %d", count));
            mCommentNumView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The summary is the copyer count, so three copyers give "3人", and a null list gives "0人".
     */
    private void updateCopyers() {
        if (mTask.getCopyers() != null) {
            mCopyersView.update(mTask.getCopyers(), String.format("%d人", mTask.getCopyers().size()));
        } else {
            mCopyersView.update(null, "0人");
        }
    }

    /**
     * Lists pending receivers first and then the ones who are done, and the summary reads
     * done/total. Two pending and one done give "1/3完成".
     */
    private void updateReceivers() {
        List<Long> receivers = new ArrayList<>();
        int doneCount = 0;
        if (mTask.getReceivers() != null) {
            receivers.addAll(mTask.getReceivers());
        }
        if (mTask.getReceiversDone() != null) {
            doneCount = mTask.getReceiversDone().size();
            receivers.addAll(mTask.getReceiversDone());
        }
        mReceiversView.update(receivers, String.format("%d/%d完成", doneCount, receivers.size()));
    }

    private void setViewListeners() {
        // A touch on the list first closes an open input panel and consumes that touch.
        // hideInputPanel also makes the bottom bar visible again.
        mListView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hideInputPanel()) {
                    return true;
                }
                return false;
            }
        });
        // Pull-down does nothing; pull-up loads older comments after the last loaded one.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchComments(true);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long presses on the header row are consumed and ignored. Only comment rows offer
                // deletion.
                if (position < mListView.getRefreshableView().getHeaderViewsCount()) {
                    return true;
                }
                final long commentId = ((Comment) parent.getItemAtPosition(position)).getId();
                ActionSheetDialog sheetDialog = new ActionSheetDialog(parent.getContext());
                sheetDialog.setCancelable(true);
                sheetDialog.setCanceledOnTouchOutside(true);
                sheetDialog.setHeaderTitle("删除该评论");
                sheetDialog.addItem("删除", new ActionSheetDialog.ActionSheetItemListener() {
                    @Override
                    public void onClick() {
                        LoadingDialog.showLoading(TaskDetailActivity.this, "", true);
                        // The reply is handled in onReceiveRemote's DeleteTaskCommentTrans branch,
                        // which removes the comment by the id in the request.
                        mFNHttpsTrans = FNHttpClient.deleteTaskComment(mTask.getId(), commentId);
                    }
                });
                sheetDialog.addItem("取消", null);
                sheetDialog.show();
                return true;
            }
        });

        mReceiversView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskReceiversActivity.start(TaskDetailActivity.this.getContext(), mTask);
            }
        });

        mCopyersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskCopyersActivity.start(TaskDetailActivity.this.getContext(), mTask);
            }
        });

        mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommitTaskActivity.start(TaskDetailActivity.this.getContext(), mTask);
            }
        });

        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPanel();
            }
        });

        mAlarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance(Locale.getDefault());
                // With no alarm set, the default is now plus 30 minutes, moved to the next
                // multiple of 5 strictly after that minute. For minute 42 the loop goes 43, 44,
                // 45. Minute 40 also goes to 45. Minute 57 reaches 60, which becomes the next hour
                // at minute 0.
                if (mTask.getAlarmTime() == 0) {
                    //设置默认日期为半小时后
                    calendar.setTimeInMillis(System.currentTimeMillis() + 30 * DateUtils.MINUTE_IN_MILLIS);
                    /**最小单位5分钟*/
                    int min = calendar.get(Calendar.MINUTE);
                    int m = ++min;
                    while (m % 5 != 0) {
                        m++;
                    }
                    if (m >= 60) {
                        // Adding to HOUR_OF_DAY lets Calendar carry the change into the next day
                        // when the hour is 23.
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        calendar.set(Calendar.MINUTE, m - 60);
                    } else {
                        calendar.set(Calendar.MINUTE, m);
                    }
                    calendar.set(Calendar.SECOND, 0);
                } else {
                    //设置默认日期为已设置的提醒时间
                    calendar.setTimeInMillis(mTask.getAlarmTime());
                }

                ContextThemeWrapper ctw = new ContextThemeWrapper(TaskDetailActivity.this.getContext(), R.style.DatePickerTheme);
                CalendarPickerDialog datePickerDialog = new CalendarPickerDialog(ctw, "设置提醒", calendar, "MM月dd日", new CalendarPickerDialog.CalendarPickerListener() {
                    @Override
                    public void onCalendarChanged(CalendarPickerDialog dialog, Calendar selectedCalendar) {

                    }

                    @Override
                    public void onSelectDone(CalendarPickerDialog dialog, Calendar selectedCalendar) {
                        // A null selection leaves timetag at 0. The request then clears the alarm,
                        // with the flag passed as timetag == 0.
                        long timetag = 0;
                        if (selectedCalendar != null) {
                            timetag = selectedCalendar.getTimeInMillis();
                        }
                        // No request is sent when the chosen time equals the current alarm time.
                        // The dialog closes either way.
                        if (mTask.getAlarmTime() != timetag) {
                            LoadingDialog.showLoading(TaskDetailActivity.this, "", true);
                            mFNHttpsTrans = FNHttpClient.setTaskAlarm(mTask.getId(), timetag, timetag == 0);
                        }
                        dialog.dismiss();
                    }
                });
                // Five-minute steps in the picker match the rounding used for the default time
                // above.
                datePickerDialog.minInterval = YXCanlendarPicker.MinuteInterval.MINUTE_INTERVAL_5;
                datePickerDialog.show();
            }
        });

        mLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first label id counts. A task with no labels passes an empty label, so
                // the list screen starts with nothing selected.
                Label mLabel = mTask.getLabelIds() != null && mTask.getLabelIds().size() > 0
                        ? LabelsManager.getInstance().getLabel(mTask.getLabelIds().get(0)) : Label.createEmptyLabel();
                LabelsListActivity.start(TaskDetailActivity.this.getContext(), mLabel);
            }
        });

        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkReceivers();
            }
        });
    }

    /**
     * For tasks of type 2, the status button sends status 3 (shown as closed) and asks for
     * confirmation first if anyone is still pending. Every other type sends status 2 (shown as
     * completed) at once.
     */
    private void checkReceivers() {
        if (mTask.getType() == 2) {
            if (mTask.getReceivers() != null && mTask.getReceivers().size() > 0) {
                ConfirmDialog.create(this.getContext(), "", "该待办仍有人未完成，确认结束？", false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        LoadingDialog.showLoading(TaskDetailActivity.this.getContext(), "", true);
                        mFNHttpsTrans = FNHttpClient.setTaskStatus(mTask.getId(), 3);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
            } else {
                LoadingDialog.showLoading(this.getContext(), "", true);
                mFNHttpsTrans = FNHttpClient.setTaskStatus(mTask.getId(), 3);
            }
        } else {
            LoadingDialog.showLoading(this.getContext(), "", true);
            mFNHttpsTrans = FNHttpClient.setTaskStatus(mTask.getId(), 2);
        }
    }

    /**
     * The paging cursor is the create time of the last loaded comment. The list is sorted newest
     * first, so that is the oldest one, and it is 0 when the list is empty. isPullUp travels in
     * the request so the reply can tell whether to show a "no more" toast.
     */
    private void fetchComments(boolean isPullUp) {
        LoadingDialog.showLoading(this, "", true);
        List<Comment> items = mCommentAdapter.getItems();
        final long lastTime = items.size() > 0 ? items.get(items.size() - 1).getCreateTime() : 0;
        mFNHttpsTrans = FNHttpClient.fetchTaskComments(mTask.getId(), lastTime, isPullUp);
    }

    private void findViews() {
        mListView = (PullToRefreshListView) findViewById(R.id.list_view);
        mBottomControlBar = findViewById(R.id.bottom_control_bar);
        mEditButton = (TextView) findViewById(R.id.edit_button);
        mCommentButton = (TextView) findViewById(R.id.comment_button);
        mAlarmButton = (CheckedTextView) findViewById(R.id.alarm_button);
        mLabelButton = (CheckedTextView) findViewById(R.id.label_button);
        mStatusView = (TextView) findViewById(R.id.status_view);
        // The header is inflated with attachToRoot false and then added as a list header.
        // ListView's view lookup also searches registered header views, so the task field lookups
        // below must come after addHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_task_detail, mListView.getRefreshableView(), false);
        mListView.getRefreshableView().addHeaderView(headerView);
        mCreatorView = (TextView) findViewById(R.id.creator_view);
        mContentView = (TextView) findViewById(R.id.content_view);
        mAttachmentLineView = findViewById(R.id.attachment_line_view);
        mAttachmentView = (TextView) findViewById(R.id.attachment_view);
        mDeadlineView = (TextView) findViewById(R.id.deadline_view);
        mPriorityView = (TextView) findViewById(R.id.priority_view);
        mRemarkView = (TextView) findViewById(R.id.remark_view);
        mReceiversView = (UserSelector) findViewById(R.id.receivers_view);
        mCopyersView = (UserSelector) findViewById(R.id.copyers_view);
        mCommentNumView = (TextView) findViewById(R.id.comment_num_view);
        mAudioPlayerView = (AudioPlayerView) findViewById(R.id.audio_player_view);

        // Binds the comment input helper to the post layout. The helper field is set up when the
        // activity is constructed, so it exists here.
        mInputHelper.init(findViewById(R.id.post_layout), this);
    }

    @Override
    public void onBackPressed() {
        // With no task, back behaves normally. Otherwise an open input panel is closed first and
        // the screen stays.
        if (mTask == null || !hideInputPanel()) {
            super.onBackPressed();
        }
    }

    /**
     * Always restores the bottom bar, but returns true only if the input panel was actually
     * showing and was hidden.
     */
    private boolean hideInputPanel() {
        mBottomControlBar.setVisibility(View.VISIBLE);
        if (mInputHelper.isViewShow()) {
            mInputHelper.hideView();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and each of the codes below expects a non-null data
        // intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    final Label label = (Label) data.getSerializableExtra("label");
                    Label mLabel = mTask.getLabelIds() != null && mTask.getLabelIds().size() > 0
                            ? LabelsManager.getInstance().getLabel(mTask.getLabelIds().get(0)) : Label.createEmptyLabel();
                    // The label request is sent only when the returned label differs from the
                    // task's current first label, worked out the same way as when the label screen
                    // was opened.
                    if (!mLabel.equals(label)) {
                        LoadingDialog.showLoading(this, "", true);
                        mFNHttpsTrans = FNHttpClient.setTaskLabel(mTask.getId(), label.getId());
                    }
                    break;
                case 5:
                case 6:
                case 7:
                    // These codes return a whole edited task, which replaces mTask and is redrawn
                    // with updateTask.
                    mTask = (Task) data.getSerializableExtra("task");
                    updateTask();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The creator's menu: delete asks for confirmation, and the DeleteTaskTrans reply closes the
     * screen on success.
     */
    private void showTaskDetailMenu() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
        sheetDialog.setCancelable(true);
        sheetDialog.setHeaderTitle("");
        sheetDialog.addItem("删除", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                ConfirmDialog.create(TaskDetailActivity.this, "", "待办删除则不可恢复，确定删除该待办？", false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        LoadingDialog.showLoading(TaskDetailActivity.this, "", true);
                        mFNHttpsTrans = TasksRemote.deleteTask(mTask.getId());
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
            }
        });
        sheetDialog.addItem("取消", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {

            }
        });
        sheetDialog.show();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // With no task, none of the views were found, so every reply is ignored.
        if (mTask == null) {
            return;
        }

        switch (remote.what) {
            case 2133: {
                DeleteTaskTrans transc = (DeleteTaskTrans) remote.getObject();
                // Only the reply to the latest request, the one stored in mFNHttpsTrans, dismisses
                // the loading dialog and updates the screen.
                if (transc.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (transc.isSuccess()) {
                        ToastUtil.showToast(this, "删除成功");
                        finish();
                    } else {
                        HttpResHintUtils.showHint(this, transc);
                    }
                }
            }
            break;
            case 2137: {
                SetTaskAlarmTrans trans = (SetTaskAlarmTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (trans.isSuccess()) {
                        // The new alarm time is read back from the request sent, not from the
                        // response. Zero picks the cancelled toast, and any other value picks the
                        // set toast.
                        SetTaskAlarmReqInfo reqInfo = (SetTaskAlarmReqInfo) trans.getReqData();
                        mTask.setAlarmTime(reqInfo.getTimetag());
                        mAlarmButton.setChecked(mTask.getAlarmTime() != 0);
                        String hint = mTask.getAlarmTime() != 0 ? "已设置待办提醒" : "已取消待办提醒";
                        ToastUtil.showToast(getContext(), hint);
                    } else {
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
            }
            break;
            case 2139: {
                SetTaskLabelsTrans trans = (SetTaskLabelsTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (trans.isSuccess()) {
                        SetTaskLabelsReqInfo reqInfo = (SetTaskLabelsReqInfo) trans.getReqData();
                        // The label ids are likewise taken from the request that succeeded.
                        mTask.setLabelIds(reqInfo.getLabelIds());
                        mLabelButton.setChecked(mTask.getLabelIds() != null && mTask.getLabelIds().size() > 0);
                        ToastUtil.showToast(getContext(), "分类设置成功");
                    } else {
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
            }
            break;
            case 2138: {
                SetTaskStatusTrans trans = (SetTaskStatusTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (trans.isSuccess()) {
                        SetTaskStatusReqInfo reqInfo = (SetTaskStatusReqInfo) trans.getReqData();
                        mTask.setStatus(reqInfo.getStatus());
                        updateTaskStatus();
                        // When a non-creator marks the task done (status 2), the user is moved
                        // from the pending list to the done list locally, creating the done list
                        // if needed, so the receivers summary updates without a reload.
                        if (mTask.getStatus() == 2 && !TextUtils.equals(AccountHelper.getUserId(), String.valueOf(mTask.getSender()))) {
                            mTask.getReceivers().remove(Long.parseLong(AccountHelper.getUserId()));
                            if (mTask.getReceiversDone() == null) {
                                mTask.setReceiversDone(new ArrayList<Long>());
                            }
                            mTask.getReceiversDone().add(Long.parseLong(AccountHelper.getUserId()));
                            updateReceivers();
                        }
                    } else {
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
            }
            break;
            case 2140: {
                FetchTaskCommentTrans trans = (FetchTaskCommentTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    // The pull spinner is stopped even when the fetch fails.
                    mListView.onRefreshComplete();
                    if (trans.isSuccess()) {
                        FetchTaskCommentResInfo resInfo = (FetchTaskCommentResInfo) trans.getResData();
                        if (mCommentAdapter == null) {
                            return;
                        }
                        if (resInfo.getComments() != null && resInfo.getComments().size() > 0) {
                            // New pages are appended and the whole list is re-sorted newest first.
                            // The header count then shows how many comments are loaded, not the
                            // task's total.
                            mCommentAdapter.getItems().addAll(resInfo.getComments());
                            Collections.sort(mCommentAdapter.getItems(), mComparator);
                            mCommentAdapter.notifyDataSetChanged();
                            updateCommentCount(mCommentAdapter.getCount());
                        } else {
                            FetchTaskCommentReqInfo reqInfo = (FetchTaskCommentReqInfo) trans.getReqData();
                            if (reqInfo.isPullUp()) {
                                ToastUtil.showToast(getContext(), "无更多数据");
                            }
                        }
                    }
                }
            }
            break;
            case 2141: {
                AddTaskCommentTrans trans = (AddTaskCommentTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    // The input panel closes whether or not posting succeeded.
                    hideInputPanel();
                    if (trans.isSuccess()) {
                        Comment commet = (Comment) trans.getResData();
                        if (mCommentAdapter == null || commet == null) {
                            return;
                        }
                        // A new comment goes to the top, which keeps the newest-first order
                        // without re-sorting.
                        mCommentAdapter.getItems().add(0, commet);
                        mCommentAdapter.notifyDataSetChanged();
                        updateCommentCount(mCommentAdapter.getCount());
                    } else {
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
            }
            break;
            case 2142: {
                DeleteTaskCommentTrans trans = (DeleteTaskCommentTrans) remote.getObject();
                if (trans.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (trans.isSuccess()) {
                        DeleteTaskCommentReqInfo reqInfo = (DeleteTaskCommentReqInfo) trans.getReqData();
                        if (mCommentAdapter == null) {
                            return;
                        }
                        // Removes only the first loaded comment whose id matches the one in the
                        // delete request.
                        Iterator<Comment> iterator = mCommentAdapter.getItems().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getId() == reqInfo.getCommentId()) {
                                iterator.remove();
                                break;
                            }
                        }
                        mCommentAdapter.notifyDataSetChanged();
                        updateCommentCount(mCommentAdapter.getCount());
                    } else {
                        HttpResHintUtils.showHint(this, trans);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Status 3 passes true and shows the closed text, otherwise the completed text. Both cases
     * disable the status button and leave only the comment button among the action buttons.
     */
    private void onTaskCompelte(boolean isCancel) {
        if (isCancel) {
            mStatusView.setText("已关闭");
            mStatusView.setEnabled(false);
        } else {
            mStatusView.setText("已完成");
            mStatusView.setEnabled(false);
        }
        mEditButton.setVisibility(View.GONE);
        mCommentButton.setVisibility(View.VISIBLE);
        mAlarmButton.setVisibility(View.GONE);
        mLabelButton.setVisibility(View.GONE);
    }

    private void updateTaskStatus() {
        // All four buttons are made visible first, so a status change back to open restores any
        // that onTaskCompelte hid.
        mEditButton.setVisibility(View.VISIBLE);
        mCommentButton.setVisibility(View.VISIBLE);
        mAlarmButton.setVisibility(View.VISIBLE);
        mLabelButton.setVisibility(View.VISIBLE);

        switch (mTask.getStatus()) {
            case 3:
                onTaskCompelte(true);
                break;
            case 2:
                onTaskCompelte(false);
                break;
            default:
                mStatusView.setEnabled(true);
                // The creator sees "end" wording when any receivers exist, pending or done, and
                // "mark complete" when there are none.
                if (TextUtils.equals(AccountHelper.getUserId(), String.valueOf(mTask.getSender()))) {
                    if ((mTask.getReceivers() != null && mTask.getReceivers().size() > 0)
                            || (mTask.getReceiversDone() != null && mTask.getReceiversDone().size() > 0)) {
                        mStatusView.setText("结束待办");
                    } else {
                        mStatusView.setText("标记为完成");
                    }
                } else {
                    // Non-creators cannot edit. Only a user still in the pending list can mark the
                    // task complete; everyone else, including receivers already done, sees a
                    // disabled in-progress label.
                    mEditButton.setVisibility(View.GONE);
                    boolean isReceiver = mTask.getReceivers() != null && mTask.getReceivers().contains(Long.parseLong(AccountHelper.getUserId()));
                    if (isReceiver) {
                        mStatusView.setText("标记为完成");
                    } else {
                        mStatusView.setText("进行中");
                        mStatusView.setEnabled(false);
                    }
                }
                break;
        }
    }

    /**
     * The bar becomes INVISIBLE rather than GONE, so it keeps its space while the panel is open.
     * Input is cleared before the panel shows.
     */
    private void showInputPanel() {
        mBottomControlBar.setVisibility(View.INVISIBLE);
        mInputHelper.clearInput(false, -1L);
        mInputHelper.showView(0, null);
    }

    /**
     * Sending posts the text as a comment, and the reply is matched in onReceiveRemote's
     * AddTaskCommentTrans branch. Sticker choices are accepted but do nothing here.
     */
    private CommonInputHelper mInputHelper = new CommonInputHelper() {
        @Override
        public boolean onSend(String content) {
            LoadingDialog.showLoading(TaskDetailActivity.this, "", true);
            mFNHttpsTrans = FNHttpClient.addTaskComment(mTask.getId(), content);
            return true;
        }

        @Override
        public void onStickerSelected(StickerItem sticker) {

        }

        @Override
        public void onCustomStickerSelected(StickerCollectionItem customSticker) {

        }
    };

    @Override
    protected void onDestroy() {
        // The audio player is only set up for voice tasks (content type 2), so only then is it
        // torn down.
        if (mTask != null && mTask.getContentType() == 2) {
            mAudioPlayerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return CommentViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
