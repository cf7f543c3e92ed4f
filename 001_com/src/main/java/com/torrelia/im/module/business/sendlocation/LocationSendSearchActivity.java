/*
 * Search screen that shows address suggestions from AMap input tips for the typed text, limited to
 * the city handed over by the map screen. Each edit sends a tips request. tipsListener filters the
 * reply and hands it to the adapter, and a tap on a row returns that tip's coordinates, name and
 * address as the activity result.
 */
package com.torrelia.im.module.business.sendlocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;

import java.util.Iterator;
import java.util.List;

/**
 * 地址搜索
 */

public class LocationSendSearchActivity extends BaseActivity {
    private ImageView backButton, clearButton;
    private EditText searchEdit;
    private RecyclerView resultList;
    private LocationSearchAdapter adapter;
    /**
     * Read from the "city" extra; an empty string when there are no extras.
     */
    private String city;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setup(this);
        initAdapter();
        city = getIntent().getExtras() != null ? getIntent().getExtras().getString("city", "") : "";
    }

    @Override
    protected void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_location_search_back);
        searchEdit = (EditText) findViewById(R.id.et_location_search_content);
        clearButton = (ImageView) findViewById(R.id.iv_location_search_clear);
        resultList = (RecyclerView) findViewById(R.id.rv_location_search_list);
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString().trim();
                // The adapter gets the trimmed text on every edit, including when it is empty.
                adapter.keyword = newText;
                if (newText.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    // A new request is sent on every edit; a reply is shown only if the field
                    // still holds the text it was sent for.
                    InputtipsQuery inputQuery = new InputtipsQuery(newText, city);
                    Inputtips inputTips = new Inputtips(LocationSendSearchActivity.this, inputQuery);
                    inputQuery.setCityLimit(true);//限制在当前城市
                    inputTips.setInputtipsListener((list, rCode) -> {
                        if (newText.equals(searchEdit.getText().toString().trim())) {
                            tipsListener.onGetInputtips(list, rCode);
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    clearButton.setVisibility(View.GONE);
                    // Clearing the text empties the list right away; a reply still in flight is
                    // dropped.
                    if (adapter.tips != null) {
                        adapter.tips.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void loadData() {}

    @Override
    protected int setView() {
        return R.layout.activity_location_send_search;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!ClickGuard.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_location_search_back:
                    onBackPressed();
                    break;

                case R.id.iv_location_search_clear:
                    // Setting empty text runs afterTextChanged, which hides this button and
                    // empties the list.
                    searchEdit.setText("");
                    break;
            }
        }
    }

    public void initAdapter() {
        adapter = new LocationSearchAdapter(this);
        adapter.onItemClickListener = new LocationSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tips without coordinates are not sent back. The map screen ignores any with
                // zero or negative coordinates.
                Tip tip = adapter.tips.get(position);
                if (tip.getPoint() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lng", tip.getPoint().getLongitude());
                intent.putExtra("lat", tip.getPoint().getLatitude());
                // District and address are joined with no separator.
                intent.putExtra("address", tip.getDistrict() + tip.getAddress());
                intent.putExtra("name", tip.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
    }

    /**
     * 输入提示监听
     */
    private Inputtips.InputtipsListener tipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (list == null)
                    return;
                Iterator<Tip> it = list.iterator();
                while (it.hasNext()) {
                    Tip tip = it.next();
                    // Tips missing a name or district are removed from the SDK's list in place, so
                    // adapter positions refer to the filtered list.
                    if (TextUtils.isEmpty(tip.getName()) || TextUtils.isEmpty(tip.getDistrict())) {
                        it.remove();
                    }
                }
                if (list != null) {
                    // The adapter keeps this same list object, which the empty-text branch later
                    // clears.
                    adapter.tips = list;
                }
                // The adapter is refreshed even when filtering removed every tip, leaving an empty
                // list.
                adapter.notifyDataSetChanged();
            } else {
                // Any code other than success shows a toast and logs the code; the current list is
                // left as it was.
                ToastUtils.showShort("无相关地点");
                LogUtils.d("errCode = [" + rCode + "]");
            }
        }
    };
}
