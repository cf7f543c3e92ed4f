/*
 * Runs a fixed setup sequence for subclass activities and can wrap their layout in a shared title
 * bar. onCreate runs injection, applies the theme, sets the content view, sets up the immersive
 * status bar if that is enabled, and then calls init, initView, initListener and initData in that
 * order. When titleBarVisible is true, the page layout sits below a title bar whose left, center
 * and right parts can be replaced through the create*View hooks. Otherwise the title-bar fields
 * stay null, and the helpers that use them do nothing. The class also registers with EventBus and
 * plays slide transitions when activities start or finish.
 */
package com.torrelia.workcircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类为所有Activity基类
 */
public abstract class WorkCircleBaseActivity extends AppCompatActivity {

    protected View mRootView;//跟布局
    protected ImmersionBar mImmersionBar;
    protected RelativeLayout mTitleBar;
    protected ImageView imgBack;
    protected TextView tvTitle, rightTitle1;


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ARouter.getInstance().inject(this);
        setTheme(R.style.ActivityNoActionBarTheme);
        setContentView(getLayoutId());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // init runs before the three abstract hooks; because it is @CallSuper, lint flags
        // overrides that do not call super.
        init(savedInstance);
        initView();
        initListener();
        initData();

    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // A layout id of 0 returns without setting any content view.
        if (layoutResId == 0) {
            return;
        }
        if (titleBarVisible()) {
            getWindow().setBackgroundDrawable(null);
            mRootView = View.inflate(this, R.layout.activity_work_circle_base, null);
            // The create*View hooks are called from here, inside setContentView, so a subclass
            // hook runs before that subclass's initView has set up any fields.
            initBaseView();
            initBaseListener();
            // The page layout is appended below the title bar in the base root, which is cast to
            // LinearLayout, and stretched to match the parent.
            View view = View.inflate(this, layoutResId, null);
            ((LinearLayout) mRootView).addView(view);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mRootView = View.inflate(this, layoutResId, null);
        }
        super.setContentView(mRootView);
    }

    private void initBaseView() {
        mTitleBar = mRootView.findViewById(R.id.rel_title_bar);
        imgBack = mRootView.findViewById(R.id.iv_back);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        rightTitle1 = mRootView.findViewById(R.id.right_title1);
        //添加左侧布局
        if (createLeftView() != null) {
            mTitleBar.removeView(imgBack);
            View view = createLeftView();
            mTitleBar.addView(view);
            // The cast works because a view added without layout params receives RelativeLayout's
            // default params from addView.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            view.setLayoutParams(params);
        }
        //添加中间布局
        if (createCenterView() != null) {
            mTitleBar.removeView(tvTitle);
            View view = createCenterView();
            mTitleBar.addView(view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(params);
        }
        //添加右侧布局
        if (createRightView() != null) {
            mTitleBar.removeView(rightTitle1);
            View view = createRightView();
            mTitleBar.addView(view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view.setLayoutParams(params);
        }
    }

    private void initBaseListener() {
        // Only the default back icon gets this listener; a left view from createLeftView receives
        // none here, since imgBack was removed from the bar.
        imgBack.setOnClickListener(v -> {
            goBackClick();
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * 返回键点击事件
     */
    protected void goBackClick() {
        onBackPressed();
    }

    @CallSuper
    protected void init(final Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView();

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        // This gives dark status-bar icons on white status and navigation bars; fitsSystemWindows
        // keeps content below the status bar. Subclasses turn this off by returning false from
        // isImmersionBarEnabled.
        mImmersionBar.statusBarDarkFont(true, 0.2F)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 移除右侧Item
     */
    protected void removeRightView(View rightView) {
        if (rightView != null && mTitleBar != null) {
            mTitleBar.removeView(rightView);
        }
    }

    /**
     * 设置标题栏颜色
     *
     * @param colorRes
     */
    protected void setTitleBarColor(int colorRes) {
        // Does nothing while the title bar is hidden, because mTitleBar is set only when
        // titleBarVisible is true.
        if (mTitleBar != null) {
            mTitleBar.setBackgroundColor(colorRes);
        }
    }

    /**
     * 设置标题
     *
     * @param text 标题文本
     */
    protected void setTitle(String text) {
        // Null or empty text is ignored, so this cannot clear the title.
        if (!TextUtils.isEmpty(text) && tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    /**
     * 设置返回键是否可见
     *
     * @param visibility
     */
    protected void setGoBackVisible(@Visibility int visibility) {
        if (imgBack != null) {
            imgBack.setVisibility(visibility);
        }
    }

    /**
     * 设置返回按钮图片
     *
     * @param resId 资源Id
     */
    protected void setGoBackImg(int resId) {
        if (imgBack != null) {
            imgBack.setImageResource(resId);
        }
    }

    /**
     * A non-null view returned from any of these three hooks replaces the matching default
     * title-bar child; returning null keeps the default.
     */
    protected View createCenterView() {
        return null;
    }

    protected View createLeftView() {
        return null;
    }

    protected View createRightView() {
        return null;
    }

    protected boolean titleBarVisible() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops a second onStart, after onStop, from registering twice, and
        // registration lasts until onDestroy. onBaseEvent supplies the @Subscribe method that
        // EventBus requires of any registered object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 基本事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Object event) {

    }

    /**
     * Source retention means this only guides lint checks on setGoBackVisible arguments and does
     * not exist at run time.
     */
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Visibility {
    }


    /**
     * 页面提示
     *
     * @param content
     */
    protected void showToast(String content) {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(content)) {
            return;
        }
       ToastUtil.showWarn(content);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The new activity slides in from the right while this one stays in place; finish plays
        // the reverse, sliding the closing activity out to the right.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
    }


}
