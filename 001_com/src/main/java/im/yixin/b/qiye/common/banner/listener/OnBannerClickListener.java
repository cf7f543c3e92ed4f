package im.yixin.b.qiye.common.banner.listener;

/**
 * Told which page of the banner was tapped.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
