/*
 * Shows medal introduction cards in a full-screen, undimmed dialog with a swipeable ViewPager and
 * an "n/total" counter. The constructor inflates the layout and sets window flags; onCreate then
 * sizes the pager, fills it through initCardViewPager, wires the close handlers and writes the
 * first counter. The dialog holds the caller's list itself, so an introduction card inserted by
 * initCardViewPager also appears in that list, and onPageSelected keeps the counter in step as
 * pages change.
 */
package com.sysarix.kuangsheng.biz.medal.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalInfoHelper;
import com.sysarix.kuangsheng.biz.medal.mode.res.MedalIntroductionInfo;
import com.sysarix.kuangsheng.biz.medal.ui.adapter.CardPagerAdapter;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class ViewPagerDialog extends Dialog implements ViewPager.OnPageChangeListener {

    private TextView     mTvNumber;
    private ViewPager    mViewPager;
    private ImageView    mIvClose;
    private CardPagerAdapter     mCardAdapter;
    private Activity     activity;
    private List<MedalIntroductionInfo> models;
    private View         container;

    public ViewPagerDialog(Activity context, List<MedalIntroductionInfo> mList) {
        super(context, 0);
        activity = context;
        this.models = mList;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_pager, null);
        setContentView(view);
        // Window setup failures are only printed, so the dialog still builds with default window
        // settings.
        try {
            Window mWindow = getWindow();
            mWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                              WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A transparent background, no window animation and zero dim leave the activity behind
        // fully visible around the cards.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                         WindowManager.LayoutParams.MATCH_PARENT);
        mViewPager = findViewById(R.id.view_pager);
        mTvNumber = findViewById(R.id.tv_number);
        mIvClose = findViewById(R.id.close);
        container = findViewById(R.id.container);

        // The pager takes 70% of the screen height, e.g. 2000 px gives 1400; the cast requires the
        // pager's layout params to be LinearLayout.LayoutParams.
        double height = QMUIDisplayHelper.getScreenHeight(activity) * 0.7f;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.height = (int) height;
        mViewPager.setLayoutParams(layoutParams);

        initCardViewPager();

        // Both the close icon and a tap on the container dismiss the dialog before the click is
        // reported to analytics.
        mIvClose.setOnClickListener(view -> {
            dismiss();
            ClickTracker.trackViewOnClick(view);;
        });

        container.setOnClickListener(view -> {
            dismiss();
            ClickTracker.trackViewOnClick(view);;
        });

        // initCardViewPager returns early on a null list, and this line then shows a count of
        // zero.
        mTvNumber.setText(String.format("%s/%s", (mViewPager.getCurrentItem() + 1), (models == null ? 0 : models.size())));
    }

    //初始化ViewPager
    private void initCardViewPager() {
        // Without a list no adapter is set and the pager stays empty.
        if(models==null)
            return;

        mCardAdapter = new CardPagerAdapter();
        // When both helper strings are set, an introduction card of type 1 is added: POSITION "1"
        // puts it first, "2" last, and any other value adds nothing.
        if (!StringUtils.isNullOrEmpty(MetalInfoHelper.POSITION) && !StringUtils.isNullOrEmpty(MetalInfoHelper.INTRODUCTION)){
            MedalIntroductionInfo introductionInfo = new MedalIntroductionInfo();
            introductionInfo.setIntroductionType(1);
            introductionInfo.setGainCondition(MetalInfoHelper.INTRODUCTION);
            switch (MetalInfoHelper.POSITION){
                case "1":
                    models.add(0,introductionInfo);
                    break;
                case "2":
                    models.add(introductionInfo);
                    break;
            }
        }
        mCardAdapter.setData(models);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, new ShadowTransformer());
        // Keeping three pages on each side retained lets neighbouring cards keep their views while
        // the transformer scales and fades them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(
        int position,
        float positionOffset,
        int positionOffsetPixels
    ) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so the third of five cards shows "3/5"; models is non-null here
        // because the listener is only added after the null check.
        mTvNumber.setText(String.format("%s/%s", (position + 1), (models.size())));
    }
}
