/*
 * Pages a list of MedalIntroductionInfo cards in a ViewPager. A fresh card view is inflated for
 * each position and removed when the pager destroys it. Each card is styled by introduction type:
 * type 0 shows the lit medal and title images with a 45dp top margin, and any other type shows a
 * header background with a 30dp margin. The gain-condition JSON array is parsed into strings, and
 * each string becomes one inflated row in the card's list.
 */
package com.sysarix.kuangsheng.biz.medal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuangsheng.biz.medal.mode.res.MedalIntroductionInfo;
import com.sysarix.kuasheng.common.http.api.JsonObjectExKt;
import com.sysarix.kuasheng.common.imageloader.manager.ImageLoaderManager;
import com.sysarix.kuasheng.common.kit.app.BaseApplication;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CardPagerAdapter extends PagerAdapter {

    /**
     * The adapter owns this list; setData only appends to it, so repeated calls accumulate cards.
     */
    private List<MedalIntroductionInfo> mData = new ArrayList<>();

    /**
     * Appends instead of replacing and does not call notifyDataSetChanged, so the caller has to
     * notify the pager after changing the count. A null list makes addAll throw.
     */
    public void setData(List<MedalIntroductionInfo> data) {
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The card is inflated with attachToRoot false and added explicitly, so the returned
        // object is the card view itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the card view as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

    private void bind(MedalIntroductionInfo medalInfo, View view) {
        LinearLayout mLinear = view.findViewById(R.id.mLinear);
        ImageView iv_xz = view.findViewById(R.id.iv_xz);
        ImageView tv_title_pic = view.findViewById(R.id.tv_title_pic);
        ImageView iv_top_bg = view.findViewById(R.id.iv_top_bg);
        View view_spl = view.findViewById(R.id.view_spl);
        View view_none = view.findViewById(R.id.view_none);
        View view_top_bg = view.findViewById(R.id.view_top_bg);
        LinearLayout ll_layout = view.findViewById(R.id.ll_layout);
        // These four parts show only for type 0, while view_top_bg is the inverse and shows only
        // for other types.
        iv_xz.setVisibility(medalInfo.getIntroductionType() == 0 ? View.VISIBLE : View.GONE);
        tv_title_pic.setVisibility(medalInfo.getIntroductionType() == 0 ? View.VISIBLE : View.GONE);
        view_spl.setVisibility(medalInfo.getIntroductionType() == 0 ? View.VISIBLE : View.GONE);
        view_none.setVisibility(medalInfo.getIntroductionType() == 0 ? View.VISIBLE : View.GONE);
        view_top_bg.setVisibility(medalInfo.getIntroductionType() == 0 ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_layout.getLayoutParams();
        if (medalInfo.getIntroductionType() == 0) {
            // requireNonNull throws when a type-0 card lacks its lit picture or title picture,
            // instead of handing null to the loader.
            ImageLoaderManager.getImageLoader().loadImage(iv_xz, Objects.requireNonNull(medalInfo.getMedalLightPic()));
            tv_title_pic.setImageBitmap(null);
            ImageLoaderManager.getImageLoader().loadImage(tv_title_pic, Objects.requireNonNull(medalInfo.getGainTitlePic()));
            // The dp value is converted to pixels with the application context; for example, 45dp
            // at density 2 gives 90px.
            layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(BaseApplication.getApplication(), 45), 0, 0);
        } else {
            layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(BaseApplication.getApplication(), 30), 0, 0);
            Glide.with(BaseApplication.getApplication()).load(R.mipmap.icon_xz_jj_bg).into(iv_top_bg);
        }
        // Reassigning the params makes the new top margin take effect on the next layout pass.
        ll_layout.setLayoutParams(layoutParams);
        // Clears existing rows so conditions are never appended on top of earlier children.
        mLinear.removeAllViews();
        // A condition of ["A","B"] yields two rows. When parsing gives null or no items, the list
        // stays empty.
        List<String> listContent = JsonObjectExKt.parseArray(medalInfo.getGainCondition(), String.class);
        if (listContent != null && listContent.size() > 0) {
            for (String content : listContent) {
                // Inflating with a null parent means the row root's XML layout_ attributes are not
                // applied when it is added.
                View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_xz_detail_item, null);
                TextView textView = itemView.findViewById(R.id.text);
                textView.setText(content);
                mLinear.addView(itemView);
            }
        }
    }
}
