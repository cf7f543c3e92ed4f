/*
 * Lets the user type a place name, shows AMap input tips limited to the city passed in the "city"
 * extra, and returns the tapped tip as the activity result. onCreate sets the layout, then calls
 * findViews and initEvents in that order, because initEvents wires listeners onto the views
 * findViews looks up. Every text change updates the adapter keyword and then either sends a fresh
 * asynchronous tip query or clears the list. A query's reply reaches mInputListener only if the
 * field still holds the text that was sent, and a tapped tip's coordinates, address and name go
 * back under RESULT_OK.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.func.map.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.Iterator;
import java.util.List;

public class LocationSearchActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LocationSearchActivity";
    private ImageView mIvBack;
    private EditText mEtContent;
    private ImageView mIvClear;
    private RecyclerView mRvList;
    private LocationSearchAdapter    mAdapter;
    private String mCity;
    /**
     * Shared handler for tip replies: on code 1000 it drops unusable tips and hands the list to
     * the adapter, and on any other code it shows a warning toast and logs the code. A null list
     * with code 1000 leaves the current rows unchanged.
     */
    private Inputtips.InputtipsListener mInputListener = new Inputtips.InputtipsListener() {

        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            if (rCode == 1000) {
                if (list == null) {
                    return;
                }

                //过滤掉数据无效的item
                Iterator<Tip> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Tip tip = iterator.next();
                    // A tip is kept only when both name and district are non-empty, so a tip with
                    // a name but an empty district is removed. The filtered list itself becomes
                    // the adapter's backing list.
                    if (!(TextUtils.isEmpty(tip.getName()) || TextUtils.isEmpty(tip.getDistrict())))
                        continue;
                    iterator.remove();
                }
                mAdapter.setData(list);
            } else {
                ToastUtil.showWarn("无相关地点");
                KyLog.d(TAG, "errCode = [" + rCode + "]", true);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_send_search);
        QMUIStatusBarHelper.translucent(this, getResources().getColor(com.sysarix.kuasheng.common.ui.R.color.bg_color));
        findViews();
        initEvents();
    }

    protected void findViews() {
        mIvBack = findViewById(R.id.iv_location_search_back);
        mEtContent = findViewById(R.id.et_location_search_content);
        mIvClear = findViewById(R.id.iv_location_search_clear);
        mRvList = findViewById(R.id.rv_location_search_list);
    }

    /**
     * initAdapter must run before the text watcher is added, since afterTextChanged calls mAdapter
     * right away. mCity falls back to "" when there are no extras.
     */
    protected void initEvents() {
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        mCity = bundle != null ? bundle.getString("city", "") : "";
        mIvBack.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input of only spaces counts as empty: it hides the clear
                // button and clears the list instead of querying.
                String newText = editable.toString().trim();
                mAdapter.setKeyword(newText);
                if (newText.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);

                    // The query's city argument is mCity, and setCityLimit(true) is set.
                    InputtipsQuery inputQuery = new InputtipsQuery(newText, mCity);
                    Inputtips inputTips = new Inputtips(LocationSearchActivity.this, inputQuery);
                    inputQuery.setCityLimit(true);
                    inputTips.setInputtipsListener((list, rCode) -> {
                        if (newText.equals(mEtContent.getText().toString().trim())) {
                            mInputListener.onGetInputtips(list, rCode);
                        }
                    });
                    // A new asynchronous request is sent per keystroke; a response is applied only
                    // if the field still holds the text it was sent for.
                    inputTips.requestInputtipsAsyn();
                } else {
                    mIvClear.setVisibility(View.GONE);
                    mAdapter.clear();
                }
            }
        });

        // Posted with a 200 ms delay so that focus and the keyboard are requested after onCreate
        // has returned, not during it.
        mEtContent.postDelayed(() -> showKeyboard(mEtContent), 200);


    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored, but the click is still passed to the tracker below in
        // every case.
        if (!ViewClickUtil.isFastDoubleClick(view)) {
            int id = view.getId();
            if (id == R.id.iv_location_search_back) {
                onBackPressed();
            } else if (id == R.id.iv_location_search_clear) {
                // Clearing the text fires afterTextChanged with an empty string, which hides the
                // clear button and empties the list.
                mEtContent.setText("");
            }
        }
        ClickTracker.trackViewOnClick(view);
    }

    public void initAdapter() {
        mAdapter = new LocationSearchAdapter(this);
        // The tapped tip is returned as lng and lat doubles, an address built by joining district
        // and address with no separator, and the name; the activity then finishes.
        mAdapter.setOnItemClickListener(position -> {
            Tip item = mAdapter.getItem(position);
            LatLonPoint latLonPoint = item.getPoint();
            if (item == null) {
                KyLog.i(TAG, "数据异常", true);
                return;
            }
            if (latLonPoint == null) {
                KyLog.i(TAG, "经纬度异常", true);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("lng", latLonPoint.getLongitude());
            intent.putExtra("lat", latLonPoint.getLatitude());
            intent.putExtra("address", item.getDistrict() + item.getAddress());
            intent.putExtra("name", item.getName());
            setResult(RESULT_OK, intent);
            finish();


        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
    }
}
