package im.yixin.b.qiye.module.main.model;

import im.yixin.b.qiye.module.main.fragment.MainTabFragment;
import im.yixin.b.qiye.module.main.fragment.SessionListFragment;
import im.yixin.b.qiye.module.todo.ui.TodoFragment;
import im.yixin.b.qiye.module.work.fragment.AppsSpaceFragment;
import im.yixin.qiye.R;

/**
 * The old main screen's tabs, in their order: each tab's fragment, the container it is shown in (fragmentId), its
 * layout and its title.
 */
public enum MainTab {
    SESSIONS(SessionListFragment.class, R.id.main_tab_sessions, R.layout.main_tab_sessions, R.string.main_tab_sessions),
    TODO(TodoFragment.class, R.id.main_tab_todo, R.layout.main_tab_todo, R.string.main_tab_todo),
    WORK(com.torrelia.im.module.business.work.WorkFragment.class, R.id.main_tab_work, R.layout.main_tab_work, R.string.main_tab_work),
    APPS(AppsSpaceFragment.class, R.id.main_tab_apps, R.layout.main_tab_apps, R.string.main_tab_apps);

    public final Class<? extends MainTabFragment> clazz;
    public final int fragmentId;
    public final int layoutId;
    public final int titleId;

    MainTab(Class<? extends MainTabFragment> clazz, int fragmentId, int layoutId, int titleId) {
        this.clazz = clazz;
        this.fragmentId = fragmentId;
        this.layoutId = layoutId;
        this.titleId = titleId;
    }

    public static MainTab of(Class<?> clazz) {
        for (MainTab tab : values()) {
            if (tab.clazz == clazz) {
                return tab;
            }
        }
        return null;
    }
}
