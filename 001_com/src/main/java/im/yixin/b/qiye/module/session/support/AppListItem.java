package im.yixin.b.qiye.module.session.support;

/**
 * A row of the chat's list that shows an app's list (the app assistant's): it refreshes when its list is fetched
 * (MessageFragment, on GetAppListTrans's answer for its position).
 */
public interface AppListItem {
    void refresh();
}
