/*
 * Full-screen, non-cancelable dialog that pages through app notifications in a ViewPager, one page
 * per AppNotifyBean, with an indicator for the pages. The constructor taking the bean list stores
 * it, and onCreate builds the adapter and hands it that list; a null or empty list dismisses the
 * dialog at once. Each page's left button removes that bean and rebuilds the pages, while its
 * enter button opens the app by menu code. The enter button and the close icon both dismiss the
 * dialog and pass the record ids from the latest non-empty list update to WorkDialogUtil.
 */
package com.sysarix.kuasheng.workbench.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.ui.widget.ViewPagerIndicator;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.model.AppNotifyBean;
import com.sysarix.kuasheng.workbench.utils.WorkDialogUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WorkAppsNotifyDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Kept for inflating pages and for Glide image loading in the adapter.
     */
    private Context mContext;
    private ViewPager viewPager;
    private WorkAppsNotifyAdapter viewPagerAdapter;
    private ViewPagerIndicator viewPagerIndicator;
    /**
     * Page selected after every list update; nothing in this class changes it from 0, so each
     * rebuild returns to the first page.
     */
    private int mSelectPosition = 0;

    /**
     * Layout given to setContentView in onCreate; each constructor path ends by assigning it.
     */
    private int resourceId;

    private ImageView imgClose;
    private List<AppNotifyBean> notifyBeans;
    /**
     * Record ids of the current list, rebuilt on each non-empty updateItemList and reported by
     * savaIsReadAppIds.
     */
    private List<Integer> ids = new ArrayList<>();

    public WorkAppsNotifyDialog(Context context, List<AppNotifyBean> notifyBeans) {
        // Chains to the two-argument constructor, which sizes the window and sets the layout; the
        // bean list must be stored before show() because onCreate reads it.
        this(context, R.style.dialog_default_style);
        this.resourceId = R.layout.dialog_work_apps_notify_tiyan;
        this.notifyBeans = notifyBeans;
    }

    /**
     * 窗口宽高铺满屏幕
     *
     * @param context
     */
    public WorkAppsNotifyDialog(Context context, int resourceId, int themStyle) {
        super(context, themStyle);
        mContext = context;
        // -1 means no layout was given, so the field keeps its value; the two-argument constructor
        // passes -1 and assigns the layout itself afterwards.
        if (-1 != resourceId) {
            this.resourceId = resourceId;
        }
        // Widens the window to the full screen in both directions, as the Javadoc above describes,
        // before any content is set.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public WorkAppsNotifyDialog(Context context, int themeStyle) {
        this(context, -1, themeStyle);
        this.resourceId = R.layout.dialog_work_apps_notify_tiyan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.resourceId);
        // Back and outside touches cannot close it; it closes only through the close icon, the
        // enter button, or the list becoming empty.
        setCancelable(false);
        viewPager = findViewById(R.id.vp_work_apps_notify);
        viewPagerIndicator = findViewById(R.id.vp_indicator);
        viewPagerAdapter = new WorkAppsNotifyAdapter(mContext);
        viewPager.setAdapter(viewPagerAdapter);
        // Must follow setAdapter, since updateItemList notifies the adapter and rewires the
        // indicator; a null or empty list dismisses the dialog here, inside onCreate.
        viewPagerAdapter.updateItemList(notifyBeans);
        viewPagerIndicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(mSelectPosition);
        imgClose = findViewById(R.id.img_close_dialog);
        imgClose.setOnClickListener(this);
    }

    /**
     * Inner (non-static) class so it can reach the outer viewPager, indicator, ids and dismiss().
     */
    public class WorkAppsNotifyAdapter extends PagerAdapter {
        private Context mContext;
        private List<AppNotifyBean> mItemInfoList;
        /**
         * Type of the page bound most recently; overwritten on every instantiateItem.
         */
        private int showType;

        public WorkAppsNotifyAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mItemInfoList == null ? 0 : mItemInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on
            // notifyDataSetChanged, so after a removal each page is rebound to its new position
            // instead of keeping a stale view.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, so the MATCH_PARENT params are supplied when the view is
            // added to the container below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_work_app_release, null);
            initReleaseApp(view, mItemInfoList.get(position));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, matching the identity check in
            // isViewFromObject.
            container.removeView((View) object);
        }

        public void updateItemList(List<AppNotifyBean> itemInfoList) {
            // An empty list closes the whole dialog, e.g. after the left button removes the last
            // page; the stored list and ids are left as they were.
            if (itemInfoList == null || itemInfoList.size() <= 0) {
                dismiss();
                return;
            }
            // Keeps the caller's list object itself, so the remove in the left button also changes
            // the list the dialog was created with.
            mItemInfoList = itemInfoList;
            notifyDataSetChanged();
            viewPagerIndicator.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(mSelectPosition);
            // With only one page there is nothing to page through, so the indicator is hidden.
            if (mItemInfoList.size() == 1) {
                viewPagerIndicator.setVisibility(View.GONE);
            }
            // Rebuilt from the current list, so ids of pages already removed with the left button
            // are not reported.
            ids.clear();
            for (AppNotifyBean notifyBean : itemInfoList) {
                ids.add(notifyBean.getRecordId());
            }
        }

        /**
         * 初始化发布应用切换
         *
         * @param view
         * @param notifyBean
         */
        private void initReleaseApp(View view, AppNotifyBean notifyBean) {
            showType = notifyBean.getType();
            AppCompatImageView img = (AppCompatImageView) view.findViewById(R.id.app_img);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            TextView btnEnter = (TextView) view.findViewById(R.id.btn_enter);
            TextView btnLeft = (TextView) view.findViewById(R.id.btn_left);
            if (notifyBean != null) {
                String appIcon = notifyBean.getImg();
                if (!TextUtils.isEmpty(appIcon)) {
                    Glide.with(mContext).load(appIcon).into(img);
                }
                SpannableStringBuilder spannableStringBuilder;
                String tvContentTitle;
                String filterContent;
                String appName = notifyBean.getAppName();
                String contentShow = "";
                // Length of the app name gives the end of the highlighted range in the title.
                int appNameLen = appName.length();
                //字体大小 16 sp
                int textSize = mContext.getResources().getDimensionPixelSize(com.sysarix.kuasheng.common.ui.R.dimen.sp_16);
                // A single span per page: normal typeface, 16 sp, tinted color_7972FE, applied
                // only to the app name inside the title.
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, textSize, ColorStateList.valueOf(ContextCompat.getColor(AppGlobals.get(), R.color.color_7972FE)), null);
                if (showType == 0) {// 0 应用发布
                    // indexOf finds the first occurrence of the name in the formatted title; e.g.
                    // a title "New app Leave" with appName "Leave" gives start 8 and end 13.
                    tvContentTitle = String.format(mContext.getString(R.string.new_app_release_submit_title), appName);
                    filterContent = mContext.getString(R.string.new_app_release_submit_description);
                    int startIndex = tvContentTitle.indexOf(appName);
                    int endIndex = startIndex + appNameLen;
                    spannableStringBuilder = new SpannableStringBuilder(tvContentTitle);
                    // EXCLUSIVE_INCLUSIVE extends the style to text inserted at the end of the
                    // range but not at its start.
                    spannableStringBuilder.setSpan(textAppearanceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {// 其他 申请发布
                    tvContentTitle = String.format(mContext.getString(R.string.apply_app_process_submit_title), appName);
                    filterContent = mContext.getString(R.string.apply_app_process_submit_description);
                    int startIndex = tvContentTitle.indexOf(appName);
                    int endIndex = startIndex + appNameLen;
                    spannableStringBuilder = new SpannableStringBuilder(tvContentTitle);
                    spannableStringBuilder.setSpan(textAppearanceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvTitle.setText(spannableStringBuilder);

                // For type 0 the description string is itself a format filled with the app name;
                // other types show it as is.
                if (showType == 0) {
                    contentShow = String.format(filterContent, appName);
                } else {
                    contentShow = filterContent;
                }
                tvContent.setText(contentShow);

                // Re-running updateItemList rebinds every page, or dismisses the dialog when none
                // is left; that dismiss path does not report ids to WorkDialogUtil.
                btnLeft.setOnClickListener((view1) -> {
                    // Removing by the page's own bean stays correct after earlier pages were removed.
                    mItemInfoList.remove(notifyBean);
                    updateItemList(mItemInfoList);
                    ClickTracker.trackViewOnClick(view1);
                });
                btnEnter.setOnClickListener((view2) -> {
                    // Opens the app by its menu code through IWorkService, then closes the dialog
                    // and reports the ids of every page still listed, not only this one.
                    PluginService.getService(IWorkService.class).startWorkApp(notifyBean.getMenuCode(), null);
                    savaIsReadAppIds();
                    ClickTracker.trackViewOnClick(view2);
                });
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        if (v.getId() == R.id.img_close_dialog) {
            savaIsReadAppIds();
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Dismisses first, then records the current ids as shown.
     */
    private void savaIsReadAppIds() {
        dismiss();
        WorkDialogUtil.INSTANCE.shown(ids);
    }
}
