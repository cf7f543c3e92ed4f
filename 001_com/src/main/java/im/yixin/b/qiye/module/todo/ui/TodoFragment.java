/*
 * Hosts the to-do screen: a task list child, a label drawer child, and popup menus for filter and
 * sort. It holds the current label, filter type and sort type. updateTasks fetches that label's
 * tasks from TasksManager, has Helper filter and sort them, and hands them to TasksFragment, while
 * updateLabels refreshes the drawer. Both managers notify through mListener, which reruns these
 * updates. Each label's filter and sort choices are kept in two maps, so switching back to a label
 * restores them, and the maps are pruned when labels disappear.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.audio.AudioPlayer;
import im.yixin.b.qiye.common.ui.views.popupmenu.PopupMenu;
import im.yixin.b.qiye.common.ui.views.popupmenu.PopupMenuItem;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.main.fragment.MainTabFragment;
import im.yixin.b.qiye.module.todo.FilterType;
import im.yixin.b.qiye.module.todo.Helper;
import im.yixin.b.qiye.module.todo.SortType;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.todo.data.source.LabelsManager;
import im.yixin.b.qiye.module.todo.data.source.MessageManager;
import im.yixin.b.qiye.module.todo.data.source.TasksManager;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TodoFragment extends MainTabFragment {
    private View mDrawerMenu;

    private DrawerLayout mDrawerLayout;

    private View mFilterTypeButton;

    private View mSortTypeButton;

    private CheckedTextView mFilterTypeView;

    private CheckedTextView mSortTypeView;

    private TextView mTitleView;

    private LabelsFragment mLabelsFragment;

    private TasksFragment mTasksFragment;

    private TextView mUnreadMessageIndicatorView;

    private View mAddTaskBtn;

    /**
     * The sort choice per label id, saved when the user leaves a label through the drawer.
     * updateLabels removes entries for labels that are no longer listed.
     */
    private Map<Long, SortType> label2Sort = new HashMap<>();

    private Map<Long, FilterType> label2Filter = new HashMap<>();

    /**
     * The screen starts on the All system label with filter All and sort Default.
     */
    private Label mCurrentLabel = new Label(SystemLabelType.All.id, SystemLabelType.All.label, 0L);

    private FilterType mCurrentFilterType = FilterType.All;

    private SortType mCurrentSortType = SortType.Default;

    /**
     * Given to LabelsManager and TasksManager as their change listener. A what of 1 runs
     * updateTasks and then continues into the case 2 branch, so it also refreshes labels. A what
     * of 2 refreshes labels only, and other values do nothing.
     */
    private Handler mListener = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    TodoFragment.this.updateTasks();
                case 2:
                    updateLabels();
                    break;
            }
        }
    };

    /**
     * Wires the header buttons and the drawer, then adds both child fragments. The first title,
     * menu text, badge, listener registration and refresh are posted as a runnable rather than run
     * inline.
     */
    @Override
    protected void onInit() {
        mTitleView = findView(R.id.title);
        findView(im.yixin.qiye.R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchTaskActivity.start(view.getContext());
            }
        });

        findView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnreadMessagesActivity.start(v.getContext());
            }
        });
        mUnreadMessageIndicatorView = findView(im.yixin.qiye.R.id.unread);
        mDrawerLayout = findView(im.yixin.qiye.R.id.drawer_layout);
        mDrawerMenu = findView(im.yixin.qiye.R.id.drawer_menu);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // While the drawer is open the title shows the category heading; closing the
                // drawer restores the current label's name.
                updateTitle("待办分类");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                updateTitle(mCurrentLabel.getName());
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        findView(im.yixin.qiye.R.id.nav_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer();
            }
        });

        mFilterTypeView = findView(im.yixin.qiye.R.id.filter_type);
        mFilterTypeButton = findView(im.yixin.qiye.R.id.btn_filter_type);
        mFilterTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FilterType[] types = FilterType.values();

                popTaskTypesMenu(types, mCurrentFilterType);
            }
        });

        mSortTypeView = findView(im.yixin.qiye.R.id.sort_type);
        mSortTypeButton = findView(im.yixin.qiye.R.id.btn_sort_type);
        mSortTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SortType[] types = SortType.values();
                popSortTypesMenu(types, mCurrentSortType);
            }
        });

        mAddTaskBtn = findView(im.yixin.qiye.R.id.add_task);
        mAddTaskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New tasks are started under the current label's id.
                CommitTaskActivity.start(getActivity(), mCurrentLabel.getId());
            }
        });

        mTasksFragment = TasksFragment.newInstance();
        mTasksFragment.setContainerId(im.yixin.qiye.R.id.container_tasks);

        mLabelsFragment = LabelsFragment.newInstance();
        mLabelsFragment.setContainerId(im.yixin.qiye.R.id.drawer_menu);

        addFragments(mTasksFragment, mLabelsFragment);

        postRunnable(new Runnable() {
            @Override
            public void run() {

                updateTitle(mCurrentLabel.getName());
                mFilterTypeView.setText(mCurrentFilterType.title);
                mSortTypeView.setText(mCurrentSortType.title);
                mDrawerLayout.closeDrawer(mDrawerMenu);

                updateUnreadMsg();

                // Registered here and removed again in onDestroy.
                LabelsManager.getInstance().registerListener(mListener);
                TasksManager.getInstance().registerListener(mListener);

                // TasksFragment also calls updateTasks from its onViewCreated. refreshTasks
                // ignores calls made before its view is ready, so whichever call comes after that
                // point fills the list.
                updateTasks();
                updateLabels();

                showTour();
            }
        });
    }


    private void showTour() {
        if (!FNPreferences.TODO_TOUR.getBoolean(true)) {
            return;
        }
        if (getActivity() == null) return;

        final FrameLayout rootView = (FrameLayout) getActivity().findViewById(im.yixin.qiye.R.id.root);
        rootView.setBackgroundResource(im.yixin.qiye.R.color.bg_tour);
        final View contentView = LayoutInflater.from(getActivity()).inflate(im.yixin.qiye.R.layout.lay_todo_tour, rootView, false);
        rootView.addView(contentView);
        // The empty click handler makes the overlay take every tap, so the screen underneath
        // cannot be used until OK is pressed.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        contentView.findViewById(im.yixin.qiye.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.removeView(contentView);
                rootView.setBackgroundResource(im.yixin.qiye.R.color.fn_purple);
            }
        });
        FNPreferences.TODO_TOUR.put(false);

        notifyUI(3000, 2145, null);
    }

    /**
     * If the current label is not a system label and LabelsManager no longer has it, the screen
     * falls back to All. This passes false, so the drawer is not toggled and the old label's
     * choices are not saved. Saved choices are then dropped for label ids missing from the current
     * list. For example, saved entries for 5 and 9 with only 5 listed leave just 5.
     */
    public void updateLabels() {
        long currentLabelId = mCurrentLabel.getId();
        if (!SystemLabelType.isSystemLabel(currentLabelId) && !LabelsManager.getInstance().isLabelExist(currentLabelId)) {
            changeLabel(new Label(SystemLabelType.All.id, SystemLabelType.All.label, 0), false);
        }

        List<Label> labels = LabelsManager.getInstance().getLabels();

        Iterator<Long> it1 = label2Sort.keySet().iterator();
        while (it1.hasNext()) {
            Long labelId = it1.next();
            boolean exist = false;
            for (Label label : labels) {
                if (label.getId() == labelId) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                it1.remove();
            }
        }
        Iterator<Long> it2 = label2Filter.keySet().iterator();
        while (it2.hasNext()) {
            Long labelId = it2.next();
            boolean exist = false;
            for (Label label : labels) {
                if (label.getId() == labelId) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                it2.remove();
            }
        }
        // The drawer receives the current label, which may have just been reset to All above, so
        // it can mark the selection.
        mLabelsFragment.refreshLabels(labels, mCurrentLabel);
    }

    /**
     * 开关导航菜单
     */
    private void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Gets the current label's tasks, and Helper filters and sorts that list itself, since its
     * result is not used. The completed flag is true only for the Completed system label, and it
     * drives the empty tip and picture in TasksFragment.
     */
    public void updateTasks() {
        long labelId = mCurrentLabel.getId();
        List<Task> tasks = TasksManager.getInstance().getTasks(labelId);

        Helper.filterAndSortTasks(tasks, mCurrentFilterType, mCurrentSortType, mCurrentLabel);
        mTasksFragment.refreshTasks(tasks, labelId == SystemLabelType.Completed.id, mCurrentFilterType);
    }

    /**
     * isAnimate true means the user picked the label in the drawer: the drawer is toggled and the
     * old label's filter and sort are saved. Picking the current label changes nothing else. A new
     * label starts from All and Default and then takes its saved choices. The Completed label
     * always keeps the defaults and hides the sort button. For example, picking label 7 with
     * filter Copy, then All, then 7 again through the drawer restores Copy.
     */
    public void changeLabel(Label label, boolean isAnimate) {
        if (isAnimate) {
            toggleDrawer();
        }
        if (!label.equals(mCurrentLabel)) {
            if (isAnimate) {
                label2Sort.put(mCurrentLabel.getId(), mCurrentSortType);
                label2Filter.put(mCurrentLabel.getId(), mCurrentFilterType);
            }
            mCurrentLabel = label;
            mCurrentFilterType = FilterType.All;
            mCurrentSortType = SortType.Default;
            updateTitle(label.getName());

            if (mCurrentLabel.getId() != SystemLabelType.Completed.id) {
                if (label2Sort.containsKey(label.getId())) {
                    mCurrentSortType = label2Sort.get(label.getId());
                }
                if (label2Filter.containsKey(label.getId())) {
                    mCurrentFilterType = label2Filter.get(label.getId());
                }
            }
            if (mCurrentLabel.getId() == SystemLabelType.Completed.id) {
                mSortTypeButton.setVisibility(View.GONE);
            } else {
                mSortTypeButton.setVisibility(View.VISIBLE);
            }

            mFilterTypeView.setText(mCurrentFilterType.title);
            mSortTypeView.setText(mCurrentSortType.title);
            updateTasks();
        }
    }

    /**
     * Audio playback is released both when the tab is left and when the fragment stops.
     */
    @Override
    public void onLeave() {
        // 导航页切换
        AudioPlayer.InstanceHolder.INSTANCE.release();
        super.onLeave();
    }

    @Override
    public void onStop() {
        AudioPlayer.InstanceHolder.INSTANCE.release();
        super.onStop();
    }

    /**
     * Unregisters mListener from both managers, undoing the registration made in onInit's posted
     * runnable.
     */
    @Override
    public void onDestroy() {
        TasksManager.getInstance().unregisterListener(mListener);
        LabelsManager.getInstance().unregisterListener(mListener);
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Remotes that arrive before initialization are ignored, so the badge is not touched
        // before onInit has run.
        if (!inited()) {
            return;
        }
        switch (r.what) {
            case 2143:
            case 2144:
                // For either what value the payload is treated as an FNHttpsTrans, and only a
                // successful one refreshes the unread badge.
                FNHttpsTrans trans = (FNHttpsTrans) r.getObject();
                if (trans.isSuccess() && mUnreadMessageIndicatorView != null) {
                    updateUnreadMsg();
                }
                break;
        }
    }

    private void updateUnreadMsg() {
        int unReadCount = MessageManager.getInstance().getUnreadMessageCount();

        // Counts above 99 are shown as 99, so 150 shows "99". Zero or less hides the badge with
        // INVISIBLE, which keeps its layout space.
        if (unReadCount > 0) {
            mUnreadMessageIndicatorView.setText(String.valueOf(unReadCount > 99 ? 99 : unReadCount));
            mUnreadMessageIndicatorView.setVisibility(View.VISIBLE);
        } else {
            mUnreadMessageIndicatorView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Builds one item per type, tagged with the type's id, and marks the item whose id matches
     * selected. The header view shows as checked while the menu is open and is unchecked on
     * dismiss. Picking an item maps the tag back through FilterType.get and refreshes the tasks.
     * The choice is saved for the label only when changeLabel later leaves it through the drawer.
     */
    private void popTaskTypesMenu(FilterType[] types, FilterType selected) {
        mFilterTypeView.setChecked(true);

        List<PopupMenuItem> menuItems = new ArrayList<PopupMenuItem>();

        for (int i = 0; i < types.length; i++) {
            menuItems.add(new PopupMenuItem(types[i].id, 0, types[i].title, types[i].id == selected.id));
        }

        PopupMenu popupMenu = new PopupMenu(mFilterTypeView.getContext(), menuItems, new PopupMenu.OnItemClickListener() {
            @Override
            public void onItemClick(PopupMenuItem item) {
                mCurrentFilterType = FilterType.get(item.tag);
                mFilterTypeView.setText(item.title);
                updateTasks();
            }
        });

        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mFilterTypeView.setChecked(false);
            }
        });
        popupMenu.show(mFilterTypeButton);
    }

    /**
     * Works the same way as popTaskTypesMenu, but for sort types. The button that opens it is
     * hidden while changeLabel has the Completed label current.
     */
    private void popSortTypesMenu(SortType[] types, SortType selected) {
        mSortTypeView.setChecked(true);
        List<PopupMenuItem> menuItems = new ArrayList<PopupMenuItem>();
        for (int i = 0; i < types.length; i++) {
            menuItems.add(new PopupMenuItem(types[i].id, 0, types[i].title, types[i].id == selected.id));
        }

        PopupMenu popupMenu = new PopupMenu(mSortTypeView.getContext(), menuItems, new PopupMenu.OnItemClickListener() {
            @Override
            public void onItemClick(PopupMenuItem item) {
                mCurrentSortType = SortType.get(item.tag);
                mSortTypeView.setText(item.title);
                updateTasks();
            }
        });
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSortTypeView.setChecked(false);
            }
        });
        popupMenu.show(mSortTypeButton);
    }
}
