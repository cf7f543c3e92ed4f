/*
 * Shows a bind prompt or the user's first bound email address, based on a JSON string array kept
 * in AppConfig. The data is read when the activity is created and read again whenever a
 * GetBindEmailTrans remote reports success. Tapping the prompt opens the tip screen; tapping the
 * address opens the detail screen.
 */
package im.yixin.b.qiye.module.work.email.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.work.email.activity.EmailDetailActivity;
import im.yixin.b.qiye.module.work.email.activity.EmailTipActivity;
import im.yixin.b.qiye.network.http.trans.GetBindEmailTrans;
import im.yixin.qiye.R;

import java.util.List;

public class EmailFragment extends TFragment implements View.OnClickListener {

    private View bindContent;
    private View emailContent;
    private TextView tvEmail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apps_space_email, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views must be looked up before updateDatas, because it writes to tvEmail and toggles
        // visibility.
        initViews();

        updateDatas();
    }

    private void updateDatas() {
        String emailList = AppConfig.getBindEmails();
        // emails may come back null; that case and an empty list both fall through to the unbound
        // state.
        List<String> emails = JSONArray.parseArray(emailList, String.class);
        if (emails != null && emails.size() > 0) {
            // Only the first address is shown; for ["a@x", "b@x"] the text is "a@x".
            tvEmail.setText(emails.get(0));
            switchState(true);
        } else {
            switchState(false);
        }
    }

    private void initViews() {
        bindContent = findView(R.id.bindContent);
        emailContent = findView(R.id.emailContent);
        tvEmail = (TextView) findView(R.id.tv_email);

        bindContent.setOnClickListener(this);
        emailContent.setOnClickListener(this);
    }

    @Override
    public void onReceiveRemote(Remote r) {
        switch (r.action) {
            case 2052:
                GetBindEmailTrans trans = (GetBindEmailTrans) r.getObject();
                // A failed response leaves the current state untouched.
                if (trans.isSuccess()) {
                    updateDatas();
                }
                break;
            default:
                break;
        }
    }

    private void switchState(boolean isBind) {
        // Exactly one of the two views is visible at any time.
        bindContent.setVisibility(isBind ? View.GONE : View.VISIBLE);
        emailContent.setVisibility(isBind ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindContent:
                EmailTipActivity.start(getContext(), true);
                break;
            case R.id.emailContent:
                EmailDetailActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public int getContainerId() {
        return R.id.email_container;
    }
}
