package im.yixin.b.qiye.module.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamInfoResInfo;
import im.yixin.b.qiye.network.http.trans.ApplyJoinCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamInfoTrans;
import im.yixin.qiye.R;

/**
 * A company group the user is not in: shows the group (fetched, remote 2149) and sends the user's
 * request to join it with a reason (remote 2148); a sent request closes the screen.
 */
public class JoinCorpTeamActivity extends TActionBarActivity {

    private static final String EXTRA_TEAM_ID = "team_id";

    private String teamId;

    private TextView nameView;

    private TextView descView;

    private EditText reasonView;

    public static void start(Context context, long teamId) {
        Intent intent = new Intent(context, JoinCorpTeamActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, String.valueOf(teamId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_join_corp_team);
        setTitle("企业群组");
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        nameView = (TextView) findViewById(R.id.team_name);
        descView = (TextView) findViewById(R.id.team_desc);
        reasonView = (EditText) findViewById(R.id.apply_reason);
        Button applyButton = (Button) findViewById(R.id.btn_apply);
        applyButton.setText("申请加入");
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showLoading(JoinCorpTeamActivity.this, "", true);
                FNHttpClient.applyEnterCorpTeam(teamId, reasonView.getText().toString());
            }
        });
        FNHttpClient.fetchCorpTeamInfo(teamId);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.what == 2149 && remote.getObject() instanceof FetchCorpTeamInfoTrans) {
            FetchCorpTeamInfoTrans trans = (FetchCorpTeamInfoTrans) remote.getObject();
            if (trans.isSuccess() && trans.getResData() instanceof FetchCorpTeamInfoResInfo) {
                CorpTeamModel team = ((FetchCorpTeamInfoResInfo) trans.getResData()).getTeam();
                if (team != null && String.valueOf(team.getId()).equals(teamId)) {
                    nameView.setText(team.getName());
                    descView.setText(team.getDesc());
                }
            }
        } else if (remote.what == 2148 && remote.getObject() instanceof ApplyJoinCorpTeamTrans) {
            LoadingDialog.dismissLoading();
            ApplyJoinCorpTeamTrans trans = (ApplyJoinCorpTeamTrans) remote.getObject();
            if (trans.isSuccess()) {
                ToastUtil.show(this, "申请已发送");
                finish();
            } else {
                ToastUtil.show(this, FNHttpResCodeUtil.getHint(trans.getAction(), trans.getResCode(), trans.getResMsg(), "申请失败"));
            }
        }
    }
}
