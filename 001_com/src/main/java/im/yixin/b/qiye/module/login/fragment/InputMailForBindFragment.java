/*
 * First step of binding a mail address: takes the address, filled in from the "mail" argument, and
 * asks the server to send it a verification code. When the host is a BindMailActivity, this
 * installs the next button's click handler, which shows a loading dialog and calls sendCode. It
 * also keeps that button enabled only while the field has text. The reply arrives in
 * onReceiveRemote as action 2005. Success hands the typed address to the activity's enterInputCode
 * and hides the keyboard; failure shows the hint text as an inline error.
 */
package im.yixin.b.qiye.module.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.module.login.activity.BindMailActivity;
import im.yixin.b.qiye.module.login.view.MyInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.SendCodeTrans;
import im.yixin.qiye.R;

public class InputMailForBindFragment extends TFragment {

    private MyInput mailInput;

    public static InputMailForBindFragment newInstance(String mail) {
        Bundle bundle = new Bundle();
        bundle.putString("mail", mail);

        InputMailForBindFragment fragment = new InputMailForBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_mail_for_bind, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mailInput = (MyInput) getView().findViewById(R.id.input_mail);
        if (getActivity() instanceof BindMailActivity) {
            ((BindMailActivity) getActivity()).setNextButton(getString(R.string.login_btn_next), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialog.show(getContext(), "", true);
                    // Sends whatever the field holds at click time; no format check is made here.
                    FNHttpClient.sendCode(mailInput.getInputText(), 2, true);
                }
            });
        }

        mailInput.setMaxLength(140);
        mailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown after a failed send.
                mailInput.showError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getActivity() instanceof BindMailActivity) {
                    ((BindMailActivity) getActivity()).enable(s.length() > 0);
                }
            }
        });

        // The button's first state is set explicitly below from the argument: a null or empty mail
        // leaves it disabled, and any filled-in address enables it.
        String mail = getArguments().getString("mail");
        mailInput.setText(mail, "");

        if (getActivity() instanceof BindMailActivity) {
            ((BindMailActivity) getActivity()).enable(!TextUtils.isEmpty(mail));
        }

        mailInput.showSoftInput(true);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {
            case 2005: {
                LoadingDialog.dismiss();
                SendCodeTrans trans = (SendCodeTrans) remote.getObject();
                if (trans.isSuccess()) {
                    if (getActivity() instanceof BindMailActivity) {
                        ((BindMailActivity) getActivity()).enterInputCode(mailInput.getInputText());
                        // The keyboard is hidden only inside the BindMailActivity branch,
                        // alongside the switch to the code step.
                        mailInput.showSoftInput(false);
                    }
                } else {
                    String msg = FNHttpResCodeUtil.getHint(remote.action, trans.getResCode(), trans.getResMsg(), "");
                    mailInput.showError(msg);
                }
            }
            break;
        }
    }
}
