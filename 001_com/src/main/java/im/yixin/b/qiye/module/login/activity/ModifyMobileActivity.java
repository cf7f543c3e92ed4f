/*
 * Lets the signed-in user replace their bound mobile number: they pick a country, type a number,
 * request a text or voice code, then submit the number with the code. onCreate wires the fields so
 * that the send button needs a number and the change button needs both a number and a code, and it
 * puts the currently bound number in the title. Requests go out through FNHttpClient after a
 * loading dialog is opened. Their replies arrive later in onReceiveRemote, which closes that
 * dialog. On a successful update, the new number goes back to the caller as the activity result
 * and the screen closes.
 */
package im.yixin.b.qiye.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog.ConfirmDialogListener;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.qiye.module.login.CountryData;
import im.yixin.qiye.module.login.CountrysAndRegionsActivity;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.login.manager.LoginSession;
import im.yixin.b.qiye.module.login.view.MyInput;
import im.yixin.b.qiye.module.login.view.MySmsCodeInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.req.SendSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.trans.SendSmsCodeLoginedTrans;
import im.yixin.b.qiye.network.http.trans.UpdateMobileTrans;
import im.yixin.qiye.R;

public class ModifyMobileActivity extends TActionBarActivity {
	
	private TextView titleView;
	TextView countryCodeView;
	private TextView countryNameView;
	TextView changeView;
	private TextView resendView;
	MyInput phoneInput;
	MySmsCodeInput smsCodeInput;
	View lineView;
	
	Contact contact;
	
	/**
	 * Callers that pass an Activity get the new number back through onActivityResult; any other
	 * Context opens the screen without a result.
	 */
	public static void start(Context context, int REQUESTCODE) {
		Intent intent = new Intent(context, ModifyMobileActivity.class);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUESTCODE);	
		} else {
			context.startActivity(intent);	
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_mobile);
		
		lineView = findViewById(R.id.line);
		titleView = (TextView) findViewById(com.sysarix.lib.R.id.title);
		countryCodeView = (TextView) findViewById(R.id.country_code);
		countryNameView = (TextView) findViewById(R.id.country_name);
		changeView = (TextView) findViewById(R.id.change);
		resendView = (TextView) findViewById(R.id.resend);
		
		phoneInput = (MyInput) findViewById(R.id.input_phone);
		smsCodeInput = (MySmsCodeInput) findViewById(R.id.input_code);
		
		countryNameView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CountrysAndRegionsActivity.startForResult(getContext());
			}
		});
			
		// Editing the number clears any shown error. The send button is enabled only while the
		// number is non-empty, and the change button only while both fields are non-empty.
		phoneInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				smsCodeInput.showError("");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				smsCodeInput.setSendEnabled(s.length() > 0);
				changeView.setEnabled(smsCodeInput.getCode().length() > 0 && phoneInput.getInputText().length() > 0);
			}
		});
		
		// Colors the underline while the number field has focus and greys it when focus leaves.
		phoneInput.onFocusChangeListener = new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					lineView.setBackgroundResource(R.color.fn_purple);
				} else {
					lineView.setBackgroundResource(R.color.color_dddddd);
				}
			}
		};
		
		// The first click installs the listener that asks for confirmation before sending the code, then runs it
		smsCodeInput.onSendClickListener = new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(phoneInput.getInputText())) {
					return;
				}
				// Replaces itself and then runs the new listener, so every tap with a number
				// shows the confirmation dialog.
				smsCodeInput.onSendClickListener = new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (TextUtils.isEmpty(phoneInput.getInputText())) {
							return;
						}

						// countryCodeView always holds "+" followed by digits, so substring(1)
						// drops the plus: "+86" gives "86", and formatPhoneNumber then shows the
						// bare number in the message.
						ConfirmDialog.create(getContext(), "", 
								String.format("验证码短信将发送到：%s", formatPhoneNumber(countryCodeView.getText().toString().substring(1), phoneInput.getInputText())), 
								"确定", "取消", true, new ConfirmDialogListener() {
							
							@Override
							public void doOkAction() {
								LoadingDialog.show(getContext(), getString(R.string.more_loading), true);
								sendCode(false);
							}
							
							@Override
							public void doCancelAction() {
								
							}
						}).show();
					}
				}; 
				smsCodeInput.onSendClickListener.onClick(arg0);
			}
		};
		
		smsCodeInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				smsCodeInput.showError("");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Applies the same rule as the number watcher, so whichever field changes last
				// decides whether the change button is active.
				changeView.setEnabled(smsCodeInput.getCode().length() > 0 && phoneInput.getInputText().length() > 0);
			}
		});
		
		resendView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(phoneInput.getInputText())) {
					return;
				}
				smsCodeInput.showError("");
				Context context = getContext();
				// Asks for confirmation before requesting a voice code; only OK sends, and the
				// voice flag becomes 1 in the request.
				ConfirmDialog.create(context, "", context.getString(R.string.bind_mobile_dialog_audio_hint), 
						context.getString(R.string.bind_mobile_dialog_audio_ok),
						context.getString(R.string.bind_mobile_dialog_cancel), 
						true, new ConfirmDialogListener() {
					
					@Override
					public void doOkAction() {
						LoadingDialog.show(getContext(), getString(R.string.more_loading), true);
						sendCode(true);
					}
					
					@Override
					public void doCancelAction() {
						
					}
				}).show();
			}
		});
		
		changeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingDialog.show(getContext(), "", true);
				// Sends the number, the typed code and the country code without its plus; the
				// reply comes back through onReceiveRemote.
				FNHttpClient.updateMobile(phoneInput.getInputText(), smsCodeInput.getCode(), countryCodeView.getText().toString().substring(1), 1);
			}
		});
		
		setTitle(R.string.update_mobile_enter_btn);
		countryCodeView.setText("+86");
		countryNameView.setText("中国");
		
		// The title shows the bound number of the signed-in user's cached contact, or a fallback
		// text when there is no contact or it has no bound number.
		contact = ContactsDataCache.getInstance().getContact(AccountHelper.getUserId());
		String phoneHint =  getString(R.string.modify_mobile_title_2);
		if (contact == null || TextUtils.isEmpty(contact.getBindMobile())) {
			phoneHint += "无";
		} else {
			phoneHint += formatPhoneNumber(contact.getCountryCode(), contact.getBindMobile());
		}
		titleView.setText(phoneHint);
		
		phoneInput.setMaxLength(15);
		phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		smsCodeInput.init("验证码", resendView, false);
		// Evaluated only once, here, against the "+86" set above.
		smsCodeInput.domestic = TextUtils.equals(countryCodeView.getText().toString().substring(1), "86");
		smsCodeInput.setSendEnabled(false);
		changeView.setEnabled(false);
	}
	
	/**
	 * Requests a code for the typed number, passing an empty first argument and 1 for voice or 0
	 * for text; the reply is handled as action 2070.
	 */
	public void sendCode(boolean voice) {
		FNHttpClient.sendSmsCodeLogined("", phoneInput.getInputText(), countryCodeView.getText().toString().substring(1), 
				voice ? 1 : 0, 2);
	}
	
	@Override
	public void onReceiveRemote(Remote r) {
		// This branch handles the reply to the change request, whose object is an
		// UpdateMobileTrans.
		if (r.action == 2071) {
			LoadingDialog.dismiss();
			
			UpdateMobileTrans trans = (UpdateMobileTrans)r.getObject();
			if (trans.isSuccess()) {
				Toast.makeText(this, "更换成功", Toast.LENGTH_LONG).show();
				// Joins code and number with a hyphen, so "+86" and "13800000000" give
				// "86-13800000000".
				String mobile = countryCodeView.getText().toString().substring(1) + "-" + phoneInput.getInputText();
				
				// Copies the stored account type (3 if unset) into the session. Only for type 2
				// are the session account, AccountHelper and the saved preference rewritten with
				// the new number.
				int type = FNPreferences.ACCOUNT_TYPE.getInt(3);
				LoginSession.getInstance().accountType = type;
				if (type == 2) {
					LoginSession.getInstance().account = mobile;
					
					AccountHelper.setAccount(mobile);
					FNPreferences.APPACCOUNT.put(mobile);
				}
				
				Intent data = new Intent();
				data.putExtra("phone", LoginManager.formatMobile(mobile));
				setResult(Activity.RESULT_OK, data);
				finish();
			} else {
				String toastHint = FNHttpResCodeUtil.getHint(2071,
						trans.getResCode(), trans.getResMsg(), "修改电话号码失败");		
				// A failed change keeps the screen open and shows the hint under the code field,
				// using the local text when no better hint is found.
				smsCodeInput.showError(toastHint);
			}

		} else if (r.action == 2070) {
			LoadingDialog.dismiss();
			// After a successful code request, focuses the code field and posts to the input's
			// handler: what is the request's message type, and arg1 is 30 for type 1 and 60
			// otherwise.
			SendSmsCodeLoginedTrans trans = (SendSmsCodeLoginedTrans)r.getObject();
			if (trans.isSuccess()) {
				smsCodeInput.codeEdit.requestFocus();
				SendSmsCodeReqInfo req = (SendSmsCodeReqInfo) trans.getReqData();
				
				Message msg = smsCodeInput.getHandler().obtainMessage();
				msg.what = req.getMsgType();
				if(req.getMsgType() == 1)
					msg.arg1 = 30;
				else
					msg.arg1 = 60;
				msg.sendToTarget();
			} else {
				String toastHint = FNHttpResCodeUtil.getHint(2070,
						trans.getResCode(), trans.getResMsg(), "获取失败，请重试");		
				smsCodeInput.showError(toastHint);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 222 with RESULT_OK and non-null data changes the country. The code is
		// stored with a "+" prefix so that the substring(1) calls above keep working.
		if (requestCode == 222 && resultCode ==  Activity.RESULT_OK && data != null) {
			String countryCode = data.getStringExtra("countryCode");
			String countryNamestr = data.getStringExtra("countryName");
			countryCodeView.setText("+" + countryCode);
			countryNameView.setText(CountryData.getCountryName(countryCode, countryNamestr));
		}
	}

	/**
	 * Code "86" returns the bare number; any other code is prefixed, e.g. ("1", "5551234") gives
	 * "+15551234".
	 */
	static String formatPhoneNumber(String countryCode, String mobile) {
		String ret = "+" + countryCode + mobile;
		if (!"86".equals(countryCode)) {
			return ret;
		}
		return mobile;
	}
	
}
