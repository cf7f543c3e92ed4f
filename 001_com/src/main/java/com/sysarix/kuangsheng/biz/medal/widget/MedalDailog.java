/*
 * Shows one medal in a BaseDialog and reports the user's choices to a MedalDialogClickListener.
 * The constructor only stores the medal data. The views are filled when initView finds them and
 * again on each updateData call, so one dialog can be reused for a series of medals. Tapping the
 * light button passes the medal id to onLightMedal. A later dismissal calls onNext when more
 * medals follow, otherwise onFinish.
 */
package com.sysarix.kuangsheng.biz.medal.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuangsheng.biz.medal.listener.MedalDialogClickListener;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class MedalDailog extends BaseDialog implements View.OnClickListener {

    private TextView mTvMedalName;
    private TextView mTvMedalDesc;
    private TextView mTvMedalLight;
    private ImageView mIvMedalPic;
    private MedalDialogClickListener mMedalDialogClickListener;
    private String mMedalImg;
    private String mMedalName;
    private int mId;
    /**
     * Chooses between onNext and onFinish when the dialog is dismissed.
     */
    private boolean mHasNext = false;

    public MedalDailog(Context context, String medalImg, String medalName, int id, boolean hasNext) {
        super(context);
        setData(medalImg, medalName, id, hasNext);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_medal;
    }

    @Override
    protected void initView() {
        mIvMedalPic = findViewById(R.id.iv_medal_pic);
        mTvMedalName = findViewById(R.id.tv_medal_name);
        mTvMedalDesc = findViewById(R.id.tv_medal_desc);
        mTvMedalLight = findViewById(R.id.tv_medal_light);
        updateView();
    }

    @Override
    protected void initEvent() {
        mTvMedalLight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_medal_light) {
            if (mMedalDialogClickListener != null) {
                mMedalDialogClickListener.onLightMedal(mId);
            }
        }
        // The analytics click is recorded for any clicked view, after the listener has run.
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs before the callback. Because Dialog's cancel also goes through
        // dismiss, back-press or outside-touch closing reports onNext or onFinish too. With no
        // listener set, nothing is reported.
        super.dismiss();
        if (mMedalDialogClickListener != null) {
            if (mHasNext) {
                mMedalDialogClickListener.onNext();
            } else {
                mMedalDialogClickListener.onFinish();
            }
        }
    }

    public void setOnMedalDialogClickListener(MedalDialogClickListener medalDialogClickListener) {
        mMedalDialogClickListener = medalDialogClickListener;
    }

    private void setData(String medalImg, String medalName, int id, boolean hasNext) {
        mMedalImg = medalImg;
        mMedalName = medalName;
        mId = id;
        mHasNext = hasNext;
    }

    /**
     * Replaces the stored medal and refreshes any views already found. Before initView, the new
     * data is kept and applied when initView runs.
     */
    public void updateData(String medalImg, String medalName, int id, boolean hasNext) {
        setData(medalImg, medalName, id, hasNext);
        updateView();
    }

    private void updateView() {
        // The null checks cover calls made before initView has looked up the views.
        if (mTvMedalName != null) {
            mTvMedalName.setText(mMedalName);
        }
        if (mIvMedalPic != null) {
            Glide.with(getContext()).load(mMedalImg).into(mIvMedalPic);
        }
    }
}
