/*
 * Sends a destination to an installed map app, Baidu Maps or Amap, for driving directions.
 * onCreate injects the destination from Intent extras, then load checks which of the two apps have
 * launcher activities. If exactly one is found, it is launched at once and the activity closes.
 * Otherwise a bottom sheet slides in and onClick launches the chosen app, or offers to install it.
 * Coordinates are used before the address. baiduPromptShown is shared state: startWebNavi sets it
 * when the Baidu launch throws, and callers then keep the activity open for the install dialog.
 */
package com.sysarix.kuasheng.func.map.ui.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.GPSUtil;
import com.sysarix.kuasheng.common.kit.util.NetworkUtils;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog;
import com.sysarix.kuasheng.func.map.R;
import com.sysarix.kuasheng.func.map.databinding.ActivityNavigationBinding;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity implements View.OnClickListener {

    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String ADDRESS = "address";

    /**
     * Filled by ARouter from "extra_latitude"; stays 0.0 when absent. It is passed unchanged to
     * Baidu but converted from bd09 to gcj02 for Amap.
     */
    public double endLatitude; //终点
    public double endLongtitude; //终点
    public String address; //终点

    private ViewGroup layout;
    private LinearLayout ll_map_layout;
    private TextView txt_cancel, tv_map_baidu, tv_map_gaode;
    public ActivityNavigationBinding binding = null;
    /**
     * Set only in startWebNavi's catch and never reset; read after Baidu launches to skip closing
     * while the install dialog is up.
     */
    private boolean baiduPromptShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //绑定ARouter
        ARouter.getInstance().inject(this);

        // load reads endLatitude, endLongtitude and address, so it must run after the injection
        // above.
        load(savedInstanceState);
    }

    private void load(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);

        layout = binding.layoutRoot;
        ll_map_layout = binding.llMapLayout;
        txt_cancel = binding.txtCancel;
        tv_map_gaode = binding.tvMapGaode;
        tv_map_baidu = binding.tvMapBaidu;

        // Direct launch happens only when the list has one entry. With both apps, or neither,
        // installed, the size is 2 or 0 and the sheet is shown instead.
        List<String> mLsit = hasWhatMapAPP();
        if (mLsit.size() == 1) {
            String mapName = mLsit.get(0);
            if ("高德地图".equals(mapName)) {
                try {
                    // The coordinate route is tried first; the address route is used only when
                    // this check fails and address is non-empty.
                    if (!StringUtils.isNullOrEmptyV2(endLatitude) && !StringUtils.isNullOrEmptyV2(endLongtitude)) {
                        // data[0] is used as the gcj02 latitude and data[1] as the longitude for
                        // dlat and dlon.
                        double[] data = GPSUtil.bd09_To_Gcj02(endLatitude, endLongtitude);
                        Uri uri = Uri.parse("androidamap://route?sourceApplication=amap&sname=我的位置&dlat="
                                + data[0] + "&dlon=" + data[1] + "&dev=0&m=1&t=0");
                        Intent loader_intent = new Intent();
                        loader_intent.setData(uri);
                        startActivity(loader_intent);
                    } else if (!StringUtils.isNullOrEmpty(address)) {
                        // Uri.encode keeps spaces, '&' or '=' in the address from breaking the
                        // query string.
                        String url = "amapuri://route/plan/?sname=我的位置&dname=" + Uri.encode(address) + "&dev=0&t=0";
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    }

                    // Inside the try, so a launch that throws skips closing here, unlike the Baidu
                    // branch below.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("百度地图".equals(mapName)) {
                try {
                    if (!StringUtils.isNullOrEmptyV2(endLatitude) && !StringUtils.isNullOrEmptyV2(endLongtitude)) {
                        // startWebNavi catches its own launch failure and sets baiduPromptShown
                        // before returning, so the check below sees it.
                        startWebNavi();
                    } else if (!StringUtils.isNullOrEmpty(address)) {
                        Intent loader_intent = new Intent();
                        loader_intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving&src=" + getPackageName()));
                        startActivity(loader_intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Outside the try, so the activity closes on this branch even after a failed
                // launch, unless the install prompt is showing.
                if (!baiduPromptShown) {
                    onBackPressed();
                }
            }
        } else {
            // The sheet appears after a 200 ms delay with a slide-in animation. Click listeners
            // are registered only on this path.
            ll_map_layout.postDelayed(() -> {
                //初始化顶部和底部的动画
                Animation bottomInAnim = AnimationUtils.loadAnimation(NavigationActivity.this, R.anim.actionsheet_dialog_in);
                ll_map_layout.setAnimation(bottomInAnim);
                bottomInAnim.start();
                ll_map_layout.setVisibility(View.VISIBLE);
            }, 200);
            // A tap on the root background outside the sheet closes the activity.
            layout.setOnClickListener(this);
            txt_cancel.setOnClickListener(this);
            tv_map_baidu.setOnClickListener(this);
            tv_map_gaode.setOnClickListener(this);
        }
    }

    /**
     * 判断是否安装了对应应用
     *
     * @param packageName 应用的包名
     */
    private boolean isAvilible(Context context, String packageName) {

        // Stays false if the package has no launcher activity or if the query throws; the
        // exception is only logged.
        boolean isInstallner = false;
        try {
            //获取packagemanager
            final PackageManager packageManager = context.getPackageManager();
            //获取所有已安装程序的包信息
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> pinfo = null;
            // On API 23+ the MATCH_ALL flag is passed to the query; older versions pass 0.
            if (Build.VERSION.SDK_INT >= 23) {
                pinfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            } else {
                pinfo = packageManager.queryIntentActivities(intent, 0);
            }
            List<String> pName = new ArrayList<String>();
            //用于存储所有已安装程序的包名
            //从pinfo中将包名字逐一取出，压入pName list中
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).activityInfo.packageName;
                    pName.add(pn);
                }
            }
            // Exact package-name match. Duplicates in pName from apps with several launcher
            // activities do not matter.
            isInstallner = pName.contains(packageName);
        } catch (Exception e) {
            KyLog.e("NavigationActivity", "isAvilible e:" + e, true);
        }
        return isInstallner;
    }

    @Override
    public void onClick(View v) {
        if (layout == v) {
            onBackPressed();
        } else if (v == tv_map_baidu) {
            // A rapid second tap is ignored. Each early return tracks the click itself, because
            // the final trackViewOnClick at the end is skipped.
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v);
                return;
            }

            // Only when both coordinates are exactly 0.0 and there is no address is there nothing
            // to route to. A point with only one zero coordinate still counts as a destination.
            if (endLatitude == 0.0 && endLongtitude == 0.0 && StringUtils.isNullOrEmpty(address)) {
                ToastUtil.showWarn("没有找到路线");
                ClickTracker.trackViewOnClick(v);
                return;
            }

            // A warning only; the launch still goes ahead without a network.
            if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                ToastUtil.showWarn("请检查网络设置");
            }
            // When Baidu Maps is missing, an install dialog is shown and the activity stays open
            // behind it.
            if (!isAvilible(this, "com.baidu.BaiduMap")) {
                KyeAlertDialog kyeAlertDialog = new KyeAlertDialog(this);
                kyeAlertDialog.setTitleText("提示");
                kyeAlertDialog.setText("您手机尚未安装百度地图，建议安装百度地图导航！");
                kyeAlertDialog.setCancelable(true);
                kyeAlertDialog.setCanceledOnTouchOutside(true);
                kyeAlertDialog.setLeftBtnText("取消");
                kyeAlertDialog.setRightBtnText("安装");
                kyeAlertDialog.setCancelListener(clickView -> {
                    kyeAlertDialog.dismiss();
                    ClickTracker.trackViewOnClick(clickView);
                });
                kyeAlertDialog.setOkListener(clickView -> {
                    kyeAlertDialog.dismiss();
                    try {
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    ClickTracker.trackViewOnClick(clickView);
                });
                kyeAlertDialog.show();
            } else {
                try {
                    if (!StringUtils.isNullOrEmptyV2(endLatitude) && !StringUtils.isNullOrEmptyV2(endLongtitude)) {
                        startWebNavi();
                    } else if (!StringUtils.isNullOrEmpty(address)) {
                        Intent loader_intent = new Intent();
                        loader_intent.setData(android.net.Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving&src=" + getPackageName()));
                        startActivity(loader_intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes the activity even if the launch threw, unless the install prompt is showing.
                if (!baiduPromptShown) {
                    onBackPressed();
                }
            }
        } else if (v == tv_map_gaode) {
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v);
                return;
            }

            if (endLatitude == 0.0 && endLongtitude == 0.0 && StringUtils.isNullOrEmpty(address)) {
                ToastUtil.showWarn("没有找到路线");
                ClickTracker.trackViewOnClick(v);
                return;
            }

            if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                ToastUtil.showWarn("请检查网络设置");
            }
            // Same flow as the Baidu branch, but with Amap's package name and Amap route URIs.
            if (!isAvilible(this, "com.autonavi.minimap")) {
                KyeAlertDialog dialog = new KyeAlertDialog(this);
                dialog.setTitleText("提示");
                dialog.setText("您手机尚未安装高德地图，建议安装高德地图导航！");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setLeftBtnText("取消");
                dialog.setRightBtnText("安装");
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ClickTracker.trackViewOnClick(v);
                    }
                });
                dialog.setOkListener(clickView -> {
                    dialog.dismiss();
                    try {
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    ClickTracker.trackViewOnClick(clickView);
                });
                dialog.show();
            } else {
                try {
                    if (!StringUtils.isNullOrEmptyV2(endLatitude) && !StringUtils.isNullOrEmptyV2(endLongtitude)) {
                        double[] data = GPSUtil.bd09_To_Gcj02(endLatitude, endLongtitude);
                        Uri uri = Uri.parse("androidamap://route?sourceApplication=amap&sname=我的位置&dlat="
                                + data[0] + "&dlon=" + data[1] + "&dev=0&m=1&t=0");
                        Intent loader_intent = new Intent();
                        loader_intent.setData(uri);
                        startActivity(loader_intent);
                    } else if (!StringUtils.isNullOrEmpty(address)) {
                        String url = "amapuri://route/plan/?sname=我的位置&dname=" + Uri.encode(address) + "&dev=0&t=0";
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Amap closes unconditionally after the try, even when the launch threw, because
                // it has no fallback prompt.
                onBackPressed();
            }
        } else if (v == txt_cancel) {
            onBackPressed();
        }
        // Reached by every path that does not return early, so each click is tracked once.
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Baidu is checked before Amap, so a list with both apps is ["百度地图", "高德地图"]; load acts on the
     * name only when just one is present.
     */
    private List<String> hasWhatMapAPP() {
        List<String> arrayList = new ArrayList<>();

        if (isAvilible(this, "com.baidu.BaiduMap")) {
            arrayList.add("百度地图");
        }
        if (isAvilible(this, "com.autonavi.minimap")) {
            arrayList.add("高德地图");
        }
        return arrayList;
    }

    /**
     * Coordinates go into the destination as "lat,lng" without conversion, e.g. 31.2,121.4. No src
     * parameter is added here, unlike the address route.
     */
    public void startWebNavi() {
        try {
            Uri uri = Uri.parse("baidumap://map/direction?destination="
                    + endLatitude + "," + endLongtitude + "&mode=driving");
            Intent intent = new Intent();
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, such as no activity handling the baidumap scheme, is treated as
            // Baidu Maps being missing.
            e.printStackTrace();
            baiduPromptShown = true;
            startWebOrKyeN();
        }
    }

    /**
     * Same install dialog as the Baidu branch of onClick. The caller has already set
     * baiduPromptShown, so the activity is not closed under it.
     */
    public void startWebOrKyeN() {
        KyeAlertDialog dialog = new KyeAlertDialog(this);
        dialog.setTitleText("提示");
        dialog.setText("您手机尚未安装百度地图，建议安装百度地图导航！");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setLeftBtnText("取消");
        dialog.setRightBtnText("安装");
        dialog.setCancelListener(clickView -> {
            dialog.dismiss();
            ClickTracker.trackViewOnClick(clickView);
        });
        dialog.setOkListener(clickView -> {
            dialog.dismiss();
            try {
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            ClickTracker.trackViewOnClick(clickView);
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The slide-out runs only when the sheet is on screen. On the direct-launch path it was
        // never shown, so this is skipped.
        if (ll_map_layout.isShown()) {
            //初始化顶部和底部的动画
            Animation bottomInAnim = AnimationUtils.loadAnimation(NavigationActivity.this, R.anim.actionsheet_dialog_out);
            ll_map_layout.setAnimation(bottomInAnim);
            bottomInAnim.start();
            ll_map_layout.setVisibility(View.GONE);
        }
        // finish always waits 300 ms, which lets the slide-out animation play before the activity
        // goes.
        ll_map_layout.postDelayed(() -> finish(), 300);
    }
}
