/*
 * Creates a label, or renames one passed in as the "label" extra, by sending it through
 * LabelsRemote.addLabels. The input is capped at MAX_INPUT_LENGTH characters, a counter shows the
 * current length, and the OK button is enabled while the field has text. OK trims the text,
 * finishes at once if an edit leaves the name unchanged, and otherwise shows a loading dialog and
 * stores the request's transaction. onReceiveRemote matches the reply to it; on success it returns
 * RESULT_OK with the response data under "label" and finishes, and on failure it shows a hint and
 * stays open.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.NoEmojiClearableEditText;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.source.LabelsRemote;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

public class SetLabelActivity extends TActionBarActivity {

    public static final int MAX_INPUT_LENGTH = 20;

    private TextView mOkButton;
    private NoEmojiClearableEditText mInputView;
    private TextView mHintView;

    private Label mLabel;
    private FNHttpsTrans mFNHttpsTrans;

    /**
     * Always uses request code 2; with a null label no extra is added and the screen opens in
     * create mode.
     */
    public static void start(Activity activity, Label label) {
        Intent intent = new Intent(activity, SetLabelActivity.class);
        if (label != null) {
            intent.putExtra("label", label);
        }
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_label);

        // Created with no listener; the click handler is attached further down, after the input
        // view exists.
        mOkButton = ActionBarHelper.addTextButton(this, "", null);
        mInputView = (NoEmojiClearableEditText) findView(R.id.input);
        // LengthFilter cuts typed or pasted text at 20 characters, so the counter never goes past
        // 20/20.
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        mHintView = (TextView) findView(R.id.hint);
        mHintView.setText("0/" + MAX_INPUT_LENGTH);
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mOkButton.setEnabled(s.length() > 0);
                mHintView.setText(s.length() + "/" + MAX_INPUT_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: editing "Work" and submitting " Work " trims to "Work", equal to the
                // current name, so the screen finishes with no request and no result.
                String content = mInputView.getText().toString().trim();
                Label newLabel;
                if (mLabel != null) {
                    if (TextUtils.equals(content, mLabel.getName())) {
                        finish();
                        return;
                    }
                    // An edit keeps the label's id and a create uses id 0; both use a task count
                    // of 0 and go through addLabels.
                    newLabel = new Label(mLabel.getId(), content, 0);
                } else {
                    newLabel = new Label(0, content, 0);
                }
                LoadingDialog.show(v.getContext(),"",true);
                mFNHttpsTrans = LabelsRemote.addLabels(newLabel);
            }
        });

        mLabel = (Label) getIntent().getSerializableExtra("label");
        if (mLabel != null) {
            setTitle("");
            mOkButton.setText("");
            // Setting the text runs onTextChanged, so in edit mode the counter and the OK button's
            // enabled state start out matching the existing name.
            mInputView.setText(mLabel.getName());
            mInputView.setSelection(mLabel.getName().length());
        } else {
            setTitle("");
            mOkButton.setText("");
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // 2135: result of a label add/edit request
        if (remote.action == 2135) {
            HttpTrans trans = (HttpTrans) remote.getObject();
            // Replies to other requests with the same action are ignored, and only a matching
            // reply dismisses the loading dialog.
            if (trans.same(mFNHttpsTrans)) {
                LoadingDialog.dismiss();
                if (trans.isSuccess()) {
                    ToastUtil.showToast(this, mLabel == null ? "" : "");
                    Intent intent = new Intent();
                    // The response data is returned as is; LabelsListActivity casts it to Label
                    // when it handles request code 2.
                    intent.putExtra("label", trans.getResData());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    HttpResHintUtils.showHint(this, (FNHttpsTrans) trans);
                }
            }
        }
    }
}
