/*
 * Shows a horizontal breadcrumb from the root department down to the current one, with one
 * TextView per level tagged with its department id, built from DepartmentDataCache's ancestor
 * chain. Clicking a crumb removes every crumb to its right and reports the chosen department to
 * OnItemClickListener, and the pop to OnPopScrollPositionListener. onBackKeyDown works by clicking
 * the second-to-last crumb. After each change, a runnable posted 50 ms later measures the new
 * widths, shows or hides the edge spots and scrolls to the end. Listeners must be set before
 * onActivityCreated for the "0" argument to report the root.
 */
package im.yixin.b.qiye.module.contact;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.scrollview.ScrollListenHorizontalScrollView;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.qiye.R;

import java.util.List;

public class NavigationFragment extends TFragment implements View.OnClickListener, ScrollListenHorizontalScrollView.OnScrollChangedListener {
    /**
     * Bundle key shared by newNavigationFragment when writing the argument and init when reading
     * it.
     */
    private final static String DEPART_ID = null;

    private OnPopScrollPositionListener onPopScrollPositionListener;
    private OnItemClickListener onItemClickListener;

    private LinearLayout mNavigationLayout;
    private ScrollListenHorizontalScrollView mScrollView;
    private View mLeftSpot;
    private View mRightSpot;
    private View mRootView;

    /**
     * Id of the last crumb: it starts as the argument, becomes the real root id when the argument
     * is "0", and changes on each click.
     */
    private String currentDepId;

    /**
     * The scroll view width is cached the first time it is nonzero, and later calls reuse it.
     */
    private int scrollWidth;

    /**
     * Posted 50 ms after each crumb change so that the layout has measured the new widths.
     */
    private Runnable updateSpotRunnable = new Runnable() {
        @Override
        public void run() {
            updateSpotShow();
        }
    };
    private Runnable mScrollToBottom = new Runnable() {
        @Override
        public void run() {
            // Scrolls to the far right so the last crumb shows. Example: 600 px of crumbs in a 400
            // px view scrolls to 200; if the crumbs fit, it does not scroll.
            int canScrollWidth = mNavigationLayout.getMeasuredWidth() - mScrollView.getWidth();
            if (canScrollWidth > 0) {
                mScrollView.scrollTo(canScrollWidth, 0);
                updateSpotVisibility();
            }
        }
    };


    public int getCurrentIndex(){
        // Index of the current (last) crumb; -1 before any crumb is added.
        return mNavigationLayout.getChildCount() - 1;
    }

    public static NavigationFragment newNavigationFragment(String depId) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putString(DEPART_ID, depId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPopScrollPositionListener(OnPopScrollPositionListener onPopScrollPositionListener){
        this.onPopScrollPositionListener = onPopScrollPositionListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        mRootView = findView(R.id.root);
        mNavigationLayout = findView(R.id.navigation_container);
        mScrollView = findView(R.id.scroll_view);
        mLeftSpot = findView(R.id.spot_left);
        mRightSpot = findView(R.id.spot_right);
        mScrollView.listener = this;

        currentDepId = getArguments().getString(DEPART_ID);

        //全体成员
        if ("0".equals(currentDepId)) {
            Department companyDepart = DepartmentDataCache.getInstance().getRootDepartment();
            if (companyDepart == null) {
                return;
            }
            currentDepId = companyDepart.getDeptId();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentDepId, companyDepart.getName());
            }
        }

        List<Department> superDeps = DepartmentDataCache.getInstance().getSuperDepartments(currentDepId);
        // getSuperDepartments lists current-to-root, so it is walked backwards to add the root
        // first; an uncached id adds no crumbs.
        for (int i = superDeps.size() - 1; i >= 0; i--) {
            addItem(superDeps.get(i).getDeptId(), superDeps.get(i).getName());
        }
    }

    public boolean onBackKeyDown() {
        // Clicking the parent crumb reuses onClick's trimming and callbacks; with one crumb or
        // none it returns false so the caller handles back itself.
        if (mNavigationLayout != null && mNavigationLayout.getChildCount() > 1) {
            mNavigationLayout.getChildAt(mNavigationLayout.getChildCount() - 2).performClick();
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.action == 2118) {
            //如果在首页
            if( "0".equals(currentDepId) ) {
                init();
            }
        }
    }

    public void addItem(String depId, String name) {
        int number = mNavigationLayout.getChildCount();

        TextView tv = new TextView(getContext());
        tv.setText(name);
        tv.setTextColor(getResources().getColor(R.color.color_black_ff999999));
        tv.setTextSize(14);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // Every crumb after the first gets a left arrow, and the previous crumb gains a 10 dp
        // right margin and the green colour, while the new last crumb stays grey.
        if (number > 0) {
            Drawable right = getResources().getDrawable(R.drawable.list_next);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv.setCompoundDrawables(right, null, null, null);
            tv.setCompoundDrawablePadding(DensityUtil.dpToPx(10));
            TextView lastTV = (TextView) mNavigationLayout.getChildAt(number - 1);
            LinearLayout.LayoutParams lastParam = (LinearLayout.LayoutParams) lastTV.getLayoutParams();
            lastParam.rightMargin = DensityUtil.dpToPx(10);
            lastTV.setLayoutParams(lastParam);
            lastTV.setTextColor(getResources().getColor(R.color.color_13ba69));
        }
        tv.setTag(depId);
        tv.setOnClickListener(NavigationFragment.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mNavigationLayout.addView(tv, params);

        mNavigationLayout.postDelayed(updateSpotRunnable, 50);
    }

    @Override
    public void onClick(View v) {
        // With a single crumb, clicking does nothing.
        if (mNavigationLayout.getChildCount() <= 1) {
            return;
        }
        int position = mNavigationLayout.indexOfChild(v);
        if (onPopScrollPositionListener != null) {
            // Index and count are reported before trimming. Example: with 4 crumbs, clicking index
            // 1 sends (1, 4) and removes 2 views; clicking the last crumb removes none and sends
            // nothing.
            if (position != mNavigationLayout.getChildCount()-1) {
                onPopScrollPositionListener.onPopScrollPosition(position, mNavigationLayout.getChildCount());
            }
        }

        mNavigationLayout.removeViews(position+1, mNavigationLayout.getChildCount()-1-position);

        currentDepId = (String) v.getTag();
        // The item listener fires even when the current crumb is clicked again.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(currentDepId, ((TextView) v).getText().toString());
        }

        // The clicked crumb is now last, so it gets the grey colour and zero margin that addItem
        // gives the current crumb.
        TextView tv = (TextView) mNavigationLayout.getChildAt(mNavigationLayout.getChildCount() - 1);
        tv.setTextColor(getResources().getColor(R.color.color_black_ff999999));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.rightMargin = 0;
        tv.setLayoutParams(params);

        mNavigationLayout.postDelayed(updateSpotRunnable, 50);
    }

    private void updateSpotVisibility() {
        // Spots set to GONE by updateSpotShow (everything fits) stay hidden. Otherwise the left
        // spot shows unless the view is scrolled to the start, and the right spot unless it is
        // scrolled to the end.
        if (mLeftSpot.getVisibility() != View.GONE) {
            mLeftSpot.setVisibility(mScrollView.getScrollX() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (mRightSpot.getVisibility() != View.GONE) {
            mRightSpot.setVisibility((mScrollView.getWidth() + mScrollView.getScrollX()) == mScrollView.getChildAt(0).getMeasuredWidth() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void updateSpotShow() {
        scrollWidth = (scrollWidth != 0 ? scrollWidth : mScrollView.getWidth());
        // When the crumbs overflow, both spots are shown first; the scroll posted below then lets
        // updateSpotVisibility hide whichever edge is reached.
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

    @Override
    public void onScrollChanged(int x, int y) {
        // Each scroll re-checks which edge spots to show.
        updateSpotVisibility();
    }

    public interface OnItemClickListener {
        void onItemClick(String departId, String name);
    }

    public interface OnPopScrollPositionListener {
        void onPopScrollPosition(int position, int itemCount);
    }

}
