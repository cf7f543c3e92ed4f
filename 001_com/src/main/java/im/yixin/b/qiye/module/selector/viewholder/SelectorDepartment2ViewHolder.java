/*
 * Binds one department row in a department picker, where the item is a department id string. The
 * checkbox shows whether the DepartSelectorAdapter's selected set contains the id. A "next" area
 * lets the user move into child departments by telling every registered
 * OnDepartmentChangeListener. Subclasses can change the shown name and whether "next" appears
 * through getDisplayName and showNext.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.OnDepartmentChangeListener;
import im.yixin.b.qiye.module.selector.adapter.DepartSelectorAdapter;
import im.yixin.qiye.R;

import java.util.List;

public class SelectorDepartment2ViewHolder extends BaseViewHolder {

    private ImageView mIvSelect;
    private LinearLayout mLlDep;
    protected TextView mTvDepName;
    private TextView mTvDepInfo;
    private TextView mRight;
    protected LinearLayout mLlNext;
    private ImageView mIcNext;
    private View mBottomLine;
    private View mBottomLineFull;

    @Override
    protected void inflate() {
        // Unlike SelectorBaseHolder, there is no per-holder switch here; the background follows
        // the global watermark flag alone.
        boolean watermark = WatermarkHelper.isWatermarkEnabled(false);
        view.setBackgroundResource(watermark ? R.drawable
                .contact_list_item_selecter : R.drawable.list_item_selecter);

        mIvSelect = (ImageView) view.findViewById(R.id.iv_select);
        mLlDep = (LinearLayout) view.findViewById(R.id.ll_dep);
        mTvDepName = (TextView) view.findViewById(R.id.tv_dep_name);
        mTvDepInfo = (TextView) view.findViewById(R.id.tv_dep_info);
        mRight = (TextView) view.findViewById(com.sysarix.lib.R.id.right);
        mLlNext = (LinearLayout) view.findViewById(R.id.ll_next);
        mIcNext = (ImageView) view.findViewById(R.id.ic_next);
        mBottomLine = view.findViewById(R.id.bottomLine);
        mBottomLineFull = view.findViewById(R.id.bottomLine_full);
    }

    @Override
    protected void refresh(Object item) {
        // The adapter's items are department id strings, not Department objects.
        final String departId = (String) item;
        mTvDepName.setText(getDisplayName(departId));
        boolean selected = false;
        // With any other adapter type, selected stays false and the row is drawn as unselected.
        if (adapter instanceof DepartSelectorAdapter) {
            selected = ((DepartSelectorAdapter) adapter).getSelectedDeparts().contains(departId);
        }
        // Set on each refresh so the click reports the id this recycled row is bound to now.
        mLlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter instanceof DepartSelectorAdapter) {
                    List<OnDepartmentChangeListener> onDepartmentChangeListenerList = ((DepartSelectorAdapter) adapter).getOnDepartmentChangeListenerList();
                    if (onDepartmentChangeListenerList != null) {
                        for (OnDepartmentChangeListener onDepartmentChangeListener : onDepartmentChangeListenerList) {
                            // The true argument is passed to every listener; what it means is up
                            // to the listeners.
                            onDepartmentChangeListener.onDepartmentChange(departId, true);
                        }
                    }
                }
            }
        });
        // A selected department cannot be opened: its next arrow is dimmed and disabled, so child
        // departments are not browsed once the parent is chosen.
        if (selected) {
            mIvSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green2);
            enableNext(false);
        } else {
            mIvSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked2);
            enableNext(true);
        }
        // INVISIBLE rather than GONE keeps the space, so names stay lined up whether or not a row
        // has children.
        mLlNext.setVisibility(showNext(departId) ? View.VISIBLE : View.INVISIBLE);
        // The last row gets the full-width line; every other row gets the short one.
        if (adapter.getCount() == position + 1) {
            mBottomLineFull.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.GONE);
        } else {
            mBottomLineFull.setVisibility(View.GONE);
            mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setEnabled(false) stops the click listener above from firing; the alpha only changes the
     * look.
     */
    private void enableNext(boolean enable) {
        if (enable) {
            mIcNext.setAlpha(1f);
            mLlNext.setEnabled(true);
        } else {
            mIcNext.setAlpha(0.5f);
            mLlNext.setEnabled(false);

        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_depart_selector;
    }

    /**
     * True only when the cache returns a non-empty list of child ids; null and empty both give
     * false.
     */
    protected boolean showNext(String departId) {
        List<String> child = DepartmentDataCache.getInstance().getChildDepartmentIds(departId);
        if (child == null || child.size() <= 0) {
            return false;
        }
        return true;
    }

    protected String getDisplayName(String departId) {
        // Expects the id to be in DepartmentDataCache, since getName is called on the result
        // directly.
        Department department = DepartmentDataCache.getInstance().getDepartment(departId);
        return department.getName();
    }
}
