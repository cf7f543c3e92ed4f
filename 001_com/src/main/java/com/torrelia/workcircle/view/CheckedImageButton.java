package com.torrelia.workcircle.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button with a checked state: it shows the checked background while checked and the
 * normal one otherwise (the tabs of the emoticon picker).
 */
public class CheckedImageButton extends AppCompatImageButton {

    private boolean checked;
    private int normalBkResId;
    private int checkedBkResId;
    private int normalImageId;
    private int checkedImageId;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundResource(checked ? checkedBkResId : normalBkResId);
        int imageId = checked ? checkedImageId : normalImageId;
        if (imageId != 0) {
            setImageResource(imageId);
        }
    }

    public void setNormalImageId(int normalImageId) {
        this.normalImageId = normalImageId;
        if (!checked) {
            setImageResource(normalImageId);
        }
    }

    public void setCheckedImageId(int checkedImageId) {
        this.checkedImageId = checkedImageId;
        if (checked) {
            setImageResource(checkedImageId);
        }
    }

    public void setNormalBkResId(int normalBkResId) {
        this.normalBkResId = normalBkResId;
        if (!checked) {
            setBackgroundResource(normalBkResId);
        }
    }

    public void setCheckedBkResId(int checkedBkResId) {
        this.checkedBkResId = checkedBkResId;
        if (checked) {
            setBackgroundResource(checkedBkResId);
        }
    }
}
