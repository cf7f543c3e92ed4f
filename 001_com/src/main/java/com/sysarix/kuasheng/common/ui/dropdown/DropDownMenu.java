package com.sysarix.kuasheng.common.ui.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-tab drop-down filter: a tab bar showing the chosen entry over a content area; tapping the
 * tab opens the menu view (the list of entries) over the content behind a mask, and tapping the
 * mask or choosing closes it. Colours, icons and the text size are set before setDropDownMenu.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final View underLine;
    private final FrameLayout containerView;
    private final View maskView;
    private TextView tabView;
    private View popupMenuView;

    private int dividerColor = 0xffcccccc;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int maskColor = 0x88888888;
    private int menuTextSize = 14;
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    private int curTabPos = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(44)));
        underLine = new View(context);
        underLine.setBackgroundColor(dividerColor);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> closeMenu(true));
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        underLine.setBackgroundColor(color);
    }

    public void setUnderlineColor(int color) {
        underLine.setBackgroundColor(color);
    }

    public void setMaskColor(int color) {
        maskColor = color;
        maskView.setBackgroundColor(color);
    }

    public void setMenuSelectedIcon(int icon) {
        menuSelectedIcon = icon;
    }

    public void setMenuUnselectedIcon(int icon) {
        menuUnselectedIcon = icon;
    }

    /** The tab text size in px. */
    public void setMenuTextSize(int px) {
        menuTextSize = px;
        if (tabView != null) {
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setMenuTabBgColor(int color) {
        tabMenuView.setBackgroundColor(color);
    }

    public void setMenuTabTextColor(int color) {
        textUnselectedColor = color;
        textSelectedColor = color;
        if (tabView != null) {
            tabView.setTextColor(color);
        }
    }

    /**
     * Sets the tab with its text, the menu view it opens and the content under the tab bar.
     */
    public void setDropDownMenu(String tabText, View popupView, View contentView) {
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        tabView.setText(tabText);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tabView.setTextColor(textUnselectedColor);
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
        tabView.setOnClickListener(v -> {
            if (isShowing()) {
                closeMenu(true);
            } else {
                openMenu();
            }
        });
        tabMenuView.addView(tabView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuView = popupView;
        popupView.setVisibility(GONE);
        containerView.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTabText(String text) {
        if (tabView != null) {
            tabView.setText(text);
        }
    }

    public boolean isShowing() {
        return curTabPos != -1;
    }

    private void openMenu() {
        if (popupMenuView == null) {
            return;
        }
        curTabPos = 0;
        popupMenuView.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        tabView.setTextColor(textSelectedColor);
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuSelectedIcon, 0);
    }

    /** Closes the open menu (the animation flag is accepted; the menu closes at once). */
    public void closeMenu(boolean animation) {
        curTabPos = -1;
        if (popupMenuView != null) {
            popupMenuView.setVisibility(GONE);
        }
        maskView.setVisibility(GONE);
        if (tabView != null) {
            tabView.setTextColor(textUnselectedColor);
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
        }
    }

    public int getCurTabPos() {
        return curTabPos;
    }

    public void setCurTabPos(int curTabPos) {
        this.curTabPos = curTabPos;
    }

    /** The height of the tab bar with its under line. */
    public int getTabMenuViewH() {
        return dp2px(44) + 1;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
