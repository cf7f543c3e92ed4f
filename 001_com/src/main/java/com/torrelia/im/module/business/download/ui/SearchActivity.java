/*
 * A search screen for app modules. Pressing the keyboard's search action sends the entered keyword
 * to the same API that DownloadActivity calls, with an extra keyword parameter. The response uses
 * the same data-by-category shape, and every category's items are flattened into one list shown by
 * a DownloadFragmentAdapter. A toast reports whether anything was found, and the empty view is
 * hidden or shown to match. loadData creates the adapter with an empty list, and onDestroy clears
 * it to null; onResponse checks it before touching the screen.
 */
package com.torrelia.im.module.business.download.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.download.adapter.DownloadFragmentAdapter;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专区搜索界面
 */

public class SearchActivity extends BaseActivity implements DownloadFragmentAdapter.DownloadFragmentAdapterListener {

    private RecyclerView recyclerView;
    private DownloadFragmentAdapter adapter;
    private EditText searchEdit;
    /**
     * Shown when a search yields nothing or the response cannot be parsed, and hidden when results
     * arrive.
     */
    private View emptyView;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rcv_download_list);
        searchEdit = (EditText) findViewById(R.id.et_search);
        emptyView = findViewById(R.id.kye_not_data_view);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityHelper.bind(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_download_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, and returning true marks it handled; other
                // editor actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is sent even when it is empty.
                    String key = searchEdit.getText().toString().trim();
                    searchRequestKey(key);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // Starts with an empty list, so the screen shows nothing until the first search returns.
        List<AppModel> appModels = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadFragmentAdapter(this,appModels,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // With adapter null, a response that arrives after destroy returns at the null check
            // in onResponse.
            adapter = null;
        }
        super.onDestroy();
    }

    public void onUpDate(int position) {

    }

    /**
     * Sends the same parameters as DownloadActivity's loadData plus keyword; each call issues a
     * new request with its own callback.
     */
    public void searchRequestKey(String key) {
        RequestBuilder builder = RequestBuilder.create();
        RequestBuilder builder1 = builder.api("iaa.appModule.upgradeAppModule")
                .addParam("deviceType", "0")
                .addParam("appModuleVersion", "[{1:0}]")
                .addParam("token", RequestBuilder.getToken())
                .addParam("employeeId", getUserInfoV2().getId())
                .addParam("keyword", key)
                .build();
        builder1.checkResult = true;
        builder1.responseType = ResponseType.NORMAL_STRING;
        builder1.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object data, int requestCode, String msg) {
                if (adapter == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    JSONObject object = jsonObject.getJSONObject("data");
                    Iterator<String> iterator = object.keys();
                    List<AppModel> appModels = new ArrayList<>();
                    Gson gson = new Gson();
                    while (iterator.hasNext()) {
                        // Unlike DownloadActivity, category keys are not kept as titles; each app
                        // only records its key as classifyModule.
                        String key = iterator.next();
                        String value = object.getString(key);
                        JSONArray jsonArray = new JSONArray(value);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AppModel app = gson.fromJson(jsonArray.getJSONObject(i).toString(), AppModel.class);
                            app.setFolderName(StringUtils.substringBetween(app.getPackageUrl(), "/", ".zip"));
                            app.setClassifyModule(key);
                            app.setIsNewErp(1);
                            appModels.add(app);
                        }
                    }
                    if (appModels.size() > 0) {
                        Toast.makeText(SearchActivity.this, "查询成功", Toast.LENGTH_SHORT).show();
                        emptyView.setVisibility(View.GONE);
                        // The adapter's list is replaced as a whole, not appended to.
                        adapter.appModels = appModels;
                        adapter.notifyDataSetChanged();
                    } else {
                        // On zero results the adapter keeps the previous list; only the empty view
                        // is shown.
                        Toast.makeText(SearchActivity.this, "没有查询到数据", Toast.LENGTH_SHORT).show();
                        emptyView.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A malformed response is logged and shown like an empty result.
                    e.printStackTrace();
                    Toast.makeText(SearchActivity.this, "没有查询到数据", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed request only shows a toast; the list and empty view keep their current
                // state.
                Toast.makeText(SearchActivity.this, StringUtils.format(msg), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
