/*
 * Fetches the app-module catalogue from the server, groups it by category key and shows one
 * DownloadFragment per category in a ViewPager with a tab strip. loadData sends the request.
 * onResponse runs parseAppModels, which refills the shared titles and moduleApps, and then posts a
 * message to handler. The handler rebuilds fragments from titles and moduleApps, and creates or
 * refreshes the pager adapter. The next button opens DownloadSelectActivity with the titles and
 * the current page, and the returned index moves the pager.
 */
package com.torrelia.im.module.business.download.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.download.adapter.DownloadPagerAdapter;
import com.torrelia.im.module.business.download.fragment.DownloadFragment;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.module.widget.indicator.PagerSlidingTabStrip;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.RnAllManager;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载页面
 */

public class DownloadActivity extends BaseActivity implements View.OnClickListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private ImageView backButton;
    private ImageView nextButton;
    private DownloadPagerAdapter pagerAdapter;
    /**
     * Category keys in the order the response's data object iterates them; index i is also tab i
     * and fragments[i].
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Rebuilt on every handler message; the pager adapter's getItem reads it by position, so it
     * must stay parallel to titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Maps each category key to its parsed apps; parseAppModels writes it and the handler reads it
     * when building each fragment's Bundle.
     */
    private HashMap<String, List<AppModel>> moduleApps = new HashMap<>();

    /**
     * Any message triggers a rebuild, because the message's what value is never inspected. The
     * isFinishing check stops fragments and views from being touched once the activity is
     * finishing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(!isFinishing()) {
                fragments.clear();
                for(String title : titles) {
                    Fragment fragment = new DownloadFragment();
                    List<AppModel> list = moduleApps.get(title);
                    Bundle bundle = new Bundle();
                    bundle.putString("arg",title);
                    // The cast relies on the value being an ArrayList, which parseAppModels always
                    // creates.
                    bundle.putSerializable("list", (Serializable) list);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // The adapter and tab strip are set up only on the first message; later messages
                // just notify the existing adapter.
                if(pagerAdapter == null) {
                    // getItem reads the fragments field live, so it returns the fragments from the
                    // latest rebuild.
                    pagerAdapter = new DownloadPagerAdapter(getFragmentManager(), titles) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }
                    };
                    // Keeps every page alive off-screen; with 5 categories the limit is 5, so no
                    // tab fragment is destroyed while paging.
                    viewPager.setOffscreenPageLimit(titles.size());
                    viewPager.setAdapter(pagerAdapter);
                    tabStrip.setViewPager(viewPager);
                    tabStrip.setAnimDuration(400);
                    tabStrip.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.h8));
                    tabStrip.setIndicatorColor(getResources().getColor(R.color.new_purple));
                    tabStrip.setTextColor(getResources().getColor(R.color.text_hint));
                    tabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.w44));
                    tabStrip.setSelectedTextColor(getResources().getColor(R.color.text_content));
                    tabStrip.setDividerColor(getResources().getColor(R.color.gainsboro));
                    tabStrip.setDividerPadding(0);
                    tabStrip.setTabPaddingLeftRight(0);
                }else{
                    pagerAdapter.notifyDataSetChanged();
                }

            }
            return false;
        }
    });



    /**
     * Launches the screen with no extras; everything it shows comes from loadData.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,DownloadActivity.class));
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityHelper.bind(this);
    }

    @Override
    public void findViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tp_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        backButton = (ImageView) findViewById(R.id.iv_download_back);
        nextButton = (ImageView) findViewById(R.id.iv_download_next);
    }


    /**
     * Expects {"data": {category: array}}. Each array value is read as text with getString and
     * parsed again as a JSONArray, and each element is mapped to AppModel by Gson. Each model is
     * tagged with its category key, a folder name cut from its package URL and isNewErp 1, and it
     * goes into both the flat result and moduleApps. On a JSONException the models parsed before
     * the failure are returned, and titles keeps the keys already added. The result is never null.
     */
    @NonNull
    final List<AppModel> parseAppModels(String response){
        List<AppModel> appModels = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject object = jsonObject.getJSONObject("data");
            Iterator<String> iterator = object.keys();
            // titles is cleared here but moduleApps is not, so keys from an earlier parse keep
            // their old lists unless the new response repeats them.
            titles.clear();
            Gson gson = new Gson();
            while(iterator.hasNext()){
                String key = iterator.next();
                titles.add(key);
                String value = object.getString(key);
                JSONArray jsonArray = new JSONArray(value);
                List<AppModel> appModelList = new ArrayList<>();
                for(int i = 0; i < jsonArray.length(); i++) {
                    AppModel app = gson.fromJson(jsonArray.getJSONObject(i).toString(),AppModel.class);
                    app.setFolderName(StringUtils.substringBetween(app.getPackageUrl(),"/",".zip"));
                    app.setClassifyModule(key);
                    app.setIsNewErp(1);
                    appModelList.add(app);
                    appModels.add(app);
                }
                moduleApps.put(key,appModelList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return appModels;

    }

    @Override
    public void initEvent() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DownloadActivity.this,SearchActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_download_back:
                finish();
                break;
            // Sends the current page index and all titles, and uses request code 1, which
            // onActivityResult checks.
            case R.id.iv_download_next:
                Intent intent = new Intent(this,DownloadSelectActivity.class);
                intent.putExtra("current",viewPager.getCurrentItem());
                intent.putStringArrayListExtra("titles",titles);
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1) {
            if(resultCode == RESULT_OK) {
                // -1 is the default when the picker returned no "select" extra, so the pager is
                // left where it is.
                int position = data.getIntExtra("select",-1);
                if(position != -1) {
                    viewPager.setCurrentItem(position);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if(tabStrip != null){
            tabStrip.destroyDrawingCache();
            tabStrip = null;
        }

        if(handler != null) {
            // Drops any pending rebuild message, so the handler cannot run against a destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
        // Lets subscribers to RefreshEvent refresh after this screen closes.
        EventBus.getDefault().post(new ActivityLifecycleHelper.RefreshEvent());
        super.onDestroy();
    }

    @Override
    public void loadData() {
        LoadingDialog.show(this,getResources().getString(R.string.kye_app_loading));
        RequestBuilder builder = RequestBuilder.create();
        RequestBuilder builder1 = builder.api("iaa.appModule.upgradeAppModule")
                .addParam("deviceType","0")
                .addParam("appModuleVersion","[{1:0}]")
                .addParam("token", RequestBuilder.getToken())
                .addParam("employeeId",getUserInfoV2().getId())
                .build();
        // The response is delivered as a string, which onResponse parses as JSON through
        // toString().
        builder1.checkResult = true;
        builder1.responseType = ResponseType.NORMAL_STRING;
        builder1.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object data, int requestCode, String msg) {
                LoadingDialog.dismiss();
                // This call refills titles and moduleApps before the handler message below reads
                // them.
                List<AppModel> list = parseAppModels(data.toString());
                // The flat list across all categories is handed to RnAllManager, not only one
                // tab's list.
                RnAllManager.INSTANCE.setVersionData(list);
                LogUtil.debug("DownloadActivity","加载网络数据成功");
                // The rebuild goes through the handler, so it is subject to its isFinishing check.
                handler.sendEmptyMessage(0x110);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the dialog is closed and a toast shown; the pager keeps whatever
                // it held before.
                LoadingDialog.dismiss();
                Toast.makeText(DownloadActivity.this, StringUtils.format(msg),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.activity_download;
    }
}
