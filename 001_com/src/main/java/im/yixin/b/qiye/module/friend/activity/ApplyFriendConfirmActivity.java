/*
 * Shows one pending friend application and lets the current user accept it. The list screen opens
 * it with start, passing the application as a serializable bean under the data extra, and loadData
 * reads it back to fill the name, note and avatar. Tapping the add button sends an agree request
 * with the application id. On success the screen sends a chat text to the applicant, returns
 * RESULT_OK and closes, and the list screen uses that result to reload.
 */
package im.yixin.b.qiye.module.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.network.network.RequestBuilder;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.friend.model.ApplyListModel;
import im.yixin.qiye.R;

import java.util.HashMap;

//好友申请确认界面
public class ApplyFriendConfirmActivity extends BaseActivity {
    private HeadImageView headImage;
    private TextView nameText;
    private TextView applyInfoText;
    private TextView addFriendButton;

    /**
     * Set only in loadData; onClick reads its id and the applicant's employee id, so both depend
     * on the extra having been supplied.
     */
    ApplyListModel.RowsBean bean;

    public static final int APPLYAPPROVAL = 1;

    public static void start(Activity activity, ApplyListModel.RowsBean bean) {
        Intent intent = new Intent(activity, ApplyFriendConfirmActivity.class);
        intent.putExtra("data", bean);
        // The request code APPLYAPPROVAL is what the caller's onActivityResult checks to decide
        // whether to refresh.
        activity.startActivityForResult(intent, APPLYAPPROVAL);
    }

    @Override
    protected int setView() {
        return R.layout.activity_apply_friend_confirm;
    }

    @Override
    protected void findViews() {
        headImage = findViewById(R.id.contacts_item_head);
        nameText = findViewById(com.sysarix.lib.R.id.tv_name);
        applyInfoText = findViewById(R.id.tv_apply_info);
        addFriendButton = findViewById(R.id.tv_add_friend);
    }

    @Override
    protected void initEvent() {
        addFriendButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        bean = (ApplyListModel.RowsBean) bundle.getSerializable("data");
        if (bean != null) {
            nameText.setText(bean.getEmployee());
            // A missing or empty note is replaced by a fixed placeholder text rather than leaving
            // the line blank.
            applyInfoText.setText(TextUtils.isEmpty(bean.getApplyMsg()) ? "申请原因：无" : bean.getApplyMsg());
            headImage.loadImage(bean.getIcon(), bean.getId());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setStatusBarTransparent(this);
        ActivityHelper.setStatusBarColor(this, Color.WHITE);
        initActionBar("", 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_add_friend:
                LoadingDialog.show(this, getString(R.string.more_loading), true);
                HashMap<String, Object> params = new HashMap<>();
                // The request identifies the application only by its id; no user fields are sent.
                params.put("id", bean.getId());

                RequestBuilder builder = RequestBuilder.getInstance();
                builder.apiName = " kuasheng.ksEmployeeFriend.agree";
                RequestBuilder request = builder.build().params(params);
                request.loadingDialogEnabled = true;
                request.responseType = ResponseType.RESULT_STRING;
                request.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object result, int statusCode, String msg) {
                        LoadingDialog.dismiss();
                        if (statusCode == 0) {
                            // The chat text goes to the applicant's employee id as a one-to-one
                            // session, so the applicant receives a first message right after
                            // approval.
                            IMMessage message = MessageBuilder.createTextMessage(bean.getEmployeeId(), SessionTypeEnum.P2P, "我通过了您的好友申请，现在我们可以开始聊天了");
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                            // RESULT_OK is set only on this path; leaving by back or after a
                            // failure returns the default cancelled result, so the list does not
                            // reload.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int error, String errorMsg) {
                        LoadingDialog.dismiss();
                        // Failures keep the screen open with the toast, so the user can tap again.
                        ToastUtil.show(getApplication(), errorMsg);
                    }
                });
                break;
        }
    }
}
