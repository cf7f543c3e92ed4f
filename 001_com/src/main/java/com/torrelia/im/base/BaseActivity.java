/*
 * Base class for the app's activities. onCreate runs a fixed order of hooks for subclasses to fill
 * in: preCreate, the framework onCreate, the layout from setView(), findViews, init, initEvent and
 * loadData. It also sets up a shared title bar with a back button, a title, an optional right
 * image and optional right text, and both right-side controls go to this activity's onClick.
 * Helpers return the current user and start activities, optionally with a string extra.
 */
package com.torrelia.im.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.UserInfoV2;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String DATA = "data";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // preCreate runs before both super.onCreate and setContentView. findViews comes after
        // setContentView, so the views of setView()'s layout exist by then.
        preCreate();
        super.onCreate(savedInstanceState);
        setContentView(setView());
        findViews();
        init(savedInstanceState);
        initEvent();
        loadData();
    }

    protected abstract int setView();

    protected abstract void findViews();

    protected abstract void initEvent();

    protected abstract void loadData();

    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 在setContentView之前调用
     */
    protected void preCreate() {
    }

    /**
     * 必须先设置布局文件
     * 设置左边返回按钮，中部标题
     *
     * @param title
     * @param rightText
     */
    public void initActionBar(String title, String rightText) {
        initActionBar(title, rightText, 0);
    }

    /**
     * 必须先设置布局文件
     * 设置左边返回按钮，中部标题
     *
     * @param title
     * @param rightImage
     */
    public void initActionBar(String title, int rightImage) {
        // The layout must contain iv_back, tv_title and iv_right; otherwise findViewById returns
        // null and the calls below throw. A rightImage of 0 hides iv_right; any other value
        // becomes its image resource, and its clicks go to onClick.
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        TextView mTitleTV = (TextView) findViewById(R.id.tv_title);
        mTitleTV.setText(title);
        // 扩展出来的右边的按钮,默认都为不显示
        if (rightImage != 0) {
            ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(rightImage);
            iv_right.setOnClickListener(this);
        } else {
            ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.GONE);
        }
        // The back button calls onBackPressed directly, not through onClick.
        iv_back.setOnClickListener(v -> onBackPressed());

    }

    /**
     * 必须先设置布局文件
     * 设置左边返回按钮，中部标题,有右边文字Btn或右边图片
     *
     * @param title
     * @param rightText
     * @param rightImage
     */
    public void initActionBar(String title, String rightText, int rightImage) {

        // Title and image are set first. A null rightText hides right_btn; otherwise the button
        // shows the text and forwards clicks to onClick. The two-argument text overload passes a
        // rightImage of 0, so the image button is hidden.
        initActionBar(title, rightImage);

        if (rightText != null) {
            TextView right_btn = (TextView) findViewById(R.id.right_btn);
            right_btn.setVisibility(View.VISIBLE);
            right_btn.setText(rightText);
            right_btn.setOnClickListener(this);
        } else {
            ((TextView) findViewById(R.id.right_btn)).setVisibility(View.GONE);
        }
    }


    /**
     * 设置右边图片按钮，为0时隐藏
     *
     * @param rightImage
     */
    public void setActionBarRightExtra(int rightImage) {
        if (rightImage != 0) { // 扩展出来的右边的按钮,默认都为不显示
            ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(rightImage);
            iv_right.setOnClickListener(this);
        } else {
            ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户信息
     */
    public UserInfoV2 getUserInfoV2() {
        return KyeApplication.getInstance().getUserInfoV2();
    }


    public void startActivity(Class c) {
        Intent it = new Intent(this, c);
        startActivity(it);
    }

    public void startActivity(Class c, String data) {
        Intent it = new Intent(this, c);
        // Target activities find the string under the BaseActivity.DATA key.
        it.putExtra(BaseActivity.DATA, data);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
