/*
 * Lets the current user write an optional note and send a friend application to another employee.
 * The caller passes the target's employee number and id through start, and loadData copies them
 * into fields. The submit branch of onClick combines those fields with the user's own cached
 * contact data into one save request. The clear button empties the input, and a text watcher shows
 * that button only while the input holds text. A successful response posts an ApplyFriendEvent on
 * the default EventBus and closes the screen.
 */
package im.yixin.b.qiye.module.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.event.FriendEvents;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.network.network.RequestBuilder;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.ActivityHelper;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.qiye.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ApplyFriendActivity extends BaseActivity {
    private EditText input;
    private ImageView deleteButton;
    /**
     * Both target fields stay null when the screen is opened without extras, and the request then
     * sends them as null.
     */
    private String beEmployeeNumber;
    private String beEmployeeId;

    public static final int APPLYFRIEND = 10;

    public static void start(Activity activity, String beEmployeeNumber, String beEmployeeId) {
        Intent intent = new Intent(activity, ApplyFriendActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones loadData reads back.
        bundle.putString("beEmployeeNumber", beEmployeeNumber);
        bundle.putString("beEmployeeId", beEmployeeId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int setView() {
        return R.layout.activity_apply_friend;
    }

    @Override
    protected void findViews() {
        deleteButton = findViewById(R.id.iv_apply_friend_delete);
        input = findViewById(R.id.et_apply_friend);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setStatusBarTransparent(this);
        ActivityHelper.setStatusBarColor(this, Color.WHITE);

        initActionBar("验证申请", "完成");

        // Moves the cursor past any text the layout already put in the field, so typing appends to
        // it.
        input.setSelection(input.getText().length());
    }

    @Override
    protected void loadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        beEmployeeNumber = bundle.getString("beEmployeeNumber");
        beEmployeeId = bundle.getString("beEmployeeId");
    }

    @Override
    protected void initEvent() {
        deleteButton.setOnClickListener(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility changes only on edits, so until the first edit the button keeps
                // whatever visibility the layout gives it.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.right_btn:
                // The applicant's name and icon come from the contact cache; if the current user's
                // own contact is not cached, the tap sends nothing and shows no message.
                Contact contact = ContactsDataCache.getInstance().getContact(AccountHelper.getUserId());
                if (contact == null) {
                    break;
                }
                // Surrounding spaces are dropped, and an empty note is still sent as an empty
                // string.
                String applyMsg = input.getText().toString().trim();
                LoadingDialog.show(this, getString(R.string.more_loading), true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("employeeNumber", AccountHelper.getJobNo());
                params.put("employeeId", AccountHelper.getUserId());
                params.put("employee", contact.getName());
                params.put("beEmployeeNumber", beEmployeeNumber);
                params.put("beEmployeeId", beEmployeeId);
                params.put("applyMsg", applyMsg);
                params.put("icon",contact.getIcon());

                RequestBuilder builder = RequestBuilder.getInstance();
                builder.apiName = "kuasheng.ksEmployeeFriendApply.save";
                RequestBuilder request = builder.build().params(params);
                request.loadingDialogEnabled = true;
                request.responseType = ResponseType.RESULT_STRING;
                request.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object result, int statusCode, String msg) {
                        LoadingDialog.dismiss();
                        // Only status 0 counts as success; any other status just closes the dialog
                        // and keeps the screen open without a message.
                        if (statusCode == 0) {
                            EventBus.getDefault().post(new FriendEvents.ApplyFriendEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int error, String errorMsg) {
                        LoadingDialog.dismiss();
                        // Failures show the returned error text as a toast and leave the input
                        // intact for another try.
                        ToastUtil.show(getApplication(), errorMsg);
                    }
                });
                break;
            case R.id.iv_apply_friend_delete:
                input.setText("");
                break;
        }


    }
}
