/*
 * Held by SelectorAllSelectItem; it reports an int state and receives select-all toggles.
 */
package im.yixin.b.qiye.module.selector;

public interface ISelectorAllCallback {

    int getAllSelectState();

    void onAllSelected(boolean allselected);
}
