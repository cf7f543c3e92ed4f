/*
 * A player control bar built through data binding from view_hik_player_control, with two rows of
 * pause, capture and sound buttons, a normal bottom row and a full-screen row; setIsFull shows one
 * and hides the other. Each row also has its own orientation button, which asks the hosting
 * activity for landscape or portrait. Clicks on the paired buttons go through one listener to an
 * OnControlListener, and the sound buttons also flip an isSound flag shared by both rows. setPause
 * and setDisable update icons from outside, and isBack is only stored and returned.
 */
package com.sysarix.android.app.site.widget.autohideview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sysarix.android.app.site.MyUtils;
import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.databinding.ViewHikPlayerControlBinding;
import com.umeng.analytics.autotrack.ClickTracker;

public class HikPlayerControlView extends FrameLayout {
    private ViewHikPlayerControlBinding mBinding;
    private boolean isBack;

    public HikPlayerControlView(Context context) {
        this(context, null);
    }

    public HikPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HikPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflate = LayoutInflater.from(getContext());
        // Passing true attaches the inflated root as a child of this FrameLayout, and the binding
        // then exposes each view by its id.
        mBinding = DataBindingUtil.inflate(inflate, R.layout.view_hik_player_control, this, true);

        mBinding.ivPause.setOnClickListener(listener);
        mBinding.ivPauseFull.setOnClickListener(listener);
        mBinding.ivCapture.setOnClickListener(listener);
        mBinding.ivCaptureFull.setOnClickListener(listener);
        mBinding.ivSound.setOnClickListener(listener);
        mBinding.ivSoundFull.setOnClickListener(listener);
        // The full-screen row's button returns to portrait; ivFull below, in the normal row, goes
        // to landscape. Neither checks setDisable or autoListener.
        mBinding.ivFullFull.setOnClickListener(view -> {
            MyUtils.getActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ClickTracker.trackViewOnClick(view);
        });
        mBinding.ivFull.setOnClickListener(view -> {
            MyUtils.getActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ClickTracker.trackViewOnClick(view);
        });
    }

    /**
     * Exactly one of the two button rows is visible after each call.
     */
    public void setIsFull(boolean isFull) {
        if (isFull) {
            mBinding.layoutBottom.setVisibility(GONE);
            mBinding.layoutBottomFull.setVisibility(VISIBLE);
        }else{
            mBinding.layoutBottom.setVisibility(VISIBLE);
            mBinding.layoutBottomFull.setVisibility(GONE);
        }
    }

    /**
     * true shows the pause icon and false the play icon, in both rows at once.
     */
    public void setPause(boolean isPlaying){
        if (isPlaying){
            mBinding.ivPause.setImageResource(R.mipmap.icon_site_player_pause);
            mBinding.ivPauseFull.setImageResource(R.mipmap.icon_site_player_pause);
        }else{
            mBinding.ivPause.setImageResource(R.mipmap.icon_site_player_play);
            mBinding.ivPauseFull.setImageResource(R.mipmap.icon_site_player_play);
        }
    }
    /**
     * Changes only normal-row icons and does not block clicks; it shares ivPause with setPause, so
     * whichever runs last decides that icon.
     */
    public void setDisable(boolean disable) {
        if (disable) {
            mBinding.ivCapture.setImageResource(R.drawable.icon_capture_disable);
            mBinding.ivPause.setImageResource(R.drawable.icon_pause_disable);
            mBinding.ivFull.setImageResource(R.drawable.icon_full_diable);
        }else{
            mBinding.ivCapture.setImageResource(R.drawable.icon_capture);
            mBinding.ivPause.setImageResource(R.drawable.icon_pause);
            mBinding.ivFull.setImageResource(R.drawable.icon_full);
        }
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    /**
     * Starts false, so the first sound tap sets it true, shows the open icons and reports
     * sound(true).
     */
    private boolean isSound = false;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener, nothing toggles, not even isSound; the click is only tracked.
            if (autoListener == null){
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // Views are matched by identity against the binding fields, so each pair of row
            // buttons maps to one callback.
            if (v == mBinding.ivPause || v == mBinding.ivPauseFull) {
                autoListener.pause();
            } else if (v == mBinding.ivCapture || v == mBinding.ivCaptureFull) {
                autoListener.carture();
            } else if (v == mBinding.ivSound|| v== mBinding.ivSoundFull) {
                // Flipped before the icons and the callback, so both rows and the listener see the
                // new state.
                isSound = !isSound;
                if (isSound){
                    mBinding.ivSound.setImageResource(R.mipmap.icon_site_player_sound_open);
                    mBinding.ivSoundFull.setImageResource(R.mipmap.icon_site_player_sound_open_full);
                }else{
                    mBinding.ivSound.setImageResource(R.mipmap.icon_site_player_sound_close);
                    mBinding.ivSoundFull.setImageResource(R.mipmap.icon_site_player_sound_close);
                }
                autoListener.sound(isSound);
            }
            ClickTracker.trackViewOnClick(v);
        }
    };
    /**
     * Reflects only taps on the sound buttons; nothing else in this class changes it.
     */
    public boolean getSound(){
        return isSound;
    }
    private OnControlListener autoListener;

    public void setAutoListener(OnControlListener autoListener) {
        this.autoListener = autoListener;
    }

    /**
     * pause, carture and sound are each called from the shared click listener; sound receives the
     * state after the flip.
     */
    public interface OnControlListener {
        void pause();

        void carture();

        void sound(boolean isSound);

    }


}
