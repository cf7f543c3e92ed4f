package com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text tab title drawn in selectedColor when its tab is selected, else in normalColor.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mSelectedTypeface = -1;

    public SimplePagerTitleView(Context context) {
        this(context, (int) (10 * context.getResources().getDisplayMetrics().density));
    }

    /** [padding]: left and right padding of the title, in px. */
    public SimplePagerTitleView(Context context, int padding) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    /** Typeface style (e.g. Typeface.BOLD) used while the tab is selected; normal otherwise. */
    public void setSelectedTypeface(int style) {
        mSelectedTypeface = style;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectedTypeface != -1) {
            setTypeface(null, mSelectedTypeface);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mSelectedTypeface != -1) {
            setTypeface(null, android.graphics.Typeface.NORMAL);
        }
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }
}
