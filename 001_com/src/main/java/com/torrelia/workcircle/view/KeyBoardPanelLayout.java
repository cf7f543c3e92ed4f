/*
 * A comment input panel made of a text field, an emoji toggle, a send button and an emoji picker.
 * The isEmojiInput flag records whether the picker is showing in place of the soft keyboard. The
 * toggle button, touches on the field, keyboard-hide events and hide() all read or reset this
 * flag. Text is capped at MAX_INPUT_COUNT, both when typing or pasting and when inserting emoji.
 * The send button passes the text to an OnConfirmListener. bindActivity sizes the picker to the
 * keyboard height, and it closes the panel when the keyboard hides outside emoji mode.
 */
package com.torrelia.workcircle.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.emoticon.EmoticonPickerView;
import com.sysarix.kuasheng.common.kit.util.SoftKeyBoardListener;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.lang.ref.WeakReference;

public class KeyBoardPanelLayout extends LinearLayout {
    private LinearLayout llInputContent;
    private EditText editContent;
    private ImageView ivEmoji;
    private TextView tvSend;
    private EmoticonPickerView emojiView;
    /**
     * True while the emoji picker replaces the keyboard, and false after a touch on the field or a
     * call to hide().
     */
    private boolean isEmojiInput;
    private Context mContext;
    /**
     * Holds the activity weakly, so the keyboard listener does not keep it reachable.
     */
    private WeakReference<Activity> weakActivity;
    private InputMethodManager imm;
    /**
     * Counted in String length, that is, UTF-16 units. The toast message in showToast writes the
     * same limit as literal text, so the two must change together.
     */
    private static final int MAX_INPUT_COUNT = 200;

    public KeyBoardPanelLayout(Context context) {
        this(context, null);
    }

    public KeyBoardPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init must come before initListener, because the listeners attach to views that init
        // finds.
        init(context);
        initListener();
    }

    private void init(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View.inflate(context, R.layout.layout_key_board_panel, this);
        llInputContent = findViewById(R.id.ll_input_content);
        editContent = findViewById(R.id.edit_content);
        ivEmoji = findViewById(R.id.iv_emoji);
        tvSend = findViewById(R.id.tv_send);
        emojiView = findViewById(R.id.emoji_view);
        emojiView.setEmojiOnly(true);
        emojiView.hideView();
    }

    private void initListener() {
        editContent.addTextChangedListener(new TextWatcher() {
            // onTextChanged stores the inserted range, and afterTextChanged hands that range to
            // MoonUtil.replaceEmoticons.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting until the text reaches 205 chars cuts it to the first 200 and
                // puts the cursor at 200. The setText call runs this watcher again, this time with
                // a length of 200, so that nested pass handles emoticons and the send button.
                if (s.toString().length() > MAX_INPUT_COUNT) {
                    String contents = s.toString().substring(0, MAX_INPUT_COUNT);
                    editContent.setText(contents);
                    editContent.setSelection(MAX_INPUT_COUNT);
                    showToast();
                    return;
                } else {
                    MoonUtil.replaceEmoticons(mContext, s, start, count);
                }
                // Whitespace-only text keeps the send button disabled.
                if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });
        // Only resets the icon and the flag. Returning false lets the EditText still take focus
        // and open the keyboard.
        editContent.setOnTouchListener((v, event) -> {
            // 如果此时表情布局处于显示状态
            if (isEmojiInput) {
                // 复原表情按钮状态
                ivEmoji.setImageResource(R.drawable.nim_message_input_bottom_emotion_selector);
                isEmojiInput = false;
            }
            // 不消费触摸事件
            return false;
        });
        ivEmoji.setOnClickListener(v -> {
            if (isEmojiInput) {
                inputType();
            } else {
                emojiType();
            }
            // The flag flips after the branch, so the branch above acts on the old state.
            isEmojiInput = !isEmojiInput;
            ClickTracker.trackViewOnClick(v);
        });
        // 表情选择
        emojiView.setListener(value -> {
            Editable mEditable = editContent.getText();
            // The picker sends "/DEL" for its delete key. A DEL key-down makes the EditText delete
            // as a hardware key would.
            if ("/DEL".equals(value)) {     // 点击的是删除键
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {                        // 点击的是普通表情
                // Example: 198 chars plus a 3-char emoticon makes 201, so the whole emoticon is
                // rejected, not a part of it.
                if (mEditable.toString().length() + value.length() > MAX_INPUT_COUNT) {
                    showToast();
                    return;
                } else {
                    // 获取当前光标位置
                    int index = editContent.getSelectionStart();
                    int index2 = editContent.getSelectionEnd();
                    // 替换选择部分的文本;index,index2为选择起始及终止位置
                    mEditable.replace(Math.max(index, 0), index2, value);
                }
            }
        });
        // 发送消息
        tvSend.setOnClickListener(v -> {
            // Sends the untrimmed text and neither clears nor hides the panel; the listener has to
            // do that.
            if (listener != null) {
                listener.onConfirm(editContent.getText().toString());
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * 输入文本格式
     */
    private void inputType() {
        ivEmoji.setImageResource(R.drawable.nim_message_input_bottom_emotion_selector);
        showInput();
    }

    /**
     * 输入表情格式
     */
    private void emojiType() {
        ivEmoji.setImageResource(R.drawable.nim_message_button_bottom_text_selector);
        emojiView.showEmoji();
        emojiView.setVisibility(View.VISIBLE);
        hideInput();
    }

    private void showInput() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(120);
        // After 100ms, makes the panel visible again if it was GONE, then focuses the field and
        // requests the keyboard.
        editContent.postDelayed(() -> {
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            editContent.requestFocus();
            imm.showSoftInput(editContent, 0);
        }, 100);
    }

    private void hideInput() {
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
    }

    /**
     * 提示超过最大字符数
     */
    private void showToast() {
        ToastUtil.showWarn("评论内容不能超过200字");
    }

    public void bindActivity(Activity activity) {
        weakActivity = new WeakReference<>(activity);
        //用软键盘高度设置表情面板高度
        SoftKeyBoardListener.setListener(weakActivity.get(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int height) {
                // The height is set only while it is still 0, so the first keyboard height
                // observed stays in place. This makes switching to the picker keep the panel at
                // the same height. The window then switches to ADJUST_PAN.
                if (emojiView.getLayoutParams().height == 0) {
                    emojiView.post(() -> {
                        emojiView.getLayoutParams().height = height;
                        emojiView.requestLayout();
                        weakActivity.get().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    });
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // emojiType hides the keyboard on purpose, so in that mode the panel stays open.
                if (!isEmojiInput) hide();
            }
        });
    }

    public View getInputLayout() {
        return llInputContent;
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Only requests focus and does not call showSoftInput, unlike show().
     */
    public void showKeyBoard() {
        editContent.requestFocus();
    }

    /**
     * Clears any earlier text and builds the hint from the nickname plus the limit text.
     */
    public void show(CharSequence nickname) {
        editContent.setText("");
        editContent.setHint(nickname + "（限200字）");
        ivEmoji.setImageResource(R.drawable.nim_message_input_bottom_emotion_selector);
        showInput();
    }

    /**
     * Resets visibility, keyboard, emoji flag and picker together, so the next show() starts from
     * text mode.
     */
    public void hide() {
        setVisibility(View.GONE);
        hideInput();
        isEmojiInput = false;
        emojiView.hideView();
    }

    public interface OnConfirmListener {
        void onConfirm(String comment);
    }

    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public OnConfirmListener getListener() {
        return listener;
    }
}
