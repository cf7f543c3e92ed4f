/*
 * Adds a horizontal breadcrumb bar above the inherited department list, built from the ancestors
 * that the department cache returns for the current department. After each rebuild, a delayed
 * check decides whether the bar overflows its scroll view. It shows or hides the edge spots and
 * scrolls so the last crumb is visible. Tapping a crumb jumps straight to that level, trims the
 * saved scroll stack to that depth, and restores the list position. Scroll events keep the spots
 * in step with which side has hidden crumbs.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.scrollview.ScrollListenHorizontalScrollView;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.qiye.R;

import java.util.HashSet;
import java.util.List;

public class DepartmentSelectorWithNavigatorFragment extends AllowAllDepartmentSelectorFragment implements View.OnClickListener, ScrollListenHorizontalScrollView.OnScrollChangedListener {
    private View mRootView;
    private LinearLayout mNavigationLayout;
    private ScrollListenHorizontalScrollView mScrollView;
    private View mLeftSpot;
    private View mRightSpot;
    private int scrollWidth;

    /**
     * Uses the same argument keys as the base factory, but creates this subclass.
     */
    public static DepartmentSelectorFragment newInstance(String currentDepartmentId, HashSet<String> selectedDepartIds) {
        Bundle bundle = new Bundle();
        if (selectedDepartIds != null) {
            bundle.putSerializable(KEY_SELECTED_DEPART_IDS, selectedDepartIds);
        }
        bundle.putSerializable(KEY_ROOT_DEPART_ID, currentDepartmentId);
        DepartmentSelectorWithNavigatorFragment fragment = new DepartmentSelectorWithNavigatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bar is looked up in its own inflated view, then inserted at index 0 of the inherited
        // root so it sits before the list.
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.navigation_fragment, rootView, false);
        findViews(view);
        rootView.addView(view, 0);
        return rootView;
    }

    private void findViews(View view) {
        mRootView = view.findViewById(R.id.root);
        mNavigationLayout = (LinearLayout) view.findViewById(R.id.navigation_container);
        mScrollView = (ScrollListenHorizontalScrollView) view.findViewById(R.id.scroll_view);
        mLeftSpot = view.findViewById(R.id.spot_left);
        mRightSpot = view.findViewById(R.id.spot_right);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inherited setup has already set mCurrentDepartId and filled the list, so the crumbs
        // can be built for the initial department.
        changeDepartment();
    }

    @Override
    public void onDepartmentChange(String departId, boolean isChild) {
        // The bar is rebuilt after the inherited handling, even when that handling returned early
        // for the same department.
        super.onDepartmentChange(departId, isChild);
        changeDepartment();
    }

    private void changeDepartment() {
        mNavigationLayout.removeAllViewsInLayout();
        List<Department> superDepartments = DepartmentDataCache.getInstance().getSuperDepartments(mCurrentDepartId);
        // Crumbs are added in reverse order of the list returned by getSuperDepartments.
        for (int i = superDepartments.size() - 1; i >= 0; i--) {
            addItem(superDepartments.get(i).getDeptId(), superDepartments.get(i).getName());
        }
        // The 50 ms delay gives layout a chance to measure the new crumbs before updateSpotShow
        // compares widths.
        mNavigationLayout.postDelayed(updateSpotRunnable, 50);
    }

    private void addItem(String departId, String departName) {
        int position = mNavigationLayout.getChildCount();
        TextView textView = new TextView(getContext());
        textView.setText(departName);
        textView.setTextColor(getResources().getColor(R.color.color_black_ff999999));
        textView.setTextSize(14f);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Each crumb after the first gets an arrow drawable on its left. The previous crumb gets a
        // 10dp right margin and switches to color_13ba69, so only the newest crumb keeps the first
        // colour.
        if (position > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.list_next);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DensityUtil.dip2px(10.0F));
            TextView textView1 = (TextView) mNavigationLayout.getChildAt(position - 1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView1.getLayoutParams();
            params.rightMargin = DensityUtil.dip2px(10.0F);
            textView1.setLayoutParams(params);
            textView1.setTextColor(getResources().getColor(R.color.color_13ba69));
        }
        // The tag carries the department id that onClick reads back.
        textView.setTag(departId);
        textView.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mNavigationLayout.addView(textView, params);
    }

    /**
     * Spots that updateSpotShow set to GONE stay gone. Otherwise INVISIBLE keeps their space. For
     * example, with width 300, content 500 and scrollX 200, the sum equals the content width, so
     * the right spot is hidden.
     */
    private void updateSpotVisibility() {
        if (mLeftSpot.getVisibility() != View.GONE) {
            mLeftSpot.setVisibility(mScrollView.getScrollX() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (mRightSpot.getVisibility() != View.GONE) {
            mRightSpot.setVisibility(mScrollView.getWidth() + mScrollView.getScrollX() == mScrollView.getChildAt(0).getMeasuredWidth() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void updateSpotShow() {
        // 可见宽度只记录一次
        scrollWidth = scrollWidth != 0 ? scrollWidth : mScrollView.getWidth();
        // For example, a 500px bar in a 300px view overflows, so both spots are shown; when the
        // bar fits, both are set GONE so updateSpotVisibility leaves them alone.
        if (mNavigationLayout.getMeasuredWidth() > scrollWidth) {
            mLeftSpot.setVisibility(View.VISIBLE);
            mRightSpot.setVisibility(View.VISIBLE);
            mRootView.invalidate();
        } else {
            mLeftSpot.setVisibility(View.GONE);
            mRightSpot.setVisibility(View.GONE);
            mRootView.invalidate();
        }
        mNavigationLayout.post(mScrollToBottom);
    }

    /**
     * 导航加载完成后，左滑导航到最后一级节点
     */
    private Runnable mScrollToBottom = new Runnable() {
        @Override
        public void run() {
            // The offset is the content width minus the viewport, so scrolling to it puts the last
            // crumb flush right. When it is 0 or less, nothing scrolls and the spots are not
            // recomputed.
            int offset = mNavigationLayout.getMeasuredWidth() - mScrollView.getWidth();
            if (offset > 0) {
                mScrollView.scrollTo(offset, 0);
                updateSpotVisibility();
            }
        }
    };

    private Runnable updateSpotRunnable = new Runnable() {
        @Override
        public void run() {
            updateSpotShow();
        }
    };

    @Override
    public void onClick(View v) {
        if (mNavigationLayout.getChildCount() <= 1) {
            // 只有一个节点时，直接跳过
            return;
        }

        String departId = (String) v.getTag();
        // Tapping the current department's crumb is ignored.
        if (TextUtils.equals(departId, mCurrentDepartId)) {
            return;
        }
        // mCurrentDepartId is set here directly instead of through onDepartmentChange, so no
        // scroll position is saved for the level being left.
        int position = mNavigationLayout.indexOfChild(v);
        mCurrentDepartId = departId;
        changeDepartment();
        updateList(departId);
        // Keeps the first position+1 saved pairs, then pops the one for the tapped level. For
        // example, tapping crumb 1 with 4 saved pairs keeps 2 and restores the second, leaving 1.
        // listPositions must hold at least position+1 entries.
        listPositions = listPositions.subList(0, position + 1);
        scrollToPosition();
        checkAllDepartsSelected();
    }

    @Override
    public void onScrollChanged(int clampedX, int clampedY) {
        updateSpotVisibility();
    }
}
