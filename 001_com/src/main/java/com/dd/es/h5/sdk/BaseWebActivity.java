/*
 * Shows one web page in a full-screen activity. startMe passes the URL as an intent extra, and
 * onCreate reads it back, builds the views and loads it into the BaseWebView. Titles reported by
 * the web view go to the title bar, and the bar's back button walks the web history before it
 * closes the activity. At creation the activity asks for fine location once; a refusal opens a
 * dialog that can lead to the app's system settings page. SdkManager is initialised with the web
 * view after loading starts and released in onDestroy.
 */
package com.dd.es.h5.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.umeng.analytics.autotrack.ClickTracker;

public class BaseWebActivity extends Activity {
    private static final String DATA_URL = "data_url";
    private static final int RQ_FOR_FINE_LOCATION = 101;

    private BaseWebView webView;
    private TitleBar titleBar;

    private String url;
    private View errRoot;
    private View errRefresh;

    private static final String TAG = "BaseWebActivity";
    /**
     * Does nothing when activity is null or the URL is empty, so no screen is started without a
     * page to show.
     */
    public static void startMe(Activity activity, String url) {
        if (activity != null && !Utils.isEmpty(url)) {
            Intent intent = new Intent(activity, BaseWebActivity.class);
            intent.putExtra(DATA_URL, url);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.es_web_activity);

        // The permission request is asynchronous, and the page load below does not wait for its
        // answer.
        checkMainPermission();

        // Order matters here: initView must assign webView before gotoH5 uses it, and
        // initInputData must fill url before gotoH5 checks it.
        initView();
        initInputData();
        gotoH5();

        // Runs even after gotoH5 has called finish, because finish does not stop the rest of
        // onCreate.
        SdkManager.getInstance().init(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init call in onCreate.
        SdkManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first, and the activity handles back itself
        // only at the first page.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    private void gotoH5() {
        if (!Utils.isEmpty(url))
            webView.loadUrl(url);
        else {
            // With no URL there is nothing to load, so the activity closes itself.
            DebugLog.e(TAG, "url 不能为空!!! 退出web activity!!!");
            finish();
        }
    }

    private void initInputData() {
        Intent intent = getIntent();
        if (intent != null) {
            // url stays null when the extra is missing.
            url = intent.getStringExtra(DATA_URL);
        }
    }

    private void initView() {
        webView = findViewById(R.id.webView);
        // The callback fires only once a page reports a title, which happens after titleBar has
        // been assigned further down.
        webView.setWebViewCallBack(new IWebViewCallBack() {
            @Override
            public void changeTitle(String title) {
                titleBar.setTitle(title);
            }
        });
        errRoot = findViewById(R.id.error_view_root);
        errRefresh = findViewById(R.id.error_refresh);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same history-first rule as onBackPressed, except that at the first page the
                // activity is finished directly.
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
                ClickTracker.trackViewOnClick(v);
            }
        });
        titleBar.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ClickTracker.trackViewOnClick(v);
            }
        });
        // The more button only records the click and has no other action.
        titleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

    private boolean hasPermission(Activity activity, String permission) {
        int res = ActivityCompat.checkSelfPermission(activity, permission);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    private void checkMainPermission() {
        if (hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            DebugLog.i("SdkManager", "App has ACCESS_FINE_LOCATION permission.");
        } else {
            DebugLog.i("SdkManager", "Start to request ACCESS_FINE_LOCATION permission.");
            // The request code lets onRequestPermissionsResult pick out the answer to this
            // request.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, RQ_FOR_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RQ_FOR_FINE_LOCATION) {
            // An empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.i("SdkManager", "App has ACCESS_FINE_LOCATION permission.");
            } else {
                DebugLog.i("SdkManager", "App does NOT has ACCESS_FINE_LOCATION permission.");
                handleNoLocPermission();
            }
        }
    }

    private void handleNoLocPermission() {
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("请允许示例应用获取您的定位权限，否则可能造成您无法正常使用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The settings page is opened only on API 23 and above; on older systems
                        // the button just closes the dialog.
                        if (Build.VERSION.SDK_INT >= 23) {
                            try {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI points the app-details screen at this app.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ClickTracker.trackDialog(dialogInterface, i);
                    }
                })
                .setNegativeButton("拒绝", null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
