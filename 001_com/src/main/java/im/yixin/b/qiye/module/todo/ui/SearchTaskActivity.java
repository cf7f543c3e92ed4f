/*
 * Searches local tasks as the user types and lists the matches, and tapping a match opens
 * TaskDetailActivity with that task's id. findViews runs first in onCreate because
 * setViewListeners and initViews both use the fields it fills. Each text change clears the adapter
 * and, for non-empty text, queries TasksLocal.searchTasks, sorts the result with mComparator and
 * shows the results container; empty text hides it. Touching the list hides the keyboard.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.module.todo.adapter.SearchResultViewHolder;
import im.yixin.b.qiye.module.todo.adapter.TasksAdapter;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.todo.data.source.TasksLocal;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchTaskActivity extends TActionBarActivity implements ViewHolderFactory {
    private ImageView mBackBtn;
    private ClearableEditText mSearchTaskView;
    private ListView mListView;
    private TasksAdapter mAdapter;
    private View mSearchResultView;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_task);
        findViews();
        setViewListeners();
        initViews();
    }

    private void initViews() {
        mSearchTaskView.requestFocus();
        mSearchTaskView.setHint("");
        // ListView shows this view whenever the adapter has no rows, both before any query and
        // when nothing matches.
        mListView.setEmptyView(findView(R.id.empty_view));
        mAdapter = new TasksAdapter(this, new ArrayList<Task>(), this);
        mListView.setAdapter(mAdapter);
    }

    private void setViewListeners() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTaskActivity.this.onBackPressed();
            }
        });
        mSearchTaskView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String source = s.toString();
                // Clearing first means empty text leaves no rows, and a null search result also
                // leaves no rows while the results container stays visible.
                mAdapter.getItems().clear();
                if (!TextUtils.isEmpty(source)) {
                    List<Task> tasks = TasksLocal.searchTasks(source);
                    if (tasks != null) {
                        // Sorts the returned list in place before copying it into the adapter.
                        Collections.sort(tasks, mComparator);
                        mAdapter.getItems().addAll(tasks);
                    }
                    mSearchResultView.setVisibility(View.VISIBLE);
                } else {
                    mSearchResultView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Task task = (Task) parent.getItemAtPosition(position);
                TaskDetailActivity.start(parent.getContext(), task.getId());
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard(false);
                // Returning false leaves the event to the list, so scrolling and item clicks still
                // work; the keyboard is hidden on every touch event, not only the first.
                return false;
            }
        });
    }

    private void findViews() {
        mBackBtn = (ImageView) findViewById(R.id.back_btn);
        mSearchTaskView = (ClearableEditText) findViewById(R.id.search_view);
        mListView = (ListView) findViewById(R.id.resultlist_view);
        mSearchResultView = findViewById(R.id.search_result_view);
    }

    // Tasks with status above 1 come first; within each group, ordered by deadline, then creation time
    private Comparator<Task> mComparator = new Comparator<Task>() {
        @Override
        public int compare(Task lhs, Task rhs) {
            // Status values 0 and 1 fall in the second group.
            boolean isL = lhs.getStatus() > 1;
            boolean isR = rhs.getStatus() > 1;
            // Example: a status-2 task with deadline 100 sorts before a status-0 task with
            // deadline 50, because the group decides first; two status-0 tasks with equal
            // deadlines are ordered by the earlier creation time first.
            if (isL) {
                if (isR) {
                    if (lhs.getDeadline() == rhs.getDeadline()) {
                        if (lhs.getCreateTime() == rhs.getCreateTime()) {
                            return 0;
                        } else {
                            // Explicit comparisons return only -1, 0 or 1, whatever the width of
                            // the compared values.
                            return lhs.getCreateTime() > rhs.getCreateTime() ? 1 : -1;
                        }
                    } else {
                        return lhs.getDeadline() > rhs.getDeadline() ? 1 : -1;
                    }
                } else {
                    return -1;
                }
            } else {
                if (isR) {
                    return 1;
                } else {
                    if (lhs.getDeadline() == rhs.getDeadline()) {
                        if (lhs.getCreateTime() == rhs.getCreateTime()) {
                            return 0;
                        } else {
                            return lhs.getCreateTime() > rhs.getCreateTime() ? 1 : -1;
                        }
                    } else {
                        return lhs.getDeadline() > rhs.getDeadline() ? 1 : -1;
                    }
                }
            }
        }
    };

    @Override
    public void onReceiveRemote(Remote remote) {
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // Every row uses the same holder, matching the single view type below.
        return SearchResultViewHolder.class;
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
