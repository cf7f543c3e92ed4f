/*
 * Runs a comment input bar for a feed list: a text box, an emoji picker and a send button, with
 * the text handed to the subclass through onSend. init must be called with the root view on a
 * thread with a Looper before any other method. showView and showViewWithReply open the bar for a
 * feed or a reply and restore an in-memory draft, and hideView saves the current text as a draft
 * and resets the reply state. The keyboard and emoji picker take turns, and the picker is shown
 * and hidden through delayed handler posts.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.b.qiye.module.sticker.view.EmoticonPickerView;
import im.yixin.b.qiye.module.sticker.view.IEmoticonSelectedListener;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.qiye.R;

import java.util.HashMap;
import java.util.Map;

public abstract class CommonInputHelper implements IEmoticonSelectedListener {

    private static final int SHOW_LAYOUT_DELAY = 200;

    protected TSFeed curFeed;

    protected int pos;

    /**
     * Reply state: a positive mReplyCommentId means the bar is replying to a comment. The starting
     * -1 and the 0 set by clearInput both mean no reply.
     */
    protected long mReplyUid;
    
    protected long mReplyCommentId = -1;

    protected View messageInputBar;

    protected View emojiButtonInInputBar;

    protected View sendMessageButtonInInputBar;

    protected EditText messageEditText;

    protected EmoticonPickerView emoticonPickerView;

    private Handler uiHandler;

    private Context mContext;

    private View view;

    /**
     * Only ever written, by hideInputMethod.
     */
    private boolean isKeyboardShowed = true;
    
    /**
     * Drafts, keyed by feed id for plain comments or by comment id for replies, in one map held
     * for the helper's lifetime.
     */
    private Map<Long, String> mCommentDraftCache = new HashMap<>();

    /**
     * Opens the keyboard when run. hideInputMethod cancels any pending post of it.
     */
    private Runnable showTextRunnable = new Runnable() {

        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };

    /**
     * Passes this helper as the listener, so picked emoji arrive at onEmojiSelected.
     */
    private Runnable showEmojiRunnable = new Runnable() {

        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
            emoticonPickerView.show(CommonInputHelper.this);
        }
    };
    
    private int curSelectIndex = 0;
    
    /**
     * Receives the raw box text. Returning true clears the box; returning false keeps the text.
     */
    public abstract boolean onSend(String text);

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == sendMessageButtonInInputBar) {
                onTextMessageSendButtonPressed();
            } else if (v == emojiButtonInInputBar) {
                toggleEmojiLayout();
            }
        }
    };


    /**
     * The Handler binds to the calling thread's Looper, so this should run on the UI thread.
     */
    public void init(View mainView, final Context ctx) {
        mContext = ctx;
        view = mainView;
        uiHandler = new Handler();

        initViews();
        initInputBarListener();
        initTextEdit();
        restoreText(false);
    }

    private void initViews() {
        messageInputBar = view.findViewById(R.id.textMessageLayout);
        emojiButtonInInputBar = view.findViewById(R.id.emoji_button);
        sendMessageButtonInInputBar = view.findViewById(R.id.buttonSendMessage);
        messageEditText = (EditText) view.findViewById(R.id.editTextMessage);
        emoticonPickerView = (EmoticonPickerView) view.findViewById(R.id.emoticon_picker_view);
        // The empty listener makes the root view clickable, so taps on the bar's background are
        // consumed there.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
    }

    private void initInputBarListener() {
        emojiButtonInInputBar.setOnClickListener(clickListener);
        sendMessageButtonInInputBar.setOnClickListener(clickListener);

        emoticonPickerView.setWithSticker(false);
    }

    private void initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the box switches from the picker to the keyboard. Returning false still
                // lets the EditText place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    curSelectIndex = messageEditText.getSelectionStart();
                    
                    switchToTextLayout(true);
                }
                return false;
            }
        });
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkSendButtonEnable(messageEditText);
            }
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            private int start, count;
            private boolean isDelete = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                this.isDelete = before > count ? true : false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs after every edit, including setText calls made by this helper.
            @Override
            public void afterTextChanged(Editable s) {
                checkSendButtonEnable(messageEditText);

                // Converts emoticon text only in the range just inserted, whose start and count
                // were recorded in onTextChanged.
                MoonUtil.replaceEmoticons(mContext, s, start, count);
                
                // Trim the text before the cursor until it fits into 700 bytes
                int editEnd = messageEditText.getSelectionEnd();
                // The listener is detached while the text is trimmed so its own deletions do not
                // re-enter this method.
                messageEditText.removeTextChangedListener(this);
                // Deletes characters just before the cursor until getByteLength is at most 700.
                // For example, 710 bytes with the cursor at 50 deletes [40, 50) and then checks
                // again, since one character can be several bytes. The loop stops at position 0
                // even if the text is still too long.
                while (FileNameUtil.getByteLength(s.toString()) > 700
                        && editEnd > 0) {
                    int len = FileNameUtil.getByteLength(s.toString()) - 700;
                    int start = Math.max(0, editEnd - len);
                    s.delete(start, editEnd);
                    editEnd = start;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);
            }
        });
    }

    public void switchToTextLayout(boolean needShowInput) {
        messageInputBar.setVisibility(View.VISIBLE);

        if (needShowInput) {
            showInputMethod(messageEditText);
        } else {
           hideInputMethod();
        }

        hideEmojiLayout();

    }

    /**
     * Hiding the keyboard clears focus, so focus is requested again to keep the send-button check
     * passing. The picker then appears after SHOW_LAYOUT_DELAY (200 ms), and hideEmojiLayout
     * cancels that show if it is still pending.
     */
    private void showEmojiLayout() {
        hideInputMethod();
        messageEditText.requestFocus();
        uiHandler.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY);
    }

    /**
     * Clearing the text also fires the text watcher; in both cases the send button is
     * re-evaluated.
     */
    private void restoreText(boolean clear) {
        if (clear) {
            messageEditText.setText("");
        }

        checkSendButtonEnable(messageEditText);
    }

    /**
     * The button shows only when the normalized text is non-empty and the box has focus. It
     * therefore also hides whenever hideInputMethod clears focus.
     */
    private void checkSendButtonEnable(EditText editTextMessage) {
        String textMessage = FileNameUtil.normalize(editTextMessage.getText().toString());
        if (!TextUtils.isEmpty(textMessage) && editTextMessage.hasFocus()) {
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
        } else {
            sendMessageButtonInInputBar.setVisibility(View.GONE);
        }
    }

    private void toggleEmojiLayout() {
        // INVISIBLE counts as shown here, so only GONE opens the picker.
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE) {
            hideEmojiLayout();
        } else {
            showEmojiLayout();
        }
    }


    /**
     * Cancels a pending show, then hides the picker after the same 200 ms delay.
     */
    private void hideEmojiLayout() {
        uiHandler.removeCallbacks(showEmojiRunnable);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (emoticonPickerView != null) {
                    emoticonPickerView.setVisibility(View.GONE);
                }
            }
        }, SHOW_LAYOUT_DELAY);
    }


    private void onTextMessageSendButtonPressed() {
        // Without a network, the text is kept and onSend is never called.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtil.show(mContext , R.string.download_picture_fail);
            return;
        }
        
        if (onSend(messageEditText.getText().toString())) {
            restoreText(true);
        }
    }

    public View getView() {
        return view;
    }
    
    /**
     * With cleanCache, the draft for feedId is dropped, or for the current feed when feedId is not
     * positive. This must happen before curFeed is cleared below, because the fallback reads it.
     */
    public void clearInput(boolean cleanCache, long feedId) {
        if (cleanCache) {
            if (feedId > 0) {
                mCommentDraftCache.remove(feedId);
            } else if (findDraftCahceId() > 0){
                mCommentDraftCache.remove(findDraftCahceId());                
            }
        }
        messageEditText.setText(null);
        mReplyUid = 0;
        mReplyCommentId = 0;
        curFeed = null;
        messageEditText.setHint("");
    }
    
    /**
     * The draft is saved before clearInput runs, because clearInput nulls curFeed and the reply id
     * used to pick its key. The text is trimmed, and an empty string is stored too, replacing any
     * older draft.
     */
    public void hideView() {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
        hideEmojiLayout();
        hideInputMethod();
        Editable editable = messageEditText.getText();
        String s = editable.toString().trim();

        if (mReplyCommentId > 0) {
            mCommentDraftCache.put(mReplyCommentId, s);            
        } else if (findDraftCahceId() > 0) {
            mCommentDraftCache.put(findDraftCahceId(), s);
        }
        clearInput(false, -1);
    }

    private long findDraftCahceId() {
        return curFeed != null ? curFeed.getId() : -1;
    }
    /**
     * Restores the draft stored under the feed id. When none exists, setText(null) empties the
     * box.
     */
    public void showView(int pos, TSFeed feed) {
        if (view == null) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        this.pos = pos;
        curFeed = feed;
        showInputMethod(messageEditText);
        if (curFeed != null) {
            String draft = mCommentDraftCache.get(curFeed.getId());
            messageEditText.setText(draft);
            if (!TextUtils.isEmpty(draft)) {
                messageEditText.setSelection(draft.length());
            }
        }
    }
    
    /**
     * Restores the draft stored under commentId, which is the key hideView uses when a reply is
     * active.
     */
    public void showView(int pos, TSFeed feed, long commentId) {
        if (view == null) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        this.pos = pos;
        curFeed = feed;
        showInputMethod(messageEditText);
        String draft = mCommentDraftCache.get(commentId);
        messageEditText.setText(draft);
        if (!TextUtils.isEmpty(draft)) {
            messageEditText.setSelection(draft.length());
        }
    }

    /**
     * Sets the reply fields before showView, so a later hideView files the draft under this
     * comment's id. The hint shows "Reply:" in Chinese followed by the user's name.
     */
    public void showViewWithReply(TSComment comment, int pos, TSFeed feed) {
      if (comment == null) {
          return;
      }

      this.mReplyUid = comment.getUid();
      this.mReplyCommentId = comment.getId();
      String name = TeamsnsUtil.getUserName(mReplyUid);
      messageEditText.setHint("回复:" + name);
      showView(pos, feed, comment.getId());
  }

    /**
     * Needs init to have run, since view is dereferenced without a check.
     */
    public boolean isViewShow() {
      return view.getVisibility() == View.VISIBLE;
    }

    private void showInputMethod(EditText editTextMessage) {
        editTextMessage.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
        // Collapses any selection to its start.
        editTextMessage.setSelection(editTextMessage.getSelectionStart());
    }

    public void hideInputMethod() {
        isKeyboardShowed = false;
        uiHandler.removeCallbacks(showTextRunnable);
        
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        // Clearing focus also makes the focus listener hide the send button.
        messageEditText.clearFocus();
    }

    // IEmoticonSelectedListener
    @Override
    public void onEmojiSelected(String key) {
        Editable mSelectText = messageEditText.getText();
        // The picker's "/DEL" key sends a backspace key event, so it deletes the same way the
        // keyboard does.
        if ("/DEL".equals(key)) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
          int startPos = messageEditText.getSelectionStart();
          int endPos = messageEditText.getSelectionEnd();
          if (startPos < 0) {
            startPos = 0;
          }
          // Replaces the current selection, or inserts at the cursor. The text watcher then
          // converts the emoticon and enforces the 700-byte limit.
          mSelectText.replace(startPos, endPos, key);
        }
    }
    
}
