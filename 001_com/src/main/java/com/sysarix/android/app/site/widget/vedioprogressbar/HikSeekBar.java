package com.sysarix.android.app.site.widget.vedioprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sysarix.android.app.site.databinding.HikSeekbarBinding;

/**
 * The playback bar of the site camera player: a seek bar over one day in seconds (0 to 86400),
 * with buttons to step back and forward.
 */
public class HikSeekBar extends FrameLayout {
    public static final int DAY_SECONDS = 86400;
    private final HikSeekbarBinding binding;
    private SeekBar.OnSeekBarChangeListener progressListener;

    public HikSeekBar(Context context) {
        this(context, null);
    }

    public HikSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HikSeekbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sbSeekbar.setMax(DAY_SECONDS);
        binding.sbSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvHikProgressTxt.setText(String.format("%02d:%02d:%02d", progress / 3600, progress % 3600 / 60, progress % 60));
                if (progressListener != null) progressListener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) progressListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) progressListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setOnProgressChangedListener(SeekBar.OnSeekBarChangeListener listener) {
        this.progressListener = listener;
    }

    public void setOnPreClickListener(View.OnClickListener listener) {
        binding.ivHikPre.setOnClickListener(listener);
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        binding.ivHikNext.setOnClickListener(listener);
    }

    public void setPreBtnEnabled(boolean enabled) {
        binding.ivHikPre.setEnabled(enabled);
        binding.ivHikPre.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setNextBtnEnabled(boolean enabled) {
        binding.ivHikNext.setEnabled(enabled);
        binding.ivHikNext.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setProgressBarEnabled(boolean enabled) {
        binding.sbSeekbar.setEnabled(enabled);
    }

    public void setProgress(int progress) {
        binding.sbSeekbar.setProgress(progress);
    }

    public int getProgress() {
        return binding.sbSeekbar.getProgress();
    }
}
