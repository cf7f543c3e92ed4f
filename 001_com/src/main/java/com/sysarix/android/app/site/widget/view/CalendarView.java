/*
 * Draws a month picker on a canvas as stacked bands: a cancel/confirm text row, a year-month title
 * between two arrow bitmaps, a weekday header, and a seven-column grid of days. Band heights are
 * computed once in init from the styled text sizes. Day cells, the selected day and today come
 * from an ICalendar whose class name is read from the styled attributes and created by reflection.
 * onDraw paints the bands top to bottom, and drawTitle records the arrow positions that the tap
 * tests read later. Single taps go through a GestureDetector to touchEvent, which can notify the
 * listener, change the month or copy a tapped day into the selected day.
 */
package com.sysarix.android.app.site.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.view.util.StringUtils;

import java.util.List;

public class CalendarView extends View {

    /**
     * Callbacks for the two top text buttons: cancel fires after the calendar is moved back to the
     * current month, and onConfirmClick receives the object returned by getSelectDay.
     */
    public interface IClickListener {
        void cancel();

        void onConfirmClick(ICalendar.DayBean mSelectDay);
    }

    /**
     * Stays null until setonIClickListener is called; button taps still run their calendar actions
     * without it.
     */
    private IClickListener mListener;

    public void setonIClickListener(IClickListener listener) {
        this.mListener = listener;
    }

    private ICalendar kyeCalendar;
    private Paint mPaint = new Paint();
    private Paint mSelectBgPaint = new Paint();
    private Paint mArrowPaint = new Paint();
    private GestureDetector mGestureDetector;
    private int mColumnWidth;
    /**
     * The vertical layout adds mPadTop, mButtonHeight, mTitleHeight, mWeekHeight, one row of
     * mContentLineHeight plus mLinePadding per week, and mPadBottom; onMeasure, the draw methods
     * and the hit tests add these in the same order, so a change to one band must be made in all
     * of them.
     */
    private float mPadTop, mButtonSize, mButtonMargin, mTitleHeight, mTitleSize, mTitleMargin, mButtonHeight, mWeekHeight, mWeekSize, mDayTextSize, mContentLineHeight, mLinePadding, mSelectRadius, mPadBottom;
    /**
     * Colors default to -1 when the attribute is absent, which as an ARGB int is opaque white; a
     * disAlpha of 0 leaves the arrow paint's alpha unchanged.
     */
    private int mTitleColor, mButtonCancelColor, mButtonConfirmColor, mWeekColor, mSelectTextColor, mDayNormalColor, mDayGrayColor, mCurrentDayTextColor, mSelectBgColor, disAlpha;
    //获取左右箭头距离左边的距离
    private int mArrowLId, mArrowRId, mArrowLeftStart, mArrowRightStart, mArrowWidth;
    //缓存箭头资源文件
    private Bitmap leftArrow;
    /**
     * Each arrow bitmap is decoded on first use and then kept; the disabled right arrow always
     * comes from a fixed drawable, not from an attribute.
     */
    private Bitmap rightEnableArrow;
    private Bitmap rightDisableArrow;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Falls back to the theme attribute default_calendar, so a style can supply the required
        // Calendar class name and the sizes.
        this(context, attrs, R.attr.default_calendar);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the XML attributes first, then from the style referenced by
        // defStyleAttr; every dimension defaults to 0 except padBottom, which defaults to 10.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0);
        mPadTop = mTypedArray.getDimension(R.styleable.CalendarView_padTop, 0.0f);
        mButtonSize = mTypedArray.getDimension(R.styleable.CalendarView_bntSize, 0.0f);
        mButtonCancelColor = mTypedArray.getColor(R.styleable.CalendarView_buttonCancelColor, -1);
        mButtonConfirmColor = mTypedArray.getColor(R.styleable.CalendarView_buttonConfirmColor, -1);
        mTitleColor = mTypedArray.getColor(R.styleable.CalendarView_titleColor, -1);
        mTitleSize = mTypedArray.getDimension(R.styleable.CalendarView_titleSize, 0);
        mTitleMargin = mTypedArray.getDimension(R.styleable.CalendarView_titleMargin, 0);
        mButtonMargin = mTypedArray.getDimension(R.styleable.CalendarView_buttonMargin, 0);
        mArrowLId = mTypedArray.getResourceId(R.styleable.CalendarView_arrowLeftResId, 0);
        mArrowRId = mTypedArray.getResourceId(R.styleable.CalendarView_arrowRightResId, 0);
        mWeekColor = mTypedArray.getColor(R.styleable.CalendarView_weekColor, -1);
        mWeekSize = mTypedArray.getDimension(R.styleable.CalendarView_weekSize, 0);
        mDayTextSize = mTypedArray.getDimension(R.styleable.CalendarView_daySize, 0);
        mDayNormalColor = mTypedArray.getColor(R.styleable.CalendarView_dayColor, -1);
        mSelectTextColor = mTypedArray.getColor(R.styleable.CalendarView_selectTextColor, -1);
        mDayGrayColor = mTypedArray.getColor(R.styleable.CalendarView_unSelectDayColor, Color.parseColor("#C4C4C4"));
        mCurrentDayTextColor = mTypedArray.getColor(R.styleable.CalendarView_currTextColor, -1);
        mLinePadding = mTypedArray.getDimension(R.styleable.CalendarView_daylineSpace, 0);
        mPadBottom = mTypedArray.getDimension(R.styleable.CalendarView_padBottom, 10);
        mSelectBgColor = mTypedArray.getColor(R.styleable.CalendarView_selectBgColor, -1);
        mSelectRadius = mTypedArray.getDimension(R.styleable.CalendarView_selectRadius, 0);

        //透明度
        disAlpha = mTypedArray.getInteger(R.styleable.CalendarView_disAlpha, 0);

        // The Calendar attribute must name an ICalendar class with a public no-argument
        // constructor; a missing name or any failure to create it ends construction with a
        // RuntimeException.
        String mCalendarName = mTypedArray.getString(R.styleable.CalendarView_Calendar);
        if (StringUtils.isEmpty(mCalendarName)) {
            throw new RuntimeException("必须指定正确的Calendar类对象");
        } else {
            try {
                kyeCalendar = (ICalendar) Class.forName(mCalendarName).newInstance();
                // preDay is called once on the new instance, before the view measures or draws.
                kyeCalendar.preDay();
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("Calendar类对象初始化异常");
            }
        }
        // Recycled only after every attribute has been read; init then works from the copied
        // fields.
        mTypedArray.recycle();
        init();
    }

    /**
     * Each band height is derived from the font height at that band's text size, reusing mPaint.
     * For example, a font height of 40 with mTitleMargin 12 gives mTitleHeight 40 + 24 = 64. The
     * title adds its margin on both sides, the buttons add it once, and the week and day rows add
     * none.
     */
    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureCallback());
        mPaint.setAntiAlias(true);
        mSelectBgPaint.setAntiAlias(true);
        //计算title高度
        mPaint.setTextSize(mTitleSize);
        mTitleHeight = (StringUtils.getFontHeight(mPaint)) + mTitleMargin * 2;
        //计算 取消 确定 高度
        mPaint.setTextSize(mButtonSize);
        mButtonHeight = StringUtils.getFontHeight(mPaint) + mButtonMargin;
        //计算week高度
        mPaint.setTextSize(mWeekSize);
        mWeekHeight = (StringUtils.getFontHeight(mPaint));
        //计算day高度
        mPaint.setTextSize(mDayTextSize);
        mContentLineHeight = (StringUtils.getFontHeight(mPaint));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height depends on the current month's week count, which is why month changes call
        // requestLayout; for example, 6 weeks with rows of 40 and padding 20 add 360 to the fixed
        // bands.
        float mHeight = mPadTop + mButtonHeight + mTitleHeight + mWeekHeight + (mContentLineHeight + mLinePadding) * kyeCalendar.getWeeksOfMonth() + mPadBottom;
        int mHeightSize = getHeightSize((int) mHeight, heightMeasureSpec);
        // Integer division drops the remainder, so up to 6 pixels on the right fall outside any
        // column.
        mColumnWidth = mWidthSize / 7;
        // Width follows the parent's spec; only the height uses the computed content size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec), mHeightSize);
    }

    /**
     * Under AT_MOST, an explicit layout height wins, match_parent (-1) takes the spec size, and
     * wrap_content keeps the computed value; EXACTLY and UNSPECIFIED take the spec size. The
     * layout params must be MarginLayoutParams, or the cast throws.
     */
    public int getHeightSize(int mHeightSize, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = ((ViewGroup.MarginLayoutParams) getLayoutParams()).height;
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            if (height >= 0) {
                mHeightSize = height;
            } else if (height == -1) {
                mHeightSize = heightSpecSize;
            }
        } else if (heightSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeightSize = heightSpecSize;
        }
        return mHeightSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All helpers share mPaint, so each one sets its own size and color first; drawTitle must
        // run for the arrow hit zones to be set.
        drawTopButton(canvas);
        drawTitle(canvas);
        drawWeeks(canvas);
        drawContent(canvas);
    }

    private void drawTopButton(Canvas canvas) {
        mPaint.setTextSize(mButtonSize);
        mPaint.setColor(mButtonCancelColor);
        float baseX = mButtonMargin;
        // The baseline is the band top plus the margin plus the font leading; the confirm label is
        // right-aligned by its measured width and shares this baseline.
        float baseY = mPadTop + mButtonMargin + StringUtils.getFontLeading(mPaint);
        canvas.drawText("取消", baseX, baseY, mPaint);

        float w = StringUtils.getFontlength(mPaint, "确定");
        mPaint.setColor(mButtonConfirmColor);
        //右边
        baseX = getWidth() - mButtonMargin - w;
        canvas.drawText("确定", baseX, baseY, mPaint);
    }

    private void drawTitle(Canvas canvas) {
        mPaint.setTextSize(mTitleSize);
        mPaint.setColor(mTitleColor);
        ICalendar.DayBean mCurrDay = kyeCalendar.getSelectDay();
        int mCurrMonth = mCurrDay.showMonth;
        // The month is zero-padded to two digits, so month 3 renders as 03.
        String mTitleText = mCurrDay.showYear + "年" + ((mCurrMonth < 10) ? "0" + mCurrMonth : mCurrMonth) + "月";
        float mTextWidth = StringUtils.getFontlength(mPaint, mTitleText);
        // The title is centered, and both arrows are placed from its left and right edges, so
        // their positions shift with the title's width.
        float startX = (getWidth() - mTextWidth) / 2;
        canvas.drawText(mTitleText, startX, mPadTop + mButtonHeight + mTitleMargin + StringUtils.getFontLeading(mPaint), mPaint);
        //绘制左边按钮
        if (mArrowLId != 0) {
            if (leftArrow == null) {
                leftArrow = BitmapFactory.decodeResource(getResources(), mArrowLId);
            }
            int mHeight = leftArrow.getHeight();
            // mArrowWidth is taken only from the left bitmap and is also used for the right
            // arrow's hit zone.
            mArrowWidth = leftArrow.getWidth();
            // The hit zone is two margins wider than the bitmap, which is drawn one margin inside
            // it. For example, a title starting at x 300 with margin 10 and a 24-wide arrow gives
            // a zone from 256 to 300, with the bitmap at 266.
            mArrowLeftStart = (int) (startX - mTitleMargin * 2 - mArrowWidth);
            // Centered vertically in the title band by offsetting half of the leftover height.
            canvas.drawBitmap(leftArrow, mArrowLeftStart + mTitleMargin, mPadTop + mButtonHeight + (mTitleHeight - mHeight) / 2, mArrowPaint);
        }
        //绘制右边箭头
        if (mArrowRId != 0) {
            Bitmap tempBitmap;
            // The bitmap is chosen from isEnableArrow on every draw, so the arrow's look follows
            // the selected month.
            if (kyeCalendar.isEnableArrow()) {
                if (rightEnableArrow == null) {
                    rightEnableArrow = BitmapFactory.decodeResource(getResources(), mArrowRId);
                }
                tempBitmap = rightEnableArrow;
            } else {
                if (rightDisableArrow == null) {
                    rightDisableArrow = BitmapFactory.decodeResource(getResources(), R.drawable.icon_right_disable);
                }
                tempBitmap = rightDisableArrow;
                if (disAlpha > 0) {
                    mArrowPaint.setAlpha(disAlpha);
                }
            }
            int mHeight = tempBitmap.getHeight();
            // The right zone starts at the title's right edge, and the bitmap is drawn one margin
            // to the right of it.
            mArrowRightStart = (int) (startX + mTextWidth);
            canvas.drawBitmap(tempBitmap, mArrowRightStart + mTitleMargin, mPadTop + mButtonHeight + (mTitleHeight - mHeight) / 2, mArrowPaint);
        }
    }

    private void drawWeeks(Canvas canvas) {
        mPaint.setTextSize(mWeekSize);
        mPaint.setColor(mWeekColor);
        // One label is drawn per entry of getWeekOrder, each centered in a column of mColumnWidth,
        // which assumes seven columns.
        float mStartY = mPadTop + StringUtils.getFontLeading(mPaint) + mTitleHeight + mButtonHeight;
        for (int i = 0; i < kyeCalendar.getWeekOrder().length; i++) {
            int mTextWidth = (int) StringUtils.getFontlength(mPaint, kyeCalendar.getWeekOrder()[i]);
            // For example, a column width of 100 and a label 30 wide gives x = i*100 + 35.
            float baseX = (i * mColumnWidth + (mColumnWidth - mTextWidth) / 2);
            canvas.drawText(kyeCalendar.getWeekOrder()[i], baseX, mStartY, mPaint);
        }
    }

    private void drawContent(Canvas canvas) {
        mPaint.setTextSize(mDayTextSize);
        // Starts at the bottom of the week band; each row adds one line height plus padding before
        // drawing, so a row's baseline is at its lower edge.
        float mStartY = mPadTop + mTitleHeight + mWeekHeight + mButtonHeight;
        List<ICalendar.DayBean> mList = kyeCalendar.getDaysOfMonth();
        ICalendar.DayBean mSelectDay = kyeCalendar.getSelectDay();
        float baseX = 0;
        // Draws size / 7 full rows, reading entries in row-major order through the shared index.
        if (mList != null && mList.size() > 0) {
            int mForSize = mList.size() / 7;
            for (int index = 0, i = 0; i < mForSize; i++) {
                mStartY += (mContentLineHeight + mLinePadding);
                for (int j = 0; j < 7; j++) {
                    ICalendar.DayBean mBean = mList.get(index++);
                    baseX = (j * mColumnWidth);
                    float mDayStartX = baseX + mColumnWidth / 2;
                    // The selected cell is matched by day and month only.
                    if (mBean.day == mSelectDay.day && mBean.month == mSelectDay.month) {
                        drawSelectDay(canvas, mDayStartX, mStartY, mBean, (int) baseX);
                    } else {
                        drawUnSelectDay(canvas, mDayStartX, mStartY, mBean, (int) baseX);
                    }
                }
            }
        }
    }

    private void drawUnSelectDay(Canvas canvas, float mDayStartX, float mDayStartY, ICalendar.DayBean mBean, int startX) {
        ICalendar.DayBean mSelectDay = kyeCalendar.getSelectDay();
        ICalendar.DayBean mCurrDay = kyeCalendar.getCurrDay();
        // A day gets the normal color only when its month is the title's month and, within today's
        // month, it is not after today; every other day is gray.
        if (mBean.month == mSelectDay.showMonth && (mBean.month != mCurrDay.month || mBean.day <= mCurrDay.day)) {
            mPaint.setColor(mDayNormalColor);
        } else {
            mPaint.setColor(mDayGrayColor);
        }
        drawDayText(canvas, mDayStartY, mBean, startX);
    }

    private void drawSelectDay(Canvas canvas, float mDayStartX, float mDayStartY, ICalendar.DayBean mBean, int startX) {
        mSelectBgPaint.setColor(mSelectBgColor);
        mPaint.setColor(mSelectTextColor);
        // The circle is centered horizontally in the cell and sits half a line above the baseline.
        canvas.drawCircle(mDayStartX, mDayStartY - (mContentLineHeight / 2), mSelectRadius, mSelectBgPaint);
        drawDayText(canvas, mDayStartY, mBean, startX);
    }

    private void drawDayText(Canvas canvas, float mDayStartY, ICalendar.DayBean mBean, int startX) {
        // A day value of -1 is drawn as an empty string.
        String mTempday = mBean.day == -1 ? "" : (mBean.day + "");
        ICalendar.DayBean mSelectDay = kyeCalendar.getSelectDay();
        ICalendar.DayBean mCurrDay = kyeCalendar.getCurrDay();
        // Today, when it is not the selected day, is drawn as 今 in the current-day color,
        // replacing the color the caller set.
        if (mBean.year == mCurrDay.year && mBean.month == mCurrDay.month && mBean.day == mCurrDay.day) {
            if (mSelectDay.year != mBean.year || mSelectDay.month != mBean.month || mSelectDay.day != mBean.day) {
                mPaint.setColor(mCurrentDayTextColor);
                mTempday = "今";
            }
        }
        // Raises the baseline by four times the font's bottom gap so the text sits above the row's
        // lower edge.
        mDayStartY -= StringUtils.getFontBottomGap(mPaint) * 4;
        int mDayWidth = (int) StringUtils.getFontlength(mPaint, mTempday);
        // Centered in the column by measured width; for example, a column of 100 and text 20 wide
        // starts 40 into the column.
        canvas.drawText(mTempday, startX + (mColumnWidth - mDayWidth) / 2, mDayStartY, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector; GestureCallback.onDown returning true lets it see the
        // whole gesture and report single taps.
        return mGestureDetector.onTouchEvent(event);
    }


    /**
     * 事件分发处理,主要用来点击事件的记录处理
     *
     * @param rawPoint 触点坐标
     */
    private void touchEvent(final PointF rawPoint) {
        // Checks run in the order cancel, confirm, title, days, and the first match returns, so
        // overlapping regions resolve in that order.
        if (isButtonCancelTouch(rawPoint)) {
            //再次定位到当前月份
            kyeCalendar.currMonth();
            // Cancel moves the calendar back to the current month before notifying the listener.
            if (mListener != null) {
                mListener.cancel();
            }
            return;
        }
        if (isButtonConfirmTouch(rawPoint)) {
            if (mListener != null) {
                mListener.onConfirmClick(kyeCalendar.getSelectDay());
            }
            return;
        }
        // Any tap inside the title band returns here, even one that misses both arrows.
        if (isTitleTouch(rawPoint)) {
            if (isPreMonthClick(rawPoint)) {
                kyeCalendar.preMonth();
                // requestLayout is needed because the new month can have a different week count
                // and so a different height.
                requestLayout();
                invalidate();
            } else if (isNextMonthClick(rawPoint)) {
                // A tap on the next arrow is ignored while isEnableArrow is false, the same state
                // that selects the disabled bitmap.
                if (kyeCalendar.isEnableArrow()) {
                    kyeCalendar.nextMonth();
                    requestLayout();
                    invalidate();
                }
            }
            return;
        }
        if (isDayClick(rawPoint)) {
            touchDay(rawPoint, true);
        }
    }

    /**
     * 是否触发了取消按钮
     */
    private boolean isButtonCancelTouch(PointF point) {
        // The box spans the button band vertically and, starting at mButtonMargin, the label's
        // width as measured with mPaint's current size.
        float mTextWidth = StringUtils.getFontlength(mPaint, "取消");
        if (point.y > mPadTop && point.y <= mPadTop + mButtonHeight && point.x >= mButtonMargin && point.x < mTextWidth + mButtonMargin) {
            return true;
        }
        return false;
    }

    /**
     * 是否触发了确定按钮
     */
    private boolean isButtonConfirmTouch(PointF point) {
        float mTextWidth = StringUtils.getFontlength(mPaint, "确定");
        // Mirrors the cancel box, right-aligned to the view width minus the margin.
        if (point.y > mPadTop && point.y <= mPadTop + mButtonHeight && point.x >= getWidth() - mButtonMargin - mTextWidth && point.x < getWidth() - mButtonMargin) {
            return true;
        }
        return false;
    }

    /**
     * 是否处在标题范围
     */
    private boolean isTitleTouch(final PointF point) {
        // Spans the full width of the title band; the arrows are then told apart by x alone.
        if (point.y > mPadTop + mButtonHeight && point.y <= mPadTop + mButtonHeight + mTitleHeight) {
            return true;
        }
        return false;
    }

    /**
     * 是否触发向左箭头
     */
    private boolean isPreMonthClick(final PointF point) {
        // Uses the zone drawTitle recorded, so before the first draw it covers only x from 0 to
        // twice the margin.
        if (point.x >= mArrowLeftStart && point.x < mArrowLeftStart + mTitleMargin * 2 + mArrowWidth) {
            return true;
        }
        return false;
    }

    /**
     * 是否触发向右箭头
     */
    private boolean isNextMonthClick(final PointF point) {
        // The left edge is exclusive here, unlike the left-arrow test.
        if (point.x > mArrowRightStart && point.x < mArrowRightStart + mTitleMargin * 2 + mArrowWidth) {
            return true;
        }
        return false;
    }

    /**
     * 是否进行天的点击
     */
    private boolean isDayClick(final PointF point) {
        // Any tap below the week header counts, including the bottom padding; touchDay rejects
        // rows out of range.
        if (point.y > mPadTop + mButtonHeight + mWeekHeight + mTitleHeight) {
            return true;
        }
        return false;
    }


    /**
     * @param point 点击的坐标点
     */
    private void touchDay(final PointF point, boolean notif) {
        //计算 触碰的是第几行 几列
        int row = (int) Math.ceil(((point.y - (mPadTop + mButtonHeight + mWeekHeight + mTitleHeight)) - (mLinePadding / 2)) / (mLinePadding + mContentLineHeight));
        // The row is 1-based: the distance below the header, minus half the padding, divided by
        // the row pitch and rounded up. For example, with a pitch of 60 and padding of 20, a tap
        // 100 below the header gives ceil(90/60) = 2.
        List<ICalendar.DayBean> mList = kyeCalendar.getDaysOfMonth();
        // Rows outside 1 to the number of full weeks are ignored.
        if (row <= 0 || row > mList.size() / 7) return;
        int col = (int) point.x / mColumnWidth;
        // Clamped to 0 to 6, so taps in the leftover right strip map to the last column.
        col = col >= 7 ? 6 : (col <= 0 ? 0 : col);
        ICalendar.DayBean mTempBean = mList.get((row - 1) * 7 + col);
        // A day isEnableDay rejects changes nothing. Otherwise the tapped day's fields are copied
        // into the object from getSelectDay, keeping its showMonth and showYear, so the title
        // month stays the same.
        if (kyeCalendar.isEnableDay(mTempBean)) {
            int mTempDay = mTempBean.day;
            ICalendar.DayBean mSelectDay = kyeCalendar.getSelectDay();
            mSelectDay.days = mTempBean.days;
            mSelectDay.day = mTempBean.day;
            mSelectDay.month = mTempBean.month;
            mSelectDay.year = mTempBean.year;
            invalidate();
        }
    }


    /**
     * Passes confirmed single taps to touchEvent, reusing one PointF for every tap.
     */
    public class GestureCallback extends GestureDetector.SimpleOnGestureListener {

        private PointF mTouch = new PointF();

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event, so the detector receives the rest of the
            // gesture.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mTouch.set(e.getX(), e.getY());
            touchEvent(mTouch);
            return super.onSingleTapConfirmed(e);
        }

    }

}
