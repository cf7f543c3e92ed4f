package im.yixin.b.qiye.common.ui.adapter;

/**
 * A {@link BaseViewHolder}, under the name some rows extend.
 */
public abstract class AdapterViewHolder extends BaseViewHolder {
}
