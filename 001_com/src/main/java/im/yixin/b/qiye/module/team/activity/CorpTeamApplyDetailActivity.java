/*
 * Shows one pending request to join an enterprise team and lets the viewer approve it. The request
 * arrives as a serialized CorpTeamApplyModel under the "apply" extra, which start() puts there
 * before launching the screen for a result. Approving looks up the applicant's contact and adds
 * their job number to the team through CorpTeamApplyApi. On success the screen finishes with
 * RESULT_OK and the request id, so the caller can complete the approval. Results broadcast through
 * onReceiveRemote are acted on only when they match pendingTrans.
 */
package im.yixin.b.qiye.module.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.NetworkUtils;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.helper.CorpTeamApplyApi;
import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;
import im.yixin.b.qiye.module.team.model.EnterpriseEmployeeModel;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.AgreeCorpTeamApplyTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import com.torrelia.im.network.network.ResponseCallback;

public class CorpTeamApplyDetailActivity extends TActionBarActivity {

    public static final String KEY_APPLYID = "applyid";
    private HeadImageView headImage;
    private TextView nameView;
    private TextView contentView;
    private TextView reasonView;
    private TextView agreeButton;

    CorpTeamApplyModel applyModel;
    private FNHttpsTrans pendingTrans;

    /**
     * The model must be non-null, because onCreate dereferences it without a check; the request
     * code comes back in the caller's onActivityResult.
     */
    public static void start(Activity context, CorpTeamApplyModel model, int code) {
        Intent intent = new Intent(context, CorpTeamApplyDetailActivity.class);
        intent.putExtra("apply", model);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corp_team_apply_detail);
        headImage = (HeadImageView) findViewById(R.id.ic_head);
        nameView = (TextView) findViewById(com.sysarix.lib.R.id.tv_name);
        contentView = (TextView) findViewById(R.id.tv_content);
        reasonView = (TextView) findViewById(R.id.tv_reason);
        agreeButton = (TextView) findViewById(R.id.tv_agree);
        // The listener reads applyModel only when clicked, so it does not matter that applyModel
        // is assigned further down.
        View.OnClickListener profileListerener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileCardActivity.start(getContext(), String.valueOf(applyModel.getUserId()));
            }
        };
        nameView.setOnClickListener(profileListerener);
        headImage.setOnClickListener(profileListerener);
        // Reads back the model that start() stored under the same "apply" key.
        applyModel = (CorpTeamApplyModel) getIntent().getSerializableExtra("apply");
        headImage.loadAvatar(String.valueOf(applyModel.getUserId()));
        String name = ContactsDataCache.getInstance().getContactName(String.valueOf(applyModel.getUserId()));
        nameView.setText(name);
        String content = String.format("申请加入企业群 %s",
                TeamDataCache.getInstance().getTeamName(String.valueOf(applyModel.getTeamId())));
        contentView.setText(content);
        // A null or empty reason falls back to a generated text naming the team, so the reason
        // line is never blank.
        if (TextUtils.isEmpty(applyModel.getReason())) {
            String reason = String.format("申请原因: 申请加入“%s”",
                    TeamDataCache.getInstance().getTeamName(String.valueOf(applyModel.getTeamId())));
            reasonView.setText(reason);
        } else {
            reasonView.setText("申请原因：" + applyModel.getReason());
        }
        // Applicants already marked isIn get a greyed, disabled button instead of a click handler;
        // the list screen sets that flag from the team member cache before opening this screen.
        if (!applyModel.isIn()) {
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network check runs before the dialog is shown, so an offline tap only
                    // produces a toast.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtil.showToast(getContext(), getString(R.string.net_broken2));
                        return;
                    }
                    LoadingDialog.show(getContext(), "", true);
                    final Contact applyContact = ContactsDataCache.getInstance().getContactByUid(String.valueOf(applyModel.getUserId()), true, true);
                    // If the contact is not found, nothing is sent and the progress dialog shown
                    // above is dismissed.
                    if (applyContact != null) {
                        // The request carries a single employee, identified by the contact's job
                        // number, with the team id sent as the enterprise id.
                        EnterpriseEmployeeModel mode = new EnterpriseEmployeeModel();
                        mode.addEnterpriseEmployee(applyContact.getJobNo());
                        mode.setNetEnterpriseId(String.valueOf(applyModel.getTeamId()));
                        CorpTeamApplyApi.addEmployees(mode, new ResponseCallback() {
                            @Override
                            public void onResponse(Object data, int code, String msg) {
                                LoadingDialog.dismiss();
                                // Code 0 counts as success and closes the screen with the result;
                                // any other code shows the server message and keeps the screen
                                // open so the user can try again.
                                if (code == 0) {
                                    ToastUtil.showToast(AppGlobals.get(), "已通过申请");
                                    returnResult();
                                } else {
                                    ToastUtil.showToast(AppGlobals.get(), msg);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                LoadingDialog.dismiss();
                                ToastUtil.showToast(AppGlobals.get(), msg);
                            }
                        });
                    } else {
                        LoadingDialog.dismiss();
                    }
                }
            });
        } else {
            agreeButton.setText("已同意");
            agreeButton.setTextColor(Color.parseColor("#FF8E8E93"));
            agreeButton.setEnabled(false);
        }
    }

    @Override
    public void onReceiveRemote(Remote rmt) {
        // Only remote code 2157 is handled, and only when same() matches it with pendingTrans. The
        // success path and the 422 path both close the screen with the result, the latter after
        // the user dismisses the dialog. Any other failure just shows a hint and leaves the screen
        // open.
        switch (rmt.what) {
            case 2157:
                AgreeCorpTeamApplyTrans agreeCorpTeamApplyTrans = (AgreeCorpTeamApplyTrans) rmt.getObject();
                if (agreeCorpTeamApplyTrans.same(pendingTrans)) {
                    LoadingDialog.dismiss();
                    if (agreeCorpTeamApplyTrans.isSuccess()) {
                        ToastUtil.showToast(AppGlobals.get(), "已通过申请");
                        returnResult();
                    } else if (agreeCorpTeamApplyTrans.getResCode() == 422) {
                        ConfirmDialog.showSingleButtonDialog(getContext(), "", agreeCorpTeamApplyTrans.getResMsg(), "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                returnResult();
                            }
                        });
                    } else {
                        HttpResHintUtils.showHint(getContext(), agreeCorpTeamApplyTrans);
                    }
                }
                break;
        }
    }

    /**
     * Hands the request id back under KEY_APPLYID with RESULT_OK and closes; the list screen then
     * sends the approval for that id and removes the row once the approval succeeds.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(KEY_APPLYID, applyModel.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
