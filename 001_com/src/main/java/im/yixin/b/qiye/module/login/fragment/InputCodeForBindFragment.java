/*
 * Second step of binding a mail address: shows the address taken from the arguments and takes a
 * verification code of at most six characters. The code is submitted through the next button of
 * the host activity. That button is wired and toggled only when the host is a BindMailActivity,
 * using its setNextButton and enable. Requests go out through FNHttpClient and their answers
 * return in onReceiveRemote: action 2125 for the bind result and 2005 for a resent code, each
 * dismissing the loading dialog first. A successful bind requests fresh user info and finishes the
 * activity.
 */
package im.yixin.b.qiye.module.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.login.activity.BindMailActivity;
import im.yixin.b.qiye.module.login.view.MyInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.BindMailAccountTrans;
import im.yixin.b.qiye.network.http.trans.SendCodeTrans;
import im.yixin.qiye.R;

public class InputCodeForBindFragment extends TFragment {

    private TextView titleView;
    private TextView resendView;
    private MyInput codeInput;

    /**
     * Address from the "mail" argument; used for the title, the resend request and the bind
     * request.
     */
    private String mail;

    /**
     * The address travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static InputCodeForBindFragment newInstance(String mail) {
        Bundle bundle = new Bundle();
        bundle.putString("mail", mail);

        InputCodeForBindFragment fragment = new InputCodeForBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_code_for_bind, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView = (TextView) getView().findViewById(com.sysarix.lib.R.id.title);
        resendView = (TextView) getView().findViewById(R.id.resend);
        codeInput = (MyInput) getView().findViewById(R.id.input_code);

        mail = getArguments().getString("mail");
        // append adds the address after whatever title text the layout already holds.
        titleView.append(mail);

        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend must be confirmed first: cancel does nothing, while OK shows a loading
                // dialog and sends a new code to the same address.
                ConfirmDialog.create(getActivity(), getString(R.string.login_bind_resend_title), getString(R.string.login_ck_resend_msg),
                        getString(R.string.login_ck_resend_ok), getString(R.string.login_ck_resend_cancel), true, new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void doCancelAction() {
                                // do nothing

                            }

                            @Override
                            public void doOkAction() {
                                LoadingDialog.show(getActivity(), "", true);
                                // Called with the same arguments the mail step uses (mail, 2,
                                // true); its reply comes back here as action 2005.
                                FNHttpClient.sendCode(mail, 2, true);
                            }
                        }).show();
            }
        });

        codeInput.setMaxLength(6);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an error left by a failed bind or resend.
                codeInput.showError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The host's next button follows the field, enabled only while at least one
                // character is typed.
                if (getActivity() instanceof BindMailActivity) {
                    ((BindMailActivity) getActivity()).enable(s.length() > 0);
                }
            }
        });

        if (getActivity() instanceof BindMailActivity) {
            BindMailActivity activity = (BindMailActivity) getActivity();
            // Points the host's next button at the bind request, pairing the stored mail with the
            // code typed at click time.
            activity.setNextButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialog.show(getContext(), "", true);
                    FNHttpClient.bindMailAccount(mail, codeInput.getInputText());
                }
            });
            // Starts disabled because the code field is empty until the watcher sees a character.
            activity.enable(false);
        }

        codeInput.showSoftInput(true);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {
            case 2125: {
                LoadingDialog.dismiss();

                BindMailAccountTrans trans = (BindMailAccountTrans) remote.getObject();
                if (trans.isSuccess()) {
                    // User info is requested before the activity finishes, so the finish does not
                    // wait for that reply.
                    FNHttpClient.getUserInfo(AccountHelper.getUserId(), null);
                    getActivity().finish();
                } else {
                    String msg = FNHttpResCodeUtil.getHint(remote.action, trans.getResCode(), trans.getResMsg(), "");
                    // Bind and resend failures both appear inline under the code field; only a
                    // successful resend uses a toast.
                    codeInput.showError(msg);
                }
            }
            break;

            case 2005: {
                LoadingDialog.dismiss();

                SendCodeTrans trans = (SendCodeTrans) remote.getObject();
                if (trans.isSuccess()) {
                    ToastUtil.showToast(getActivity(), "验证码发送成功");
                } else {
                    String msg = FNHttpResCodeUtil.getHint(remote.action, trans.getResCode(), trans.getResMsg(), "");
                    codeInput.showError(msg);
                }
            }
            break;
        }
    }
}
