/*
 * A vertical index bar that draws the LETTERS entries in equal-height slots and turns touches into
 * letter choices. Each touch maps its y position to a slot. Whenever the slot changes to a valid
 * one, the bar notifies listener, shows the letter in hintView and highlights that slot. Lifting
 * the finger clears the highlight, background and hint. listener and hintView are public fields
 * set by the host, and either may be null.
 */
package com.torrelia.im.module.business.cityselect.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torrelia.im.R;

public class SideBarView extends View {

    // 触摸事件
    public OnLetterChangedListener listener;
    // 索引字母
    public static String[] LETTERS = new String[]{"", "#", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""};

    // 选中
    private int currentIndex = -1;
    // 画笔
    private Paint paint = new Paint();

    public TextView hintView;

    public SideBarView(Context context) {
        super(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division: a height of 560 with 28 entries gives 20 px slots. Any leftover pixels
        // stay blank at the bottom.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(R.color.gray));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            // 选中的状态
            if (i == currentIndex) {
                paint.setColor(getResources().getColor(R.color.yellow));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Puts the text baseline at the bottom of slot i, so slot 0 is drawn at y =
            // singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The reset keeps the highlight colour and fake bold from carrying over to the next
            // letter. Every paint setting is reapplied on each pass.
            paint.reset();// 重置画笔
        }

    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();// 触摸动作
        float y = event.getY();// 点击y坐标
        int oldIndex = currentIndex;// 上次点击字母的下标
        OnLetterChangedListener letterChangedListener = listener;
        // For example, y = 250 on a 560 px view gives (int)(250 / 560 * 28) = 12. A touch at or
        // below the bottom edge gives 28 or more, which the range check below ignores.
        final int newIndex = (int) (y / getHeight() * LETTERS.length);// 算出点击字母的下标

        switch (action) {
            // Only ACTION_UP resets the bar. Any other action, including ACTION_CANCEL, is handled
            // as a drag.
            case MotionEvent.ACTION_UP:// 如果抬起则背景为透明
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;

                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_background);
                setAlpha(0.7f);
                // 如果点击不是上一次点击的字母且小于length
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < LETTERS.length) {
                        if (letterChangedListener != null) {
                            letterChangedListener
                                    .onLetterChanged(LETTERS[newIndex]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[newIndex]);
                            hintView.setVisibility(View.VISIBLE);
                        }
                      
                        currentIndex = newIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event so the bar keeps receiving the rest of the gesture.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
