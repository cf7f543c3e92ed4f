package im.yixin.b.qiye.common.ui.fragment;

/**
 * A fragment shown as one page of a screen with tabs (the contacts list is one): the older
 * screens' fragment base, placed in its container by the hosting activity.
 */
public abstract class TabFragment extends TFragment {
}
