package im.yixin.b.qiye.common.ui.adapter;

/**
 * The same row delegate as {@link ViewHolderFactory}, under the name some screens implement.
 */
public interface AdapterDelegate extends ViewHolderFactory {
}
