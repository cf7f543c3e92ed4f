package com.sysarix.android.app.site.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sysarix.android.app.site.databinding.HikSimpleSeekbarBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The seek bar of the long-range playback screen: progress in seconds from the range's start,
 * with the start and end times at its ends and the time of the current position over it.
 */
public class HikSimpleSeekBar extends FrameLayout {
    private final HikSimpleSeekbarBinding binding;
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private long startTime;
    private SeekBar.OnSeekBarChangeListener progressListener;

    public HikSimpleSeekBar(Context context) {
        this(context, null);
    }

    public HikSimpleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HikSimpleSeekbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sbSimpleSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSimpleHikProgressTxt.setText(format.format(new Date(startTime + progress * 1000L)));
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

    /**
     * The range in milliseconds: its length and its two ends.
     */
    public void setSeekBarParams(long max, long startTime, long endTime) {
        this.startTime = startTime;
        binding.sbSimpleSeekbar.setMax((int) (max / 1000));
        binding.tvStartTime.setText(format.format(new Date(startTime)));
        binding.tvEndTime.setText(format.format(new Date(endTime)));
    }

    public void setOnProgressChangedListener(SeekBar.OnSeekBarChangeListener listener) {
        this.progressListener = listener;
    }

    public void setProgressBarEnabled(boolean enabled) {
        binding.sbSimpleSeekbar.setEnabled(enabled);
    }

    /**
     * Moves to a time in seconds from the start.
     */
    public void setProgress(int progress, boolean animate) {
        binding.sbSimpleSeekbar.setProgress(progress, animate);
    }
}
