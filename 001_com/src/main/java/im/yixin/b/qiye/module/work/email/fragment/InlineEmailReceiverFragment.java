/*
 * Manages one recipient field (To, Cc or Bcc, chosen by the "type" argument) of an email compose
 * screen as a row of address chips in a FlowLayout. Text typed into a trailing EditText becomes a
 * chip when a separator character or Enter is typed, a search-popup suggestion is picked, focus is
 * cleared, or getEmails is called; the contact selector adds whole lists. mEmails and the
 * FlowLayout children are kept parallel: chip i is child i and the EditText stays last. Focus
 * switches between the full chip view and a one-line summary. Backspace on an empty input first
 * highlights the last chip, and a second press removes it.
 */
package im.yixin.b.qiye.module.work.email.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.work.email.EmailHelper;
import com.zhy.view.flowlayout.FlowLayout;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InlineEmailReceiverFragment extends TFragment implements TextWatcher, OnClickListener,
        EmailSearchPopup.SearchPopupListener {
    /**
     * Checked in both addEmail and onTextChanged; once 500 entries exist, further typing is
     * cleared and a toast is shown.
     */
    public static final int MAX_RECEIVER = 500; // 添加收件人的最大个数

    /**
     * Read from the fragment arguments' "type" key into the type field; it picks the title and
     * which intent extras prefill the list.
     */
    public static final int TYPE_RECEIVER = 1; // 收件人
    public static final int TYPE_COPY_RECEIVER = 2; // 抄送人
    public static final int TYPE_SECRET_RECEIVER = 3; // 密送人

    private static final String TAG = "InlineEmailReceiverFragment";

    private TextView mTvTitle; // 标题（业务类型，如：收件人：）
    private TextView mTvReceiver; // 收件人简要显示view
    private TextView mTvReceiverNum; // 收件人人数显示
    /**
     * Set true by requestFocus and false by clearFocus.
     */
    private boolean onFocus; // 当前是否获得焦点在本fragment

    private static final String EMAIL_TYPE_REPLY_ALL = "replyAll";
    private static final String EMAIL_TYPE_FORWARD = "forward";
    private static final String EMAIL_TYPE_REPLY = "reply";
    private static final String EMAIL_TYPE_NEW = "new";

    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_NAME = "NAME";

    private FlowLayout mFlowLayout;
    private EditText mEtEmail; // 输入的地址
    /**
     * Each map holds KEY_EMAIL and KEY_NAME. The order matches chip order in mFlowLayout, so the
     * same index refers to the same address in both. Entries are unique by lowercased address.
     */
    private List<HashMap<String, String>> mEmails = new ArrayList<>(); // 邮箱信息列表

    @SuppressWarnings("FieldCanBeLocal")
    private View mReceiverSimpleContainer; // 简要显示容器
    @SuppressWarnings("FieldCanBeLocal")
    private View mReceiverAllContainer; // 正式显示容器

    private EmailSearchPopup searchPopup; // 邮箱搜索提示弹出框

    /**
     * -1 means no chip is highlighted; otherwise it is the index, in both mEmails and mFlowLayout,
     * of the chip marked for deletion.
     */
    private int currentSelectIndex = -1; // 当前被选中删除的地址的索引
    private int type; // 当前业务类型
    private static final int REQUEST_CODE_ADD_EMAIL = 0x01; // 添加地址的请求码

    private OnRequestFocusListener onRequestFocusListener; // 获取焦点变化回调

    /**
     * Each chip carries its address as its tag, so the index is found by a linear search over
     * mEmails and then highlighted through select(true, index).
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String email = (String) v.getTag();
            for (int index = 0; index < mEmails.size(); index++) {
                HashMap<String, String> item = mEmails.get(index);
                if (item.get(KEY_EMAIL).equals(email)) {
                    select(true, index);
                    return;
                }
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inline_email_receiver_fragment, container, false);
    }

    /**
     * The order matters. initViews must find mFlowLayout before initEditText appends the input,
     * the input must be in place before initEmails inserts chips ahead of it, and the popup is
     * built last around the input.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("type");
        initViews();
        initEditText();
        initEmails();
        initSearchPopup();
    }

    private void initSearchPopup() {
        searchPopup = new EmailSearchPopup(getContext(), this, mEtEmail);
    }

    public void setOnRequestFocusListener(OnRequestFocusListener onRequestFocusListener) {
        this.onRequestFocusListener = onRequestFocusListener;
    }

    /**
     * The input is built in code and appended as the last FlowLayout child; addEmail inserts every
     * chip at childCount - 1 so the input stays last.
     */
    private void initEditText() {
        if (mEtEmail == null) {
            mEtEmail = new EditText(getContext());
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp(25.0F));
        mEtEmail.setBackgroundResource(0);
        mEtEmail.setMinWidth(DensityUtil.dp(20.0F));
        mEtEmail.setPadding(DensityUtil.dp(7.0F), 0, 0, 0);
        mEtEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEtEmail.setGravity(Gravity.CENTER_VERTICAL);
        mEtEmail.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEtEmail.setSingleLine();
        mEtEmail.setTextColor(getResources().getColor(R.color.color_black_111111));
        mFlowLayout.addView(mEtEmail, layoutParams);
        mEtEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input drops any chip highlight and restores the cursor.
                mEtEmail.setCursorVisible(true);
                select(false, currentSelectIndex);
            }
        });
        // The fragment itself watches the text so that typed separators turn the input into chips.
        mEtEmail.addTextChangedListener(this);
    }


    private void addEmail(String s) {
        s = s.toLowerCase();
        String email = EmailHelper.getEmail(s);
        String name = EmailHelper.getNickNameByEmail(s);

        boolean exist = false;
        for (HashMap<String, String> email1 : mEmails) {
            if (email1.get(KEY_EMAIL).equals(email)) {
                exist = true;
                break;
            }
        }
        // A duplicate returns silently before the limit check, so no toast is shown for it even at
        // the cap.
        if (exist) {
            return;
        }
        if (mEmails.size() >= MAX_RECEIVER) {
            ToastUtil.show(getContext(), String.format("最多添加%d人", MAX_RECEIVER));
            return;
        }
        HashMap<String, String> emailInfo = new HashMap<>();
        emailInfo.put(KEY_EMAIL, email);
        emailInfo.put(KEY_NAME, name);
        mEmails.add(emailInfo);

        TextView textView = new TextView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp(25.0F));
        textView.setPadding(DensityUtil.dp(7.0F), 0, 0, 0);
        textView.setText(name + "、");
        // The chip text is the display name plus "、". Its colour is green for a valid address and
        // red otherwise; select restores the same styling.
        textView.setTextColor(getResources().getColor(EmailHelper.isValidEmail(email) ? R.color.color_13ba69 : R.color.color_ff5151));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(onClickListener);
        textView.setFocusable(true);
        textView.setTag(email);
        textView.setSingleLine();
        // Inserting before the last child places the chip just before the input, which keeps the
        // child index equal to the mEmails index.
        mFlowLayout.addView(textView, mFlowLayout.getChildCount() - 1, layoutParams);
    }

    /**
     * Null or empty lists are ignored. Each item goes through the single-address overload, so
     * duplicate and limit checks apply item by item; past 500, each remaining item shows its own
     * toast.
     */
    private void addEmail(List<String> emails) {
        if (emails == null || emails.size() == 0) {
            return;
        }
        for (String s : emails) {
            addEmail(s);
        }
    }

    private void initViews() {
        // Tapping anywhere on the root only asks the listener to move focus here; the listener
        // decides whether requestFocus runs.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRequestFocusListener != null) {
                    onRequestFocusListener.onRequestFocus(InlineEmailReceiverFragment.this);
                }
            }
        });
        mTvReceiver = (TextView) findView(R.id.tv_receiver_simple);
        mTvReceiverNum = (TextView) findView(R.id.tv_number);
        mTvTitle = (TextView) findView(R.id.tv_receiver);
        mFlowLayout = (FlowLayout) findView(R.id.flow_layout);
        mTvTitle.setText(getReceiverTitle());
        mReceiverSimpleContainer = findView(R.id.receiver_simple_container);
        mReceiverAllContainer = findView(R.id.receiver_all_container);
        findView(R.id.btn_add_email).setOnClickListener(this);
    }

    /**
     * Only prefills the field. New, reply and replyAll fill To from "receivers", and replyAll also
     * fills Cc from "copyers"; forward, Bcc and any other combination start empty.
     */
    private void initEmails() {
        Intent intent = getActivity().getIntent();
        String emailType = intent.getStringExtra("type");
        List<String> emails = null;
        if (EMAIL_TYPE_NEW.equals(emailType) && type == TYPE_RECEIVER) {
            emails = intent.getStringArrayListExtra("receivers");
        } else if (EMAIL_TYPE_REPLY.equals(emailType) && type == TYPE_RECEIVER) {
            emails = intent.getStringArrayListExtra("receivers");
        } else if (EMAIL_TYPE_REPLY_ALL.equals(emailType) && type == TYPE_RECEIVER) {
            emails = intent.getStringArrayListExtra("receivers");
        } else if (EMAIL_TYPE_REPLY_ALL.equals(emailType) && type == TYPE_COPY_RECEIVER) {
            emails = intent.getStringArrayListExtra("copyers");
        }
        if (emails != null && emails.size() > 0) {
            addEmail(emails);
        }
    }

    /**
     * Any pending trimmed text is committed as a chip first, so calling this clears the input as a
     * side effect. It returns addresses, not names, in chip order.
     */
    public List<String> getEmails() {
        if (mEtEmail != null && !TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
            addEmail(mEtEmail.getText().toString().trim());
            mEtEmail.setText("");
        }
        List<String> emails = new ArrayList<>();
        for (Map<String, String> email : mEmails) {
            emails.add(email.get(KEY_EMAIL));
        }
        return emails;
    }

    public boolean isEdited() {
        // Counts any text in the input, even whitespace only.
        return mEmails.size() > 0 || (mEtEmail != null && mEtEmail.length() > 0);
    }

    /**
     * @return true:所有email都是有效地址；false:存在非法邮箱地址
     */
    public boolean validateEmails() {
        // Because getEmails commits pending text, a half-typed invalid address also fails here. On
        // the first invalid address it asks the listener to focus this field.
        List<String> emails = getEmails();
        for (String email : emails) {
            if (!EmailHelper.isValidEmail(email)) {
                if (onRequestFocusListener != null) {
                    onRequestFocusListener.onRequestFocus(this);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, including the callback caused by the setText("") calls below, returns early.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (mEmails.size() >= MAX_RECEIVER) {
            ToastUtil.show(getContext(), String.format("最多添加%d人", MAX_RECEIVER));
            mEtEmail.setText("");
            return;
        }
        if (count == before + 1 && s.length() > 1 && isInputFinished(s.toString())) {
            addEmail(s.subSequence(0, s.length() - 1).toString().trim());
            mEtEmail.setText("");
        } else if (s.length() == 1 && " ".equals(s.toString())) {
            mEtEmail.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && TextUtils.isEmpty(s)) {
            mEtEmail.setText("");
        }
        if (s.toString().length() > 0 && TextUtils.isEmpty(s.toString())) {
            mEtEmail.setText("");
        }
        // Every change, including clears, feeds the popup search and removes any chip highlight.
        searchPopup.search(s.toString());
        select(false, currentSelectIndex);
        mEtEmail.setCursorVisible(true);
    }

    public boolean isInputFinished(String input) {
        // Only the last character is checked: space, ASCII or full-width comma, newline, tab,
        // semicolon or "、". Expects non-empty input; onTextChanged calls it only when length > 1.
        String lastChar = input.subSequence(input.length() - 1, input.length()).toString();
        return " ".equals(lastChar) || ",".equals(lastChar) || "，".equals(lastChar) || "\n".equals(lastChar) || "\t".equals(lastChar) || ";".equals(lastChar) || "、".equals(lastChar);
    }

    private String getReceiverTitle() {
        switch (type) {
            case TYPE_RECEIVER:
                return getString(R.string.inline_email_receiver);
            case TYPE_COPY_RECEIVER:
                return getString(R.string.inline_email_copy_receiver);
            case TYPE_SECRET_RECEIVER:
                return getString(R.string.inline_email_secret_receiver);
        }
        // An unknown type gets an empty title.
        return "";
    }

    public void requestFocus() {
        // Shows the full chip view, hides the summary, puts the cursor at the end of any pending
        // text and opens the keyboard.
        mReceiverAllContainer.setVisibility(View.VISIBLE);
        mReceiverSimpleContainer.setVisibility(View.GONE);
        mEtEmail.setCursorVisible(true);
        mEtEmail.requestFocus();
        select(false, currentSelectIndex);
        if (mEtEmail.getText().length() > 0) {
            mEtEmail.setSelection(mEtEmail.getText().length());
        }

        showKeyboard(true);
        onFocus = true;
    }

    public void clearFocus() {
        onFocus = false;
        mReceiverAllContainer.setVisibility(View.GONE);
        mReceiverSimpleContainer.setVisibility(View.VISIBLE);
        // Pending text is committed before the summary is rebuilt, so the summary includes it.
        if (!TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
            addEmail(mEtEmail.getText().toString().trim());
        }
        mEtEmail.setText("");
        refreshSimpleReceiver();
        select(false, currentSelectIndex);
    }

    private void refreshSimpleReceiver() {
        // The count label is shown only when there is more than one address and the joined names
        // are wider than the summary view's measured width; otherwise it stays hidden and the full
        // text is shown.
        mTvReceiverNum.setVisibility(View.GONE);
        String text = getReceiverStr();
        if (mEmails.size() > 1) {
            float textWidth = mTvReceiver.getPaint().measureText(text);
            mTvReceiver.getViewTreeObserver();
            if (textWidth > mTvReceiver.getMeasuredWidth()) {
                mTvReceiver.setText(text);
                mTvReceiverNum.setText(getString(R.string.inline_email_person_number, mEmails.size()));
                mTvReceiverNum.setVisibility(View.VISIBLE);
                return;
            }
        }
        mTvReceiver.setText(text);
    }

    /**
     * With cursorVisible true, it first un-highlights the chip at currentSelectIndex (the 0 passed
     * in that call is ignored) and then highlights index. With false, it restores the current
     * chip, if any, and resets currentSelectIndex to -1. An index of -1 does nothing.
     */
    private void select(boolean cursorVisible, int index) {
        if (cursorVisible) {
            select(false, 0);
            currentSelectIndex = index;
        }
        if (currentSelectIndex == -1) {
            return;
        }

        String email = mEmails.get(currentSelectIndex).get(KEY_EMAIL);
        String name = mEmails.get(currentSelectIndex).get(KEY_NAME);
        boolean isValidEmail = EmailHelper.isValidEmail(email);
        // The child index equals the list index because all chips come before the input.
        TextView textView = (TextView) mFlowLayout.getChildAt(currentSelectIndex);
        FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) textView.getLayoutParams();
        // A highlighted chip shows its name without "、" in white, with side padding, on a green or
        // red background by validity. The input cursor is hidden to show that Backspace now
        // targets the chip.
        if (cursorVisible) {
            layoutParams.rightMargin = DensityUtil.dp(9.0F);
            textView.setTextColor(Color.WHITE);
            textView.setText(name);
            textView.setPadding(DensityUtil.dp(7.0F), 0, DensityUtil.dp(7.0F), 0);
            textView.setBackgroundResource(isValidEmail ? R.drawable.email_selector_green : R.drawable.email_selector_red);
            mEtEmail.setCursorVisible(false);
            showKeyboard(true);
        } else {
            layoutParams.rightMargin = 0;
            textView.setPadding(DensityUtil.dp(7.0F), 0, 0, 0);
            textView.setText(name + "、");
            textView.setTextColor(getResources().getColor(
                    EmailHelper.isValidEmail(email) ? R.color.color_13ba69 : R.color.color_ff5151));
            textView.setBackgroundResource(0);
        }
        textView.setLayoutParams(layoutParams);

        // Only after the styling is restored is the selection cleared.
        if (!cursorVisible) {
            currentSelectIndex = -1;
        }
    }

    /**
     * Joins the display names with "、" and drops the trailing one. For names A and B the result is
     * "A、B"; an empty list gives "".
     */
    private String getReceiverStr() {
        StringBuilder emails = new StringBuilder();
        for (HashMap<String, String> e : mEmails) {
            emails.append(e.get(KEY_NAME)).append("、");
        }

        if (mEmails.size() > 0) {
            return emails.subSequence(0, emails.length() - 1).toString();
        } else {
            return emails.toString();
        }
    }

    /**
     * 拦截键盘事件
     *
     * @return true：消耗掉事件；false：事件传递下去
     */
    public boolean onKeyDown(KeyEvent event) {
        // Enter commits non-empty input on key down. For Delete with a chip highlighted, the chip
        // is removed on key down, and both down and up are consumed. With nothing highlighted and
        // an empty input, key down highlights the last chip, so two presses delete it. With text
        // present, false is returned and normal character deletion runs.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(mEtEmail.getText())) {
                        addEmail(mEtEmail.getText().toString().trim());
                        mEtEmail.setText("");
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL: // 删除键被按下
                if (currentSelectIndex != -1) { // 当前已经选中去除地址
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {  // 删除当前选中地址
                        // The chip is removed from both collections at the same index so they stay
                        // aligned.
                        mFlowLayout.removeViewAt(currentSelectIndex);
                        mEmails.remove(currentSelectIndex);
                        mEtEmail.requestFocus();

                        mEtEmail.setCursorVisible(true);
                        currentSelectIndex = -1;
                    }
                    return true;
                } else {
                    // 当前未选中地址，编辑框为空
                    if (TextUtils.isEmpty(mEtEmail.getText())) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {   // 选中最后一个
                            // With no chips this passes -1, and nothing is highlighted.
                            select(true, mEmails.size() - 1);
                        }
                        return true;
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_email:
                // The chosen contacts arrive in onActivityResult under REQUEST_CODE_ADD_EMAIL.
                ContactsSelector.select(this, ContactsSelector.getSelectMailReceiverOption(), REQUEST_CODE_ADD_EMAIL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADD_EMAIL && resultCode == Activity.RESULT_OK) {
            // The addresses are read from SelectorHelper.getData(), not from the data parameter.
            List<String> intentData = SelectorHelper.getData().getStringArrayListExtra("emails");
            addEmail(intentData);
        }
    }

    public interface OnRequestFocusListener {
        void onRequestFocus(InlineEmailReceiverFragment receiverFragment);
    }

    @Override
    public void onItemClick(Contact contact) {
        // A picked suggestion becomes a chip, and the typed query is cleared.
        addEmail(contact.getEmail());
        mEtEmail.setText("");
    }

    /**
     * Both are cached lazily in onShow; 0 means not yet measured.
     */
    private int actionBarHeight;
    private int statusHeight;

    /**
     * Retries onShow(true) when the input still lies beyond the scroll view's height.
     */
    private Runnable callShowRunnable = new Runnable() {
        @Override
        public void run() {
            onShow(true);
        }
    };

    /**
     * 弹出框要出现，滚动内容区域滚动，使得编辑框位于弹出框上方
     *
     * @return 是否正确显示
     */
    @Override
    public boolean onShow(final boolean scroll) {
        // The needed scroll is the input's window y minus the status bar, the action bar and 12dp.
        // For example, at y=900px with status 60, bar 150 and 12dp=36, the scroll is 654. If that
        // exceeds the scroll view's height, it retries after 150 ms and returns false. Otherwise,
        // with scroll set, it scrolls after 150 ms and then shows the popup; without it, it
        // scrolls at once and shows nothing.
        if (getActivity() == null) {
            return false;
        }
        if (actionBarHeight == 0) {
            // The cast expects a TActionBarActivity host; the height is kept once it reads
            // non-zero.
            actionBarHeight = ((TActionBarActivity) getActivity()).getSupportActionBar().getHeight();
        }
        if (statusHeight == 0) {
            statusHeight = DensityUtil.getStatusBarHeight(getContext());
        }
        int[] location = new int[2];
        mEtEmail.getLocationInWindow(location);
        final ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.email_scrollview);
        final int scrollHeight = location[1] - statusHeight - actionBarHeight - DensityUtil.dp(12.0F);
        if (scrollHeight > scrollView.getHeight()) {
            postDelayed(callShowRunnable, 150);
            return false;
        }
        if (scroll) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollBy(0, scrollHeight);
                    searchPopup.show();
                }
            }, 150);
        } else {
            scrollView.scrollBy(0, scrollHeight);
        }
        return true;
    }
}
