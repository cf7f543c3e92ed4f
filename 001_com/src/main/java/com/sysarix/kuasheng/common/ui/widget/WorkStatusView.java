/*
 * Shows a work-status label with an optional coloured dot, built from a layout inflated into this
 * FrameLayout. The constructor inflates the layout, reads the dot flag, style type and text size
 * from attributes, then looks up the child views, and that order is required because the lookups
 * need the inflated children. setWorkStatusInfo hides the view on empty text, otherwise applies
 * one of three background styles chosen by uiType and colours parsed from strings.
 * setDismissStatus applies a fixed resigned look, and setActionListener turns on click forwarding
 * from the background layout.
 */
package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

public class WorkStatusView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "WorkStatusView";
    //UI类型
    private final int BG_TYPE_NOT = 0;// 默认样式
    private final int BG_TYPE_SHADOW_RADIUS = 1;// 蓝色背景
    private final int BG_TYPE_COLOR_STROKE = 2;// 自定义颜色背景
    private boolean isShowStatusPoint;//是否显示点
    /**
     * Read from the ui_type attribute and matched against the BG_TYPE constants; any value other
     * than 1 or 2 takes the default style.
     */
    private int uiType;
    /**
     * Already in pixels; the default is 9 dp converted through dp2px.
     */
    private int workStatusTextSize;
    private LinearLayout workStatusRoot;//背景布局
    private TextView workStatusText;//文本
    private View workStatusIcon;//图标

    private ViewActionListener actionListener;

    public WorkStatusView(Context context) {
        this(context, null);
    }

    public WorkStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches work_status_item as children of this view, which is what lets the
        // findViewById calls in initView succeed.
        inflate(context, R.layout.work_status_item, this);

        initAttr(context, attrs);
        initView();
    }

    public void initAttr(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, and each getter then returns the
        // default passed to it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WorkStatusView);
        isShowStatusPoint = typedArray.getBoolean(R.styleable.WorkStatusView_work_status_view_isShowStatusPoint, false);
        uiType = typedArray.getInt(R.styleable.WorkStatusView_work_status_view_ui_type, BG_TYPE_NOT);
        workStatusTextSize = typedArray.getDimensionPixelSize(
                R.styleable.WorkStatusView_work_status_view_text_size,
                KyDisplayUtil.dp2px(9f)
        );
        typedArray.recycle();
    }

    private void initView() {
        workStatusRoot = findViewById(R.id.workStatusRoot);
        workStatusIcon = findViewById(R.id.workStatusIcon);
        workStatusText = findViewById(R.id.workStatusText);
    }

    /**
     * 设置员工工状态信息
     *
     * @param statusPointColor 状态点的颜色
     * @param backgroundColor  背景色
     * @param strokeColor      边框颜色
     * @param textColor        文本颜色
     * @param text             状态文本说明
     */
    public void setWorkStatusInfo(
            String statusPointColor,
            String backgroundColor,
            String strokeColor,
            String textColor,
            String text) {
        //内容为空，不显示工作状态相关内容
        if (TextUtils.isEmpty(text)) {
            // GONE removes the view from layout; the early return leaves the previous styling on
            // the children.
            setVisibility(GONE);
            KyLog.it(TAG, "setWorkStatusInfo: workStatusV1Bean = null");
            return;
        }
        setVisibility(VISIBLE);
        //设置ui类型
        switch (uiType) {
            // This style ignores backgroundColor, strokeColor and textColor and uses fixed white
            // text.
            case BG_TYPE_SHADOW_RADIUS://蓝色背景
                workStatusRoot.setBackgroundResource(R.drawable.shape_work_status_bg);
                workStatusRoot.setPadding(KyDisplayUtil.dp2px(8), KyDisplayUtil.dp2px(4),
                        KyDisplayUtil.dp2px(8), KyDisplayUtil.dp2px(4));
                workStatusText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case BG_TYPE_COLOR_STROKE://自定义颜色
                // A new drawable per call; backgroundColor and strokeColor must be strings
                // Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                float radius = KyDisplayUtil.dp2px(2f);
                shape.setCornerRadius(radius);
                shape.setColor(Color.parseColor(backgroundColor));
                shape.setStroke(KyDisplayUtil.dp2px(0.5f), Color.parseColor(strokeColor));
                workStatusRoot.setBackground(shape);
                workStatusRoot.setPadding(KyDisplayUtil.dp2px(3), KyDisplayUtil.dp2px(1),
                        KyDisplayUtil.dp2px(3), KyDisplayUtil.dp2px(1));
                workStatusText.setTextColor(Color.parseColor(textColor));
                break;
            case BG_TYPE_NOT:
            default://默认样式
                workStatusRoot.setBackgroundResource(0);
                workStatusRoot.setPadding(0, 0, 0, 0);
                workStatusText.setTextColor(Color.parseColor("#03050D"));
                break;
        }
        // statusPointColor is parsed only when the dot is shown, so it is not read otherwise.
        if (isShowStatusPoint) {
            workStatusIcon.setVisibility(VISIBLE);
            //动态绘制Drawable
            GradientDrawable iconDrawable = new GradientDrawable();
            iconDrawable.setShape(GradientDrawable.OVAL);
            iconDrawable.setColor(Color.parseColor(statusPointColor));
            // setSize only sets the drawable's intrinsic 6 dp size; the icon view's real size
            // comes from the layout.
            iconDrawable.setSize(
                    KyDisplayUtil.dp2px(6f),
                    KyDisplayUtil.dp2px(6f));
            workStatusIcon.setBackground(iconDrawable);
        } else {
            workStatusIcon.setVisibility(GONE);
        }
        // The stored size is in pixels, so the PX unit prevents a second scaling that the default
        // SP unit would apply.
        workStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, workStatusTextSize);
        workStatusText.setText(text);
        invalidate();
    }

    /**
     * 设置图标
     */
    public void setWorkStatusIcon(int resId) {
        // setWorkStatusInfo replaces this background again when the dot is shown.
        workStatusIcon.setBackgroundResource(resId);
    }

    public void setWorkStatusText(String content) {
        workStatusText.setText(content);
    }

    /**
     * 设置离职状态
     */
    public void setDismissStatus(boolean employeeStatus) {
        // false changes nothing; the view keeps its current visibility and content.
        if (employeeStatus) {
            setVisibility(View.VISIBLE);
            //已离职背景
            workStatusRoot.setBackgroundResource(0);
            workStatusRoot.setPadding(0, 0, 0, 0);
            //文本颜色
            workStatusText.setTextColor(Color.parseColor("#03050D"));
            workStatusText.setText("已离职");
            //图标 颜色
            workStatusIcon.setBackgroundResource(R.drawable.oval_status_gray);
            workStatusIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Registered on workStatusRoot once a caller sets an action listener.
        if (v.getId() == R.id.workStatusRoot && actionListener != null) {
            KyLog.v(new Object[]{"workStatus", "工作状态对话框显示actionListener！", false});
            actionListener.onClickListener();
        }
        // Runs for every click that reaches this listener, whether or not an action listener is
        // set.
        ClickTracker.trackViewOnClick(v);
    }

    public interface ViewActionListener {
        void onClickListener();
    }

    public void setActionListener(ViewActionListener actionListener) {
        this.actionListener = actionListener;
        // The root gets this click listener only here, so taps are not forwarded before a listener
        // is set.
        workStatusRoot.setOnClickListener(this);
    }

    /**
     * Callers can style the TextView directly, but a later setWorkStatusInfo resets its colour,
     * size and text.
     */
    public TextView getWorkStatusText() {
        return workStatusText;
    }
}
