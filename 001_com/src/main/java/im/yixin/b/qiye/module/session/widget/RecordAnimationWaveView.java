/*
 * Draws a row of rounded bars whose heights come from recorded amplitudes, with the newest at the
 * left. addAmplitude computes a height and posts the list insert and redraw to the view's UI
 * thread. onDraw draws as many bars as fit, shifted by a scroll offset that advances with each
 * amplitude.
 */
package im.yixin.b.qiye.module.session.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class RecordAnimationWaveView extends View {

    public static final int minBarHeight = DensityUtil.dpToPx(5.0f);
    public static final int maxBarHeight = DensityUtil.dpToPx(80.0f);
    static final int barWidth = DensityUtil.dpToPx(5.0f);

    private Paint barPaint = new Paint();

    /**
     * Incremented on the caller's thread, while barHeights is changed only inside the posted
     * runnable.
     */
    public int scrollOffset = 0;

    List<Integer> barHeights = new ArrayList<Integer>();

    public RecordAnimationWaveView(Context context) {
        this(context, null);
    }

    public RecordAnimationWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barPaint.setColor(getResources().getColor(R.color.white));
    }

    // 按振幅计算条高度，插入到最前面并重绘
    public void addAmplitude(int amplitude) {
        scrollOffset++;
        // Amplitudes are capped at 25000 and scaled linearly. For example, 12500 adds half of (max
        // - min) on top of the minimum height.
        float extra = (amplitude > 25000 ? 25000 : amplitude) / 25000.0f * (maxBarHeight - minBarHeight);
        final int barHeight = (int) (minBarHeight + extra);
        post(new Runnable() {
            @Override
            public void run() {
                barHeights.add(0, barHeight);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Each slot is barWidth plus a 15 px gap. Slots beyond the stored heights are drawn at
        // minimum height.
        int cnt = width / (barWidth + 15);
        // Cycles from 0 to slot-1 as amplitudes arrive, moving every bar right by that many
        // pixels. With a 15 px bar, 31 calls give an offset of 1.
        int offset = scrollOffset % (barWidth + 15);
        for (int i = 0; i < cnt; i++) {

            int barHeight = RecordAnimationWaveView.minBarHeight;
            if (barHeights.size() > i) {
                barHeight = barHeights.get(i);
            }

            // Centers each bar vertically in the view.
            int top = (height - barHeight) / 2;
            RectF rect = new RectF((barWidth + 15) * i + offset, top, (barWidth + 15) * i + offset + barWidth, top
                    + barHeight);

            // A corner radius of half the bar width makes the ends fully rounded.
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, barPaint);
        }
    }
}
