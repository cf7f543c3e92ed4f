package im.yixin.b.qiye.module.login.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The login screens' code input: the code field with its send button beside it and its error line
 * under it. Once a code has gone out the screen sends a message to this input's handler (what: 1
 * for a voice call, 0 for an SMS; arg1: the seconds before another may be asked for): the send
 * button counts down, and when it is done it may be pressed again and the screen's resend view
 * (a voice call) shows, for domestic numbers only.
 */
public class MySmsCodeInput extends LinearLayout {
    private static final int COUNT_DOWN = 100;

    public final EditText codeEdit;
    private final TextView sendView;
    private final TextView errorView;
    private View resendView;
    private CharSequence sendText;
    private boolean sendEnabled = true;
    private int secondsLeft;

    /** Runs when the send button is pressed (read at each press: the screen may replace it). */
    public View.OnClickListener onSendClickListener;
    /** Whether the first code goes out by itself when the input is shown. */
    public boolean autoSendCode = true;
    /** Whether the number is a Chinese one: only those may get the code by a voice call. */
    public boolean domestic = true;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != COUNT_DOWN) {
                secondsLeft = msg.arg1;
                if (resendView != null) {
                    resendView.setVisibility(GONE);
                }
                removeMessages(COUNT_DOWN);
            } else {
                secondsLeft--;
            }
            if (secondsLeft > 0) {
                sendView.setEnabled(false);
                sendView.setText(secondsLeft + "秒后重发");
                sendEmptyMessageDelayed(COUNT_DOWN, 1000);
            } else {
                sendView.setText(sendText);
                sendView.setEnabled(sendEnabled);
                if (resendView != null && domestic) {
                    resendView.setVisibility(VISIBLE);
                }
            }
        }
    };

    public MySmsCodeInput(Context context) {
        this(context, null);
    }

    public MySmsCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        codeEdit = new EditText(context);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        sendView = new TextView(context);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendClickListener != null) {
                    onSendClickListener.onClick(v);
                }
            }
        });
        row.addView(codeEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(sendView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(Color.parseColor("#ff5151"));
        errorView.setVisibility(GONE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param sendText        the send button's text
     * @param resendView      the screen's view offering the code by a voice call, hidden until a
     *                        countdown ends
     * @param needSetPassword whether the code is an activation code (the account's password is
     *                        set next) rather than a verification code
     */
    public void init(String sendText, View resendView, boolean needSetPassword) {
        this.sendText = sendText;
        this.resendView = resendView;
        sendView.setText(sendText);
        codeEdit.setHint(needSetPassword ? "请输入激活码" : "请输入验证码");
        if (resendView != null) {
            resendView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoSendCode) {
            autoSendCode = false;
            sendView.performClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(COUNT_DOWN);
        super.onDetachedFromWindow();
    }

    /** The handler the screen tells that a code went out (see the class comment). */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public String getCode() {
        return codeEdit.getText().toString().trim();
    }

    /** The error under the field; an empty one hides the line. */
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public void addTextWatcher(TextWatcher watcher) {
        codeEdit.addTextChangedListener(watcher);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        codeEdit.addTextChangedListener(watcher);
    }

    /** Whether the send button may be pressed (it stays off while a countdown runs). */
    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
        if (secondsLeft <= 0) {
            sendView.setEnabled(enabled);
        }
    }
}
