/*
 * Edits one profile value inside a TActionBarActivity that gains a Save text button. The EXTRA_ID
 * intent extra chooses the value, and EXTRA_DATE prefills it. The edit type decides the line
 * count, emoji filtering, phone keypad, length limit and whether the value may be empty. The text
 * watcher cuts text to the limit, updates the count label and enables Save. Saving sends either a
 * remark-name request for the session contact or a user-info update carrying only the edited
 * field, then shows a loading dialog. onReceiveRemote dismisses the dialog and closes the activity
 * once the reply reports success.
 */
package im.yixin.b.qiye.module.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.NoEmojiClearableEditText;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.profile.EditTypeEnum;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.UpdateUserInfoReqInfo;
import im.yixin.b.qiye.network.http.trans.SetRemarkNameTrans;
import im.yixin.b.qiye.network.http.trans.UpdateUserInfoTrans;
import im.yixin.qiye.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyInfoEditFragment extends TFragment implements TextWatcher {
    NoEmojiClearableEditText inputEdit;
    /**
     * Resolved from EXTRA_ID in onActivityCreated. The Save handler, the text watcher and the
     * count label all read it.
     */
    EditTypeEnum editType;
    private TextView countText;
    private TextView saveButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_info_edit_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler reads inputEdit and editType, which are assigned further down this method,
        // before any click can happen.
        saveButton = ActionBarHelper.addTextButton((TActionBarActivity) getActivity(), R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is used for the empty check and for most fields. The signature
                // and extension values below read the untrimmed text again.
                String input = inputEdit.getText().toString().trim();
                if (!editType.isCanNull() && TextUtils.isEmpty(input)) {
                    ToastUtil.showToast(getContext(), "不能为空");
                    return;
                }
                if (editType == EditTypeEnum.NICK_NAME) {
                    // For a nickname with no session id or no cached contact, nothing is sent and
                    // the loading dialog below is not shown.
                    String sessionId = getActivity().getIntent().getStringExtra("session_id");
                    if (!TextUtils.isEmpty(sessionId)) {
                        Contact contact = ContactsDataCache.getInstance().getContactFromDB(sessionId, false);
                        if (contact != null) {
                            // Sets the remark name on the session contact's guid. The reply
                            // arrives as action 2073.
                            FNHttpClient.setRemarkName(contact.getGuid(), input);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    UpdateUserInfoReqInfo updateUserInfoReqInfo = new UpdateUserInfoReqInfo();
                    switch (editType) {
                        case NAME:
                            updateUserInfoReqInfo.setName(input);
                            break;
                        case NUMBER:
                            // Spaces are removed before both checking and sending, so "+86 123" is
                            // checked and sent as "+86123".
                            if (!isPhoneNumber(input.replaceAll(" ", ""))) {
                                ToastUtil.showToast(getContext(), getString(R.string.card_phone_tip));
                                return;
                            }
                            updateUserInfoReqInfo.setMobile(input.replaceAll(" ", ""));
                            break;
                        case JOP:
                            updateUserInfoReqInfo.setPosition(input);
                            break;
                        case NOTE:
                            updateUserInfoReqInfo.setRemark(input);
                            break;
                        case SIGNITURE:
                            updateUserInfoReqInfo.setSignature(inputEdit.getText().toString());
                            break;
                        case EXTENTION:
                            updateUserInfoReqInfo.setExtName(editType.getId());
                            // Extension fields with input type 1 get the same phone check as
                            // NUMBER, and the value sent is the untrimmed text with spaces
                            // removed.
                            if (editType.getInputType() == 1) {
                                if (!isPhoneNumber(input.replaceAll(" ", ""))) {
                                    ToastUtil.showToast(getContext(), getString(R.string.card_phone_tip));
                                    return;
                                }
                                updateUserInfoReqInfo.setExtValue(inputEdit.getText().toString().replaceAll(" ", ""));
                            } else {
                                updateUserInfoReqInfo.setExtValue(inputEdit.getText().toString());
                            }
                            break;
                    }
                    FNHttpClient.updateUserInfo(updateUserInfoReqInfo);
                }

                // Reached only when a request was sent. onReceiveRemote dismisses this dialog when
                // the reply arrives.
                LoadingDialog.show(getActivity(), getActivity().getString(com.sysarix.lib.R.string.loading), true);
            }
        });

        inputEdit = findView(R.id.info_edittext);
        countText = findView(R.id.info_text);
        inputEdit.addTextChangedListener(this);

        String field_id = getActivity().getIntent().getStringExtra("EXTRA_ID");
        String showString = getActivity().getIntent().getStringExtra("EXTRA_DATE");
        editType = EditTypeEnum.getEnumById(field_id);
        // A max of 1 makes the box single-line. Otherwise it is fixed at exactly that many lines.
        if (editType.getMaxLines() == 1) {
            inputEdit.setSingleLine();
        } else {
            inputEdit.setLines(editType.getMaxLines());
            inputEdit.setMaxLines(editType.getMaxLines());
        }
        // 允许表情时去掉输入框自身的表情过滤
        inputEdit.ignoreChanges = editType.isCanEmoji();
        if (inputEdit.ignoreChanges) {
            inputEdit.removeTextChangedListener(inputEdit);
        } else {
            inputEdit.addTextChangedListener(inputEdit);
        }
        // Set after the watchers are attached, so onTextChanged runs and the count label and Save
        // state match the starting text. The cursor then moves to the end.
        inputEdit.setText(showString);
        if (!TextUtils.isEmpty(showString)) {
            inputEdit.setSelection(inputEdit.getText().length());
        }
        // Input type 1 brings up the phone keypad.
        if (editType.getInputType() == 1) {
            inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        ((TActionBarActivity) getActivity()).getSupportActionBar().setTitle(editType.getTitle());


        // An empty nickname gets a hint asking the user to set one.
        if (editType.getId() == EditTypeEnum.NICK_NAME.getId() && TextUtils.isEmpty(getActivity().getIntent().getStringExtra("EXTRA_DATE"))) {
            inputEdit.setHint(R.string.set_nick_name);
        }
    }


    @Override
    public void onReceiveRemote(Remote remote) {
        // 修改个人信息
        if (remote.action == 2011) {
            LoadingDialog.dismiss();
            // On success the editor closes. On failure only the hint is shown and the editor stays
            // open for another try.
            UpdateUserInfoTrans addFriendTrans = (UpdateUserInfoTrans) remote.getObject();
            HttpResHintUtils.showHint(getActivity(), addFriendTrans);
            if (addFriendTrans.isSuccess()) {
                ToastUtil.showToast(getActivity(), "修改成功");
                getActivity().finish();
            }
        }
        // 设置备注名
        if (remote.action == 2073) {
            LoadingDialog.dismiss();
            SetRemarkNameTrans trans = (SetRemarkNameTrans) remote.getObject();
            HttpResHintUtils.showHint(getActivity(), trans);
            // As with the profile update, only success closes the editor.
            if (trans.isSuccess()) {
                ToastUtil.showToast(getActivity(), getActivity().getString(R.string.update_success));
                getActivity().finish();
            }
            return;
        }

    }

    /**
     * Fields that may be empty skip this, so their Save button keeps its starting state. Other
     * fields switch between enabled with normal purple and disabled with the paler purple.
     */
    private void setSaveEnabled(boolean enabled) {
        if (editType.isCanNull()) {
            return;
        }
        saveButton.setEnabled(enabled);
        if (enabled) {
            saveButton.setTextColor(getResources().getColor(R.color.fn_purple));
        } else {
            saveButton.setTextColor(getResources().getColor(R.color.fn_purple_disable));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Over-long text is cut to the limit with setText, which fires this method again with the
     * shorter text. That second pass updates the count and the Save state. Example: with a limit
     * of 32, pasting 40 characters leaves 32 and shows 32/32.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            setSaveEnabled(false);
            showCount(0);
        } else if (s.length() > editType.getMaxChar()) {
            inputEdit.setText(s.subSequence(0, editType.getMaxChar()));
            inputEdit.setSelection(editType.getMaxChar());
        } else {
            showCount(s.length());
            setSaveEnabled(true);
        }
    }


    /**
     * Shows characters used over characters allowed, for example 5/64.
     */
    private void showCount(int count) {
        countText.setText(count + "/" + editType.getMaxChar());
        countText.setTextColor(Color.GRAY);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Matches the whole string against plus signs, minus signs and digits only. "+86-123" passes,
     * a space or letter fails, and an empty string also passes.
     */
    private static boolean isPhoneNumber(String phoneString) {
        String regex1 = "[\\+\\-\\d]*";
        Pattern p1 = Pattern.compile(regex1);
        Matcher m1 = p1.matcher(phoneString);
        return m1.matches();
    }
}
