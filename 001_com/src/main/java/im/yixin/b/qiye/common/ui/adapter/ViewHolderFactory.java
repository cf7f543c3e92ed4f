package im.yixin.b.qiye.common.ui.adapter;

/**
 * Tells a {@link BaseListAdapter} which holder class draws each row, how many kinds of rows there are and which rows
 * can be clicked.
 */
public interface ViewHolderFactory {
    Class<? extends BaseViewHolder> viewHolderAtPosition(int position);

    int getViewTypeCount();

    boolean enabled(int position);
}
