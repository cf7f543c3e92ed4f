/*
 * An avatar image view that loads avatar thumbnails through ImageLoader and can paint a mask with
 * a status label over the image. setHeadState maps a status code to a HEAD_STATE_ value and
 * invalidates the view. onDraw then draws the image and, for any state other than NONE, overlays a
 * filled circle or rounded rectangle in TEXT_COLOR plus the matching label in white. The mask
 * shape follows mRoundHead, and onMeasure sets the rectangle's corner radius. The load methods
 * build a size-limited thumbnail URL, hand it to ImageLoader and return it.
 */
package com.sysarix.kuasheng.common.ui.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ImageUtils;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.utils.ImageLoader;

public class MaskImageView extends ShapeableImageView {


    public static final int HEAD_STATE_NONE = 0;
    public static final int HEAD_STATE_DIMISSION = 1;
    public static final int HEAD_STATE_FORBIDDEN = 2;

    private final static String TEXT_DIMISSION = "离职";
    private final static String TEXT_FORBIDDEN = "封号";

    private final static int TEXT_COLOR = 0x7f000000;

    /**
     * Only setHeadState changes this value. HEAD_STATE_NONE makes onDraw paint no mask.
     */
    private int mHeadState = HEAD_STATE_NONE;

    /**
     * Chooses a circle over a rounded rectangle for the mask. It comes from the civ_circle
     * attribute or from setHeadState; the one-argument constructor reads no attributes, so there
     * it starts false.
     */
    private boolean mRoundHead = false;

    private final Paint mPaint = new Paint();

    /**
     * Recomputed on every measure as 22% of the measured height, so a view 100 px tall gets 22 px
     * corners.
     */
    protected float mDrawableRadius;


    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        initStyle(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initStyle(context, attrs);
    }

    public MaskImageView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(9);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the mask and label paint on top of it.
        super.onDraw(canvas);

        String text = null;
        if (mHeadState == HEAD_STATE_DIMISSION) {
            text = TEXT_DIMISSION;
        } else if (mHeadState == HEAD_STATE_FORBIDDEN) {
            text = TEXT_FORBIDDEN;
        }
        drawText(canvas, text);
    }


    private void initStyle(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once civ_circle has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        mRoundHead = a.getBoolean(R.styleable.CircleImageView_civ_circle, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mDrawableRadius = getMeasuredHeight() * 0.22f;
    }

    private void drawText(Canvas canvas, String text) {
        // Null text means HEAD_STATE_NONE, so nothing is painted over the image.
        if (canvas == null || text == null) {
            return;
        }

        mPaint.setColor(TEXT_COLOR);
        if (mRoundHead) {
            //圆形
            int strokeWidth = KyDisplayUtil.dp2px(1f);
            // The oval is inset by 1dp, converted to pixels, on every side. drawArc with useCenter
            // true and a 360-degree sweep fills a full disc.
            RectF rect = new RectF(strokeWidth, strokeWidth , getWidth() - strokeWidth, getHeight() - strokeWidth);
            mPaint.setColor(TEXT_COLOR);
            canvas.drawArc(rect, 0, 360, true, mPaint);
        } else {
            //方形
            canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), mDrawableRadius, mDrawableRadius, mPaint);

        }

        //绘制文字
        mPaint.setColor(Color.WHITE);
        // The label is 30% of the measured height, so a 100 px view gets 30 px text.
        mPaint.setTextSize(getMeasuredHeight() * 0.3f);
        RectF targetRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // This baseline centers the font's top-to-bottom box vertically. With height 100, top -32
        // and bottom 8: (100 - 8 - 32) / 2 + 32 = 62.
        int baseline = ((getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);

        // Horizontal centering comes from Paint.Align.CENTER set in initPaint, so x is the
        // rectangle's center.
        canvas.drawText(text, targetRect.centerX(), baseline, mPaint);
    }

    @Override
    public void setPressed(boolean pressed) {
        updateView(pressed);
        super.setPressed(pressed);
    }

    private void updateView(boolean pressed) {
    }


    /**
     * Keeps the current mask shape and changes only the state.
     */
    public void setHeadState(int headState) {
        setHeadState(headState, mRoundHead);
    }

    /**
     * Takes a raw status code, not a HEAD_STATE_ constant: 0x02 becomes HEAD_STATE_DIMISSION, 0x05
     * becomes HEAD_STATE_FORBIDDEN, and any other value becomes HEAD_STATE_NONE. It also replaces
     * mRoundHead, and invalidate() leads to onDraw with the new mask.
     */
    public void setHeadState(int headState, boolean roundHead) {
        if (headState == 0x02) {
            headState = HEAD_STATE_DIMISSION;
        } else if (headState == 0x05) {
            headState = HEAD_STATE_FORBIDDEN;
        } else {
            headState = HEAD_STATE_NONE;
        }
        mHeadState = headState;
        mRoundHead = roundHead;
        invalidate();
    }

    private static final int DEFAULT_ICON_AVATAR_RES_ID = R.mipmap.icon_avatar_default;
    private static final int DEFAULT_NIM_AVATAR_RES_ID = R.mipmap.nim_avatar_default;
    /**
     * Computed once when the class loads, and used as both the width and the height in every
     * thumbnail URL.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = KyDisplayUtil.dp2px(48f);

    public String loadBuddyAvatar(String avatarSrc) {
        return loadBuddyAvatar(avatarSrc, DEFAULT_ICON_AVATAR_RES_ID);
    }

    /**
     * Unlike loadBuddyAvatar, this uses ImageLoader's profile method and always passes the default
     * icon avatar resource.
     */
    public String loadBuddyAvatarForProfile(String avatarSrc) {
        String thumbUrl = makeAvatarThumbNosUrl(avatarSrc);
        ImageLoader.INSTANCE.loadHeadImageForProfile(this, thumbUrl, DEFAULT_ICON_AVATAR_RES_ID);

        return thumbUrl;
    }

    /**
     * Returns the URL actually requested, or the input itself when that is null or empty.
     */
    public String loadBuddyAvatar(String avatarSrc, int defaultAvatarResId) {
        String thumbUrl = makeAvatarThumbNosUrl(avatarSrc);
        ImageLoader.INSTANCE.loadHeadImage(AppGlobals.get(), this, thumbUrl, defaultAvatarResId);
        return thumbUrl;
    }

    public String loadConversationAvatar(String avatarSrc, int defaultAvatarResId) {
        String thumbUrl = makeAvatarThumbNosUrl(avatarSrc);
        ImageLoader.INSTANCE.loadConversationImage(AppGlobals.get(), this, thumbUrl, defaultAvatarResId);
        return thumbUrl;
    }

    /**
     * Appends a resize query chosen by the URL's scheme; URLs that match none of the three checks
     * come back unchanged. With a size of 144, a NIM-scheme URL gains
     * ?thumbnail=144y144&imageView, and a COS or CDN one gains ?imageView2/1/w/144/h/144/q/90.
     */
    private static String makeAvatarThumbNosUrl(String avatarSrc) {
        // Null or empty input is returned as is and passed to ImageLoader unchanged.
        if (TextUtils.isEmpty(avatarSrc)) {
            return avatarSrc;
        }
        String result = avatarSrc;
        if (ImageUtils.isNimSchemeUrl(avatarSrc)) {
            result = String.format("%s?thumbnail=%sy%s&imageView", avatarSrc, DEFAULT_AVATAR_THUMB_SIZE, DEFAULT_AVATAR_THUMB_SIZE);
        } else if (ImageUtils.isCosSchemeUrl(avatarSrc)) {
            result = String.format("%s?imageView2/1/w/%s/h/%s/q/90", avatarSrc, DEFAULT_AVATAR_THUMB_SIZE, DEFAULT_AVATAR_THUMB_SIZE);

        } else if (ImageUtils.isCdnSchemeUrl(avatarSrc)) {
            result = String.format("%s?imageView2/1/w/%s/h/%s/q/90", avatarSrc, DEFAULT_AVATAR_THUMB_SIZE, DEFAULT_AVATAR_THUMB_SIZE);
        }
        return result;

    }

}
