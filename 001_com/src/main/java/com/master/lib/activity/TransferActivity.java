/*
 * Relays requests between a calling app and an external mail package's activities. onCreate reads
 * "request_action_type" from the launching intent and starts that package's login activity (types
 * 1 and 3) or its compose activity (type 2) for a result, forwarding the account extra.
 * onActivityResult then turns the target's result code into this activity's own codes (200 for
 * success, 201 for failure, plus some pass-through codes) and finishes, so the caller gets one
 * result per request. A launch that throws also reports 201 and finishes.
 */
package com.master.lib.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Description: 中转界面Activity，转发Activity调用及回调
 */
public class TransferActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A missing extra reads as 0, which falls to the default branch and starts nothing.
        int actionType = intent.getIntExtra("request_action_type", 0);
        switch (actionType) {
            case 1:
            case 3:
                String account = intent.getStringExtra("request_bundle_data_account");
                // The request code records which flow ran, so onActivityResult can map results per
                // flow; for example, type 3 gives 1002, the add-account case.
                int requestCode = actionType == 1 ? 1001 : 1002;
                ComponentName componentName = new ComponentName("com.netease.mail",
                        "com.netease.mobimail.activity.LoginActivity");
                Intent loginIntent = new Intent();
                loginIntent.putExtra("request_bundle_data_account", account);
                // Only this flow forwards the action type; the compose intent below carries just
                // the account.
                loginIntent.putExtra("request_action_type", actionType);
                loginIntent.setComponent(componentName);
                try {
                    startActivityForResult(loginIntent, requestCode);
                } catch (ActivityNotFoundException | SecurityException e) {
                    setResult(201);
                    finish();
                }
                return;
            case 2:
                String account2 = intent.getStringExtra("request_bundle_data_account");
                ComponentName componentName2 = new ComponentName("com.netease.mail", "com.netease.mobimail.activity.LaunchComposeActivity");
                Intent composeIntent = new Intent();
                composeIntent.putExtra("request_bundle_data_account", account2);
                composeIntent.setComponent(componentName2);
                try {
                    startActivityForResult(composeIntent, 1003);
                } catch (ActivityNotFoundException | SecurityException e) {
                    setResult(201);
                    finish();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The account defaults to empty, so the reply carries the extra only when the target
        // returned a non-empty account.
        String account = "";
        if (data != null && data.hasExtra("request_bundle_data_account")) {
            account = data.getStringExtra("request_bundle_data_account");
        }

        Intent intent = new Intent();
        if (!TextUtils.isEmpty(account)) {
            intent.putExtra("request_bundle_data_account", account);
        }

        switch (requestCode) {
            case 1001: //login
                if (resultCode == RESULT_OK) {
                    setResult(200, intent);
                    break;
                }
                setResult(201, intent);
                break;
            case 1002: //add account
                if (resultCode == RESULT_OK) {
                    setResult(200, intent);
                    break;
                }

                // Codes 202 and 203 are passed through without the intent, so the account extra is
                // not returned for them.
                if (resultCode == 202) {
                    setResult(202);
                    break;
                }

                if (resultCode == 203) {
                    setResult(203);
                    break;
                }
                setResult(201, intent);
                break;
            case 1003: //compose
                if (resultCode == RESULT_OK) {
                    setResult(200, intent);
                    break;
                }

                // Compose passes 204 and 205 through together with the account, unlike 202 and 203
                // above.
                if (resultCode == 204) {
                    setResult(204, intent);
                    break;
                }

                if (resultCode == 205) {
                    setResult(205, intent);
                    break;
                }
                setResult(201, intent);
                break;
            // An unknown request code sets no result, so the caller gets the platform default,
            // RESULT_CANCELED.
            default:
                break;
        }
        finish();
    }
}
