/*
 * Holds a text value and a zoom scale, set by the constructor, plus an animator field assigned
 * separately.
 */
package com.sysarix.baselib.model;

import android.animation.ValueAnimator;

public class FDRsultOption {
    public FDRsultOption(String content, float zoomScale){
        this.content = content;
        this.scale = zoomScale;
    }



    /**
     * 动画
     */
    public ValueAnimator animator;

    public String content;

    public float scale;
}
