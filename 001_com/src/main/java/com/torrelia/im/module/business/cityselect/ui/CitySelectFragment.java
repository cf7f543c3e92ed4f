/*
 * Shows a list of cities, hot ones first and then the rest, with a letter side bar for jumping,
 * and returns the tapped city to the calling activity. On start it fills the list at once from any
 * cached city JSON and asks the server for updates, sending the cached timestamp. A success reply
 * with isUseCache false overwrites the cache, and the callback then posts to a handler, which
 * reads the cache again and reparses it. parseCities rebuilds the cities list that the adapter
 * displays, so it needs initListeners to have created both.
 */
package com.torrelia.im.module.business.cityselect.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;
import com.torrelia.im.module.business.cityselect.adapter.CityListAdapter;
import com.torrelia.im.module.business.cityselect.manager.CityDataManager;
import com.torrelia.im.module.business.cityselect.model.LocationModel;
import com.torrelia.im.module.business.cityselect.widget.SideBarView;
import com.torrelia.im.utils.AdCache;
import com.sysarix.http.DownloadManager;
import com.sysarix.http.HttpCallback;
import com.sysarix.http.HttpRequest;
import com.sysarix.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitySelectFragment extends BaseFragment {

    private static final String TAG = CitySelectFragment.class.getName();

    /**
     * Fragment 参数
     */
    private static final String ARG_CITY_NAME = "city_name";

    /**
     * Stores the name under ARG_CITY_NAME so initListeners can show it. A null name leaves the
     * city label unchanged.
     */
    public static CitySelectFragment newInstance(String name) {
        CitySelectFragment fragment = new CitySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CITY_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }


    private CityListAdapter adapter;

    private ListView listView;

    private SideBarView sideBar;

    private TextView dialogText;
    private TextView cityText;
    private TextView backText;

    /**
     * Backing list shared with the adapter. parseCities clears and refills it in place instead of
     * replacing it.
     */
    private ArrayList<LocationModel> cities;

    private CityDataManager dataManager;

    @Override
    protected void initViews() {
        listView = (ListView) findView(R.id.view_list_city);
        sideBar = (SideBarView) findView(R.id.view_contacts_sidrbar);
        dialogText = (TextView) findView(R.id.view_txt_dialog);
        cityText = (TextView) findView(R.id.view_txt_city);
        backText = (TextView) findView(R.id.view_txt_back);
    }

    @Override
    protected void initListeners() {
        // getArguments() is used without a null check, so the fragment is expected to be created
        // through newInstance.
        String cityName = getArguments().getString(ARG_CITY_NAME);
        if (cityName != null) {
            cityText.setText(cityName);
        }

        dataManager = CityDataManager.getInstance();

        cities = new ArrayList<>();
        adapter = new CityListAdapter(getActivity(), cities);
        listView.setAdapter(adapter);
        sideBar.hintView = dialogText;

        // With cached data, the list is shown before the request goes out and the cached timestamp
        // is sent. Without cached data, an empty timestamp is sent.
        String cacheCities = AdCache.getCityCache();
        if (cacheCities != null && cacheCities.length() > 0) {
            String timestamp = parseCities(cacheCities);
            requestCities(timestamp);
            return;
        }
        requestCities("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_marker_city_select;
    }

    @Override
    protected void initData() {
        sideBar.listener = new SideBarView.OnLetterChangedListener() {

            @SuppressLint("NewApi")
            @Override
            public void onLetterChanged(String letter) {
                if (adapter != null) {
                    // Only the first character of the letter is used. The code treats position -1
                    // as no matching row and leaves the list where it is.
                    int position = adapter.getPositionForLetter(letter.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The item is read through the list's adapter at the clicked position. Result code
                // 4096 with the city_name extra forms the reply to the caller, and then the
                // hosting activity finishes.
                final LocationModel model = (LocationModel) arg0.getAdapter().getItem(arg2);
                if (model != null) {
                    String cityName1 = model.getCityName();
                    LogUtil.log(TAG, cityName1);

                    Intent intent = new Intent();
                    intent.putExtra(ARG_CITY_NAME, cityName1);
                    getActivity().setResult(4096, intent);
                    getActivity().finish();
                }

            }
        });

        backText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Created with the default constructor, so it is bound to the Looper of the thread that builds
     * the fragment. The message carries no data, and the city JSON is read back from AdCache, so
     * the cache must be saved before the message is sent.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            String cacheCities = AdCache.getCityCache();
            if (cacheCities != null && cacheCities.length() > 0) {
                parseCities(cacheCities);
            }
        }
    };

    /**
     * 解析城市数据并刷新列表
     *
     * @param citys
     * @return 时间戳
     */
    public final String parseCities(String citys) {
        // Any JSONException, such as an entry lacking cityName or cityPinyin, stops parsing before
        // cities is cleared. The displayed list then stays as it was, and an empty timestamp is
        // returned.
        try {
            JSONObject jsonObject = new JSONObject(citys);
            String timestamp = "";
            if (jsonObject.has("timestamp")) {
                timestamp = jsonObject.getString("timestamp");
            }
            ArrayList<LocationModel> hots = new ArrayList<LocationModel>();
            if (jsonObject.has("hotCity")) {
                JSONArray jsonArray = jsonObject.getJSONArray("hotCity");
                for (int i = 0; i < jsonArray.length(); i++) {
                    LocationModel item = new LocationModel();
                    JSONObject json = jsonArray.getJSONObject(i);
                    item.setCityName(json.getString("cityName"));
                    item.setPingYing(json.getString("cityPinyin"));
                    // isHot "1" marks hot cities. sortCities uses it to give them an empty sort
                    // letter and to skip sorting the hot list.
                    item.setIsHot("1");
                    hots.add(item);
                }
            }
            ArrayList<LocationModel> commons = new ArrayList<LocationModel>();
            if (jsonObject.has("commCity")) {
                JSONArray jsonArray = jsonObject.getJSONArray("commCity");
                for (int i = 0; i < jsonArray.length(); i++) {
                    LocationModel item = new LocationModel();
                    JSONObject json = jsonArray.getJSONObject(i);
                    item.setCityName(json.getString("cityName"));
                    item.setPingYing(json.getString("cityPinyin"));
                    item.setIsHot("0");
                    commons.add(item);
                }
            }
            LogUtil.log("Tag", hots.size() + "");
            LogUtil.log("Tag", commons.size() + "");
            // Common cities are appended first, and the hot ones are then inserted at index 0 so
            // they lead. For example, 2 hot and 30 common cities give 32 entries, with the hot
            // ones at indices 0 and 1.
            cities.clear();
            ArrayList<LocationModel> sortedHots = sortCities(hots);
            ArrayList<LocationModel> sortedCommons = sortCities(commons);
            cities.addAll(sortedCommons);
            cities.addAll(0, sortedHots);
            adapter.setData(cities);
            return timestamp;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void requestCities(String timestamp) {
        try {
            HttpCallback callback = new HttpCallback() {
                @Override
                public void onSuccess(Object response, String resultCode) {
                    try {
                        // Only result code 0000 with an isUseCache field is acted on. The cache is
                        // overwritten only when isUseCache is false, but the handler is notified
                        // in both cases, so the list is reparsed from whatever is cached. onError
                        // does nothing, so the current list stays.
                        if (resultCode.equals("0000")) {
                            JSONObject jsonobject = new JSONObject(response.toString());
                            if (jsonobject.has("isUseCache")) {
                                boolean isUseCache = jsonobject.getBoolean("isUseCache");
                                if (!isUseCache) {
                                    AdCache.saveCityCache(response.toString());
                                }
                                // Reparsing is handed to the handler instead of being done inside
                                // the callback.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error, String errorInfo) {

                }
            };

            Map<String, String> params = new HashMap<String, String>();
            params.put("timestamp", timestamp);
            HttpRequest request = new HttpRequest("", params, callback);
            request.method = 1;

            DownloadManager.getInstance().addRequest(request, "https://nbapi.logistics.example/api/Admin_AppCityInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼音排序
     *
     * @param locationModels
     */
    private ArrayList<LocationModel> sortCities(ArrayList<LocationModel> locationModels) {
        // Each city's sort letter comes from the first character of its pinyin, upper-cased, so
        // every pinyin must be non-empty or substring throws.
        for (int i = 0; i < locationModels.size(); i++) {
            LocationModel locationModel = locationModels.get(i);
            String pinyin = locationModel.getPingYing();
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (locationModel.getIsHot().equals("1")) {
                locationModel.setSortLetters("");
            } else {
                if (sortString.matches("")) {
                    locationModel.setSortLetters(sortString.toUpperCase());
                } else {
                    locationModel.setSortLetters("#");
                }
            }
        }
        //根据a-z进行排序源数据
        if (!locationModels.isEmpty() && !locationModels.get(0).getIsHot().equals("1")) {
            // Only the first element's flag is checked. A hot list keeps the order it arrived in,
            // and a common list is sorted as a whole.
            Collections.sort(locationModels, comparator);
        }
        return locationModels;
    }

    /**
     * Orders cities by the first pinyin character alone, by char code, so upper case sorts before
     * lower case. Because Collections.sort is stable, cities sharing a first character keep their
     * parsed order.
     */
    Comparator comparator = new Comparator() {

        public final int compare(Object o1, Object o2) {

            LocationModel t1 = (LocationModel) o1;
            LocationModel t2 = (LocationModel) o2;

            String chase1 = t1.getPingYing().substring(0, 1);
            String chase2 = t2.getPingYing().substring(0, 1);

            int ret = chase1.compareTo(chase2);

            if (ret == 0) {
                ret = chase1.compareTo(chase2);
            }
            return ret;
        }
    };

}
