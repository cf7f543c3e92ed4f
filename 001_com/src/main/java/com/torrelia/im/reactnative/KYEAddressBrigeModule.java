/*
 * Lets the JavaScript side pick a phone contact and get back one phone number with the contact's
 * display name. selectAdressPhoneNumber stores the callback. If READ_CONTACTS is already granted,
 * it opens the system contact picker under request code 68; otherwise it only asks for that
 * permission. The constructor registers the module as an activity listener, so onActivityResult
 * receives the picker's result. That method reads the picked contact, collects its numbers with
 * spaces and dashes removed, and answers through the stored callback, either directly or after the
 * user chooses from an action sheet. Each new call replaces the stored callback.
 */
package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.ToastUtils;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class KYEAddressBrigeModule extends ReactContextBaseJavaModule implements ActivityEventListener {
	/**
	 * Set by selectAdressPhoneNumber and used later in onActivityResult. A second call made before
	 * the first result arrives overwrites it.
	 */
	private Callback mCallback;
	private ReactApplicationContext mReactApplicationContext;

	public KYEAddressBrigeModule(ReactApplicationContext reactContext) {
		super(reactContext);
		this.mReactApplicationContext = reactContext;
		mReactApplicationContext.addActivityEventListener(this);
	}

	@ReactMethod
	public void selectAdressPhoneNumber(Callback callback) {
		this.mCallback = callback;
		Activity activity = mReactApplicationContext.getCurrentActivity();
		// Without the permission, this call only makes the request under code 102. No picker opens
		// and the callback is not invoked.
		if (!EasyPermissions.hasPermissions(mReactApplicationContext, Manifest.permission.READ_CONTACTS)) {
			//还没有授权
			EasyPermissions.requestPermissions(activity, "请检查联系人权限是否打开", 102, new String[]{Manifest.permission.READ_CONTACTS});
		} else {
			// 跳转进入
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			Bundle bundle = new Bundle();
			// Request code 68 must match the check in onActivityResult, or the picked contact is
			// never handled.
			mReactApplicationContext.startActivityForResult(intent, 68, bundle);
		}

	}

	@Override
	public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
		// Cancelled picks and results for other request codes fall through, so the callback is not
		// invoked for them.
		if (requestCode == 68 && resultCode == Activity.RESULT_OK) {
			Cursor cursor = null;
			try {
				Uri contactData = data.getData();
				//查询就是输入URI
				cursor = activity.getContentResolver().query(contactData, null, null, null, "display_name");
				if (cursor != null) {
					cursor.moveToFirst();
					// A false result means the cursor has no row. The user gets a toast and the
					// callback is not invoked.
					boolean hasPhone = cursor.moveToPosition(0);
					if (!hasPhone){
						ToastUtils.show(activity,"请允许读取联系人权限");
						return;
					}
					// When the value is 0 no phone query runs, numbers stays empty, and the size
					// checks below invoke nothing.
					int hasPhoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					final List<String> numbers = new ArrayList<>();
					if (hasPhoneNum > 0) {

						// 获取该联系人phone信息
						String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
						// The Phone data table holds one row per number, so a contact with a
						// mobile and a work number gives two rows here.
						Cursor phones = activity.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{String.valueOf(contactId)}, null);
						try {
							if (phones.moveToFirst()) {
								while (!phones.isAfterLast()) {
									int index = phones.getColumnIndex(Phone.NUMBER);
									int typeindex = phones.getColumnIndex(Phone.TYPE);
									String phone = phones.getString(index);
									int typeInt = phones.getInt(typeindex);

									// The digits are normalised by removing spaces and dashes, so
									// "123 456-7890" becomes "1234567890". The type read above is
									// not used.
									String value = phone.toString().replaceAll(" ", "").replaceAll("-", "");
									numbers.add(value);
									phones.moveToNext();
								}
							}
						} finally {
							if (!phones.isClosed()) {
								phones.close();
							}
						}
					}
					final String ownerName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					// With several numbers, each sheet item passes its own number and the shared
					// name to the callback. With exactly one number, the callback runs at once.
					// With none, it is not called.
					if (numbers.size() > 1) {
						ActionSheetDialog dialog = new ActionSheetDialog(activity);
						for (final String phoneNumber : numbers) {
							dialog.addItem(phoneNumber, new ActionSheetDialog.ActionSheetItemListener() {
								@Override
								public void onClick() {
									mCallback.invoke(phoneNumber, ownerName);
								}
							});
						}
						dialog.show();
					} else if (numbers.size() == 1) {
						mCallback.invoke(numbers.get(0), ownerName);
					}

				} else {
					ToastUtils.show(activity,"请允许读取联系人权限");
					return;
				}
			} catch (Exception e) {
				// Any failure is only logged, and the callback is not invoked.
				LogUtil.logException(e);
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}

	@Override
	public String getName() {
		// JavaScript looks the module up under this name.
		return "KYEAddressBrigeModule";
	}

	@Override
	public void onNewIntent(Intent intent) {

	}
}
