/*
 * Recording panel with send and cancel circle buttons, a level wave and countdown text. It
 * implements RecordViewCallback, so the recording helper drives the display through
 * updateCountDown, setWaveVisible and addWaveAmplitude and opens the two dialogs. The user's
 * choices go back to that helper through recordListener.
 */
package im.yixin.b.qiye.module.session.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.dialog.CommonDialog;
import im.yixin.b.qiye.module.session.callback.RecordViewCallback;
import im.yixin.b.qiye.module.session.helper.AudioRecordHelper;
import im.yixin.b.qiye.module.session.widget.CircleView;
import im.yixin.b.qiye.module.session.widget.RecordAnimationWaveView;
import im.yixin.qiye.R;

public class DoubleClickRecordView extends FrameLayout implements RecordViewCallback {
    private CommonDialog sendDialog;
    private CommonDialog firstEnterDialog;
    /**
     * When true, onInterceptTouchEvent claims every touch before the child buttons see it.
     */
    private boolean intercepting;
    private RecordAnimationWaveView waveView;
    private TextView tipText;
    private TextView countDownText;
    /**
     * Public and possibly null. Every call site checks it first, so button presses made before it
     * is assigned do nothing.
     */
    public AudioRecordHelper recordListener;

    public DoubleClickRecordView(Context context) {
        this(context, null);
    }

    public DoubleClickRecordView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public DoubleClickRecordView(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);

        setBackgroundColor(0xF2111111);
        // Clickable so the panel itself consumes touches that land on its background.
        setClickable(true);

        LayoutInflater.from(context).inflate(R.layout.recordview_doubleclick_layout, this);
        
        CircleView send = (CircleView) findViewById(R.id.send);
        CircleView cancel = (CircleView) findViewById(R.id.cancel);
        // CircleView passes click=true only for touches inside its bounds, so only a finger lifted
        // inside the send button calls finishRecord(false). Touches outside only reset the
        // background color.
        send.listener = new CircleView.TouchListener() {
            @Override
            public void onTouch(MotionEvent event, boolean click) {
                if (click) {
                    if (event.getAction() == MotionEvent.ACTION_UP && recordListener != null) {
                        recordListener.finishRecord(false);
                    }
                } else {
                    setBackgroundColor(0xF2111111);
                }
            }
        };
        // Mirrors the send button but calls cancelRecord(true) on release inside.
        cancel.listener = new CircleView.TouchListener() {
            @Override
            public void onTouch(MotionEvent event, boolean click) {
                if (click) {
                    if (event.getAction() == MotionEvent.ACTION_UP && recordListener != null) {
                        recordListener.cancelRecord(true);
                    }
                } else {
                    setBackgroundColor(0xF2111111);
                }
            }
        };

        waveView = (RecordAnimationWaveView) findViewById(R.id.wave);
        tipText = (TextView) findViewById(com.sysarix.lib.R.id.time);
        countDownText = (TextView) findViewById(R.id.count_down_time);
        // Starts in wave mode: the wave is shown, the tip is hidden but keeps its space, and the
        // countdown takes no space.
        setWaveVisible(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercepting) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public final void updateCountDown(int leftTime) {
        // Sets the same tip text on every call and shows leftTime as a bare number. Whether either
        // is visible depends on setWaveVisible(true).
        tipText.setText(R.string.recordview_count_down);
        countDownText.setText(String.valueOf(leftTime));
    }

    @Override
    public final void setWaveVisible(boolean more) {
        // true switches to countdown mode by removing the wave and showing both texts; false
        // restores wave mode.
        if (more) {
            waveView.setVisibility(GONE);
            tipText.setVisibility(VISIBLE);
            countDownText.setVisibility(VISIBLE);
        } else {
            waveView.setVisibility(VISIBLE);
            tipText.setVisibility(INVISIBLE);
            countDownText.setVisibility(GONE);
        }
    }

    @Override
    public final void addWaveAmplitude(int amplitude) {
        waveView.addAmplitude(amplitude);
    }

    @Override
    public final void showSendDialog() {
        // Each call builds a new dialog and overwrites the field. It is not cancelable, so only
        // its two buttons close it.
        sendDialog = new CommonDialog(getContext());
        sendDialog.setCancelable(false);
        final Handler handler = new Handler();
        // Dismisses only if the dialog is still showing. Both buttons remove it from the handler
        // before notifying the listener.
        final Runnable dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (sendDialog.isShowing()) {
                    sendDialog.dismiss();
                }
            }
        };
        sendDialog.addNegativeButton(getContext().getResources().getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls cancelRecord(true). The send button below calls finishRecord(true),
                // where the circle send button passes false.
                sendDialog.dismiss();
                handler.removeCallbacks(dismissRunnable);
                if (recordListener != null) {
                    recordListener.cancelRecord(true);
                }
            }
        });
        sendDialog.addPositiveButton(getContext().getResources().getString(R.string.send), new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDialog.dismiss();
                handler.removeCallbacks(dismissRunnable);
                if (recordListener != null) {
                    recordListener.finishRecord(true);
                }
            }
        });
        // The tip string is formatted with the integer 59 as its argument.
        sendDialog.setMessage(getContext().getResources().getString(R.string.recordview_dialog_tip, 59));
        sendDialog.show();
    }

    @Override
    public final void showFirstEnterDialog() {
        // Also builds a fresh non-cancelable dialog. Its single button dismisses it and then calls
        // onFirstEnterConfirmed.
        firstEnterDialog = new CommonDialog(getContext());
        firstEnterDialog.setCancelable(false);
        firstEnterDialog.addPositiveButton(getContext().getResources().getString(R.string.double_click_first_enter_btn_text), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstEnterDialog != null) {
                    firstEnterDialog.dismiss();
                }
                if (recordListener != null) {
                    recordListener.onFirstEnterConfirmed();
                }
            }
        });
        firstEnterDialog.setMessage(getContext().getResources().getString(R.string.double_click_first_enter_tips));
        firstEnterDialog.setBackgroundColor(getContext().getResources().getColor(R.color.color_242424));
        firstEnterDialog.setDividerColor(getContext().getResources().getColor(R.color.color_20ffffff));
        firstEnterDialog.show();
    }
}
