package com.sysarix.android.app.site.model;

/**
 * This is the data for the empty state view. A res or marginTop of 0 tells EmptyBinder to keep the
 * layout defaults.
 */
public class EmptyItem {

    private CharSequence tips;
    private int res;
    /**
     * When isNoIcon is true, res and marginTop are ignored and the icon is hidden.
     */
    public boolean isNoIcon = false;
    public int marginTop;//距离上边的距离dp

    public EmptyItem() {

    }

    public EmptyItem(CharSequence tips) {
        this.tips = tips;
    }

    public EmptyItem(CharSequence tips, int resId) {
        this.tips = tips;
        this.res = resId;
    }

    public EmptyItem(CharSequence tips, int resId, int marginTop) {
        this.tips = tips;
        this.res = resId;
        this.marginTop = marginTop;
    }


    /**
     * This constructor leaves res at 0; the icon stays hidden only while isNoIcon is true.
     */
    public EmptyItem(CharSequence tips, boolean isNoIcon) {
        super();
        this.tips = tips;
        this.isNoIcon = isNoIcon;
    }

    public CharSequence getTips() {
        return tips;
    }

    public void setTips(CharSequence tips) {
        this.tips = tips;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
