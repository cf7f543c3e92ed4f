/*
 * A TextView that lists who liked a post: a like icon followed by the nicknames, joined by
 * mMiddleStr. setData stores the list and rebuilds the text through getPraiseString, which draws
 * the icon with the nested IconImage. Each nickname gets a ClickableSpan that draws it bold,
 * coloured and without underline. A click on a name reports its position and entry to
 * OnItemClickListener. The setters for icon, colour and separator only take effect on the next
 * setData, since the text is built at that point.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * @desc 点赞列表控件
 */
public class PraiseListTextView extends AppCompatTextView {
    /* 点赞图标 */
    private int mIcon = R.mipmap.icon_work_circle_like_dark_blue;
    /* 昵称默认颜色 */
    private int mNameTextColor = Color.parseColor("#576B95");
    /* 图像大小 */
    private Rect mIconSize = null;
    /* 中间字符*/
    private String mMiddleStr = ", ";
    /* 数据 */
    private List<WorkingCircleDynamics.ThumsBean> mDatas;
    /* item的点击监听 */
    private OnItemClickListener mListener;
    /* 判断在点击昵称的时候，不触发父控件事件 */
    private boolean isClickName = false;

    public PraiseListTextView(Context context) {
        super(context);
    }

    public PraiseListTextView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * 设置图像资源
     */
    public void setIcon(int id) {
        mIcon = id;
    }

    /**
     * 设置名称颜色
     */
    public void setNameTextColor(int color) {
        mNameTextColor = color;
    }

    /**
     * 设置昵称之间的分隔字符串
     */
    public void setMiddleStr(String middle) {
        mMiddleStr = middle;
    }

    /**
     * 设置item的点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 获取图像资源大小
     */
    public Rect getIconSize() {
        return mIconSize;
    }

    /**
     * 设置图像资源大小
     */
    public void setIconSize(Rect r) {
        mIconSize = r;
    }

    /**
     * @param data 设置List<ThumsBean>数据
     */
    public void setData(List<WorkingCircleDynamics.ThumsBean> data) {
        mDatas = data;
        // 去掉点击时，默认控件背景
        setHighlightColor(Color.TRANSPARENT);
        //设置内容可点击的状态，必须设置
        setMovementMethod(LinkMovementMethod.getInstance());
        // 设置数据
        setText(getPraiseString());
        // 点击监听，判断在点击昵称的时候，不触发父控件事件
        setOnClickListener(v -> {
            // isClickName is set by a nickname click and cleared on the next click on this view.
            if (isClickName) {
                isClickName = false;
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * 获取数据
     */
    public List<WorkingCircleDynamics.ThumsBean> getData() {
        return mDatas;
    }

    /**
     * 获取点赞内容
     */
    private SpannableStringBuilder getPraiseString() {
        // The "♡" character only holds the place of IconImage over range [0,1). The first name
        // follows directly, with no separator.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("♡");
        //设置点赞图标
        spannableString.setSpan(new IconImage(getContext(), mIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为每个昵称生成可点击的span
        final int length = mDatas.size();
        for (int i = 0; i < length; i++) {
            // Entries with empty names are skipped. If the last name is empty, the text ends with
            // the separator appended after the previous name.
            if (TextUtils.isEmpty(mDatas.get(i).getName())) {
                continue;
            }
            spannableString.append(mDatas.get(i).getName());
            if (i < length - 1) {
                spannableString.append(mMiddleStr);
            }
            // 计算 span点击区域位置
            final int middleLength = i < length - 1 ? mMiddleStr.length() : 0;
            // Example: after "♡" and "Ann" plus ", ", the length is 6. For a non-last entry, start
            // is 6-3-2=1 and end is 6-2=4, so the span covers exactly "Ann".
            final int start = spannableString.length() - mDatas.get(i).getName().length() - middleLength;
            final int end = spannableString.length() - middleLength;
            // The position is taken in mDatas, so skipped entries still count. The entry itself is
            // read from mDatas at click time, not at build time.
            final int index = i;
            // 设置 span区域 点击事件；
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    isClickName = true;
                    if (mListener != null)
                        mListener.onClick(index, mDatas.get(index));
                    ClickTracker.trackViewOnClick(v);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link colour and underline, and the lines after it
                    // override both.
                    super.updateDrawState(ds);
                    // 去掉下划线
                    ds.setUnderlineText(false);
                    ds.setColor(mNameTextColor);
                    // 昵称加粗
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * @desc @ImageSpan，TextView在垂直方向上默认是基线对齐，
     * 即底部对齐，为了使ImageSpan和文字对齐，需要考虑文字行高和文字视图两个维度
     */
    public static class IconImage extends ImageSpan {
        private boolean aequilate = true;
        private Rect mRect = new Rect();
        public IconImage(Context context, int resourceId) {
            // Loaded once here, so the bounds set in getSize are the ones drawn.
            this(context.getDrawable(resourceId));
        }

        public IconImage(Drawable drawable) {
            super(drawable);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        public boolean isAequilate() {
            return aequilate;
        }

        public void setAequilate(boolean aequilate) {
            this.aequilate = aequilate;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
            Drawable d = getDrawable();
            if (mRect.isEmpty()) {
                mRect.set(d.getBounds());
            }
            Rect rect = d.getBounds();
            if (fmi != null) {
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                if (aequilate) {
                    // The ratio of text height to intrinsic height. For example, 38 over 64 turns
                    // a 64x64 icon into 38x38.
                    float scale = (Math.abs(fmi.ascent) + Math.abs(fmi.descent)) / (float) mRect.height();
                    d.setBounds(0, 0, (int) (mRect.width() * scale), (int) (mRect.height() * scale));
                    rect = d.getBounds();
                }
                int mH = fm.bottom - fm.top;
                int drH = rect.bottom - rect.top;
                int dH = drH / 2;
                int bottom = dH - mH / 4;
                // Centres the metrics on half the image height and shifts them by a quarter of the
                // text height, as in the top-level IconImage.
                fmi.top = fmi.ascent = -dH - mH / 4;
                fmi.bottom = bottom;
                fmi.descent = bottom;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Half the free vertical space in the line, so the drawable is centred between top and
            // bottom.
            int offset = ((bottom - top) - b.getBounds().bottom) / 2;
            int moveUpY = top + offset;
            canvas.translate(x, moveUpY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * @desc 点赞昵称的点击监听器
     */
    public interface OnItemClickListener {
        /**
         * item 的点击方法
         *
         * @param position 点击的是第几个点赞列表
         * @param listBean 点击的点赞列表数据
         */
        void onClick(int position, WorkingCircleDynamics.ThumsBean listBean);
    }
}
