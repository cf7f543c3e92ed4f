/*
 * Lets the user pick an address one level at a time, from province down to a fifth level, and
 * returns the chosen names and ids to the caller. Five tabs along a horizontal strip hold the name
 * picked at each level. One list shows the candidates of the current level, fetched through a
 * JSON-RPC request that sends the level name and the ids chosen so far. Picking an item fills that
 * level's tab, clears every deeper tab, and either requests the next level or, once the level
 * reaches returnLevel, finishes with the result. An address passed in at start pre-fills the tabs
 * and requests every filled level at once, and a Handler slides an underline view under the
 * selected tab.
 */
package com.torrelia.im.module.business.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.push.adapter.DistrictAdapter;
import com.torrelia.im.module.business.push.bean.DistrictLevelBean;
import com.torrelia.im.module.business.push.bean.PushAddressBean;
import com.torrelia.im.module.business.push.widget.CustomRadioView;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.NetworkUtils;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens both to tab clicks and to list item clicks; both paths end in selectLevel, which keeps
 * currentView, currentLevel and the underline in step.
 */
public class PushAddressChooseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View transView;
    private View divisionView;
    private CustomRadioView provinceView;
    private CustomRadioView cityView;
    private CustomRadioView countyView;
    private CustomRadioView areaView;
    private CustomRadioView streetView;
    private HorizontalScrollView scrollView;
    private View closeView;
    private ListView listView;

    private DistrictAdapter adapter;
    /**
     * Current x translation of the underline, used as the start of the next move; it must track
     * the last target because setFillAfter leaves the view drawn there.
     */
    private float scrollOffset = 0;

    /**
     * One cached candidate list per level, in level order. loadDistricts refills each one, and
     * onClick hands them back to the adapter, so an item's checked flag persists when the user
     * switches tabs.
     */
    private List<DistrictLevelBean.DistrictBean> provinces = new ArrayList<>();
    private List<DistrictLevelBean.DistrictBean>cities = new ArrayList<>();
    private List<DistrictLevelBean.DistrictBean>counties = new ArrayList<>();
    private List<DistrictLevelBean.DistrictBean> areas = new ArrayList<>();
    private List<DistrictLevelBean.DistrictBean> streets = new ArrayList<>();

    /**
     * Index the underline last moved to; switchView skips a request for this same index. It starts
     * at 0, matching scrollOffset's start, so a request for index 0 before any move posts nothing.
     */
    private int currentIndex;
    /**
     * Level whose list is shown; onItemClick treats the clicked item as belonging to this level.
     */
    private int currentLevel = 0;
    /**
     * These indices are also positions in getRadioViews, getAddressTexts and levelNames, so all
     * three must keep this order.
     */
    private final int levelProvince = 0;
    private final int levelCity = 1;
    private final int levelCounty = 2;
    private final int levelArea = 3;
    private final int levelStreet = 4;

    /**
     * Deepest level the caller needs; picking an item at this level or deeper ends the activity
     * with a result.
     */
    private int returnLevel = 4;
    /**
     * Server-side level names sent as districtLevel, indexed by the level constants; the fourth
     * tab maps to "street" and the fifth to "village", matching the result bean's setters.
     */
    private String[] levelNames = new String[]{"province", "city", "zone", "street", "village"};

    /**
     * Ids of the items chosen at the first four levels, sent as parent filters in every request,
     * with an empty string meaning unset. The fifth level's id is never stored here and goes
     * straight into the result.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String streetId = "";

    @Override
    protected int setView() {
        return R.layout.layout_address_chose_view;
    }

    @Override
    protected void findViews() {
        divisionView = findViewById(R.id.view_division);
        transView = findViewById(R.id.ll_selectt_trans_view);

        provinceView = (CustomRadioView) findViewById(R.id.crv_select_provice);
        cityView = (CustomRadioView) findViewById(R.id.crv_select_city);
        countyView = (CustomRadioView) findViewById(R.id.crv_select_county);
        areaView = (CustomRadioView) findViewById(R.id.crv_select_area);
        streetView = (CustomRadioView) findViewById(R.id.crv_select_street);

        closeView = findViewById(R.id.ll_select_view_close);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsv_select_scrollview);

        listView = (ListView) findViewById(R.id.lv_select_listview);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initEvent() {

        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        countyView.setOnClickListener(this);
        areaView.setOnClickListener(this);
        streetView.setOnClickListener(this);

        // Both the close control and the area outside the panel finish without setting a result.
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        transView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Drops queued underline moves so none runs after destruction; with the field nulled,
        // later switchView calls post nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // Reads the optional preset address and the level at which picking ends; returnGrade
        // defaults to 4, the deepest level.
        PushAddressBean pushAddressBean = (PushAddressBean) intent.getSerializableExtra("data");
        returnLevel = intent.getIntExtra("returnGrade", 4);

        if (pushAddressBean != null) {
            // On the preset path the adapter starts on the empty streets list; the list actually
            // shown is set later by applyDistricts when the response for returnLevel arrives.
            adapter = new DistrictAdapter(this, streets);

            // Null ids become empty strings, so request params never carry null.
            provinceId = pushAddressBean.getProvinceId() == null ? "" : pushAddressBean.getProvinceId();
            cityId = pushAddressBean.getCityId() == null ? "" : pushAddressBean.getCityId();
            districtId = pushAddressBean.getDistrictId() == null ? "" : pushAddressBean.getDistrictId();
            streetId = pushAddressBean.getStreetId() == null ? "" : pushAddressBean.getStreetId();

            String province = pushAddressBean.getProvince();
            String city = pushAddressBean.getCity();
            String district = pushAddressBean.getDistrict();
            String street = pushAddressBean.getStreet();
            String village = pushAddressBean.getVillage();

            if (!StringUtils.isEmpty((Object) province)) {
                provinceView.setText(province);
                provinceView.setVisibility(View.VISIBLE);
                // Each filled level is requested with isPreset true, so its response only marks
                // the item matching the tab text. Only the province request shows the loading
                // dialog, and all of them go out together with the preset ids, in no fixed order
                // of responses.
                loadDistricts(levelProvince, true, false, true);
            } else {
                provinceView.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty((Object) city)) {
                cityView.setText(city);
                cityView.setVisibility(View.VISIBLE);
                loadDistricts(levelCity, false, false, true);
            } else {
                cityView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty((Object) district)) {
                countyView.setText(district);
                countyView.setVisibility(View.VISIBLE);
                loadDistricts(levelCounty, false, false, true);
            } else {
                countyView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty((Object) street)) {
                areaView.setText(street);
                areaView.setVisibility(View.VISIBLE);
                loadDistricts(levelArea, false, false, true);
            } else {
                areaView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty((Object) village)) {
                streetView.setText(village);
                streetView.setVisibility(View.VISIBLE);
                loadDistricts(levelStreet, false, false, true);
            } else {
                streetView.setVisibility(View.GONE);
            }

            // Selects the returnLevel tab and scrolls the strip to its right end, where the
            // deepest filled tab sits.
            selectLevel(returnLevel);
            scrollView.fullScroll(View.FOCUS_RIGHT);
        } else {
            // Without a preset, starts empty on the province tab and loads provinces as a normal
            // load that fills the list.
            adapter = new DistrictAdapter(this, provinces);

            selectLevel(levelProvince);
            loadDistricts(levelProvince, true, false, false);
        }

        listView.setAdapter(adapter);
    }

    /**
     * Posts the move to the handler instead of animating here. It is skipped when the index is
     * unchanged or the activity is finishing, and any exception is only logged.
     */
    public void switchView(int currentIndex) {
        try {
            if (this.currentIndex == currentIndex) return;
            if (!isFinishing()) {
                handler.sendEmptyMessage(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Resizes the division indicator to the selected tab and slides it under that tab
    private Handler handler = new Handler() {

        // The underline takes the target tab's measured width. Its x offset is the sum, over each
        // earlier visible tab, of the w50 spacing plus that tab's width. Example: with tabs of 120
        // and 90 px visible and w50 at 50 px, moving to index 2 gives (50+120)+(50+90) = 310.
        // Hidden tabs measure 0 and add nothing.
        public void handleMessage(Message msg) {
            int currentIndex = msg.what;
            int currentWidth = measureViewWidth(currentIndex);
            float fromXDelta = scrollOffset;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divisionView.getLayoutParams();
            params.width = currentWidth;
            divisionView.setLayoutParams(params);
            float toXDelta;
            toXDelta = 0;
            for (int i = 0; i < currentIndex; i++) {
                int width = measureViewWidth(i);
                if (width != 0) toXDelta += getResources().getDimension(R.dimen.w50) + width;
            }

            scrollOffset = toXDelta;
            PushAddressChooseActivity.this.currentIndex = currentIndex;
            // Animates from the previous offset to the new one; fill-after keeps the underline
            // drawn at the end position.
            TranslateAnimation animation = new TranslateAnimation(fromXDelta, scrollOffset, 0, 0);
            animation.setDuration(200);
            animation.setFillAfter(true);
            divisionView.startAnimation(animation);
        }

    };

    /**
     * Returns 0 for any tab that is not VISIBLE, so GONE tabs take no space in the offset sum.
     */
    private int measureViewWidth(int currentIndex) {
        CustomRadioView v = getRadioViews()[currentIndex];
        if (v.getVisibility() == View.VISIBLE) {
            return v.getMeasuredWidth();
        }
        return 0;
    }

    /**
     * Tab currently checked; onClick and onItemClick uncheck it before a new level is selected.
     */
    private CustomRadioView currentView;

    @Override
    public void onClick(View v) {

        CustomRadioView customRadioView = (CustomRadioView) v;
        // Clicking the tab already checked, or one with no text, changes nothing; a tab showing
        // the placeholder text counts as filled.
        if (customRadioView.checked) return;

        if (StringUtils.isEmpty((Object) customRadioView.getText().toString())) {
            return;
        }

        // Unchecks the previous tab before selectLevel checks the new one.
        currentView.setChecked(false);
        switch (v.getId()) {
            case R.id.crv_select_provice:
                currentLevel = levelProvince;
                // Reuses the cached list for that level instead of requesting it again, so its
                // checked item is kept.
                adapter.setData(provinces, currentLevel);
                break;
            case R.id.crv_select_city:

                currentLevel = levelCity;
                adapter.setData(cities, currentLevel);
                break;
            case R.id.crv_select_county:

                currentLevel = levelCounty;
                adapter.setData(counties, currentLevel);
                break;
            case R.id.crv_select_area:

                currentLevel = levelArea;
                adapter.setData(areas, currentLevel);
                break;
            case R.id.crv_select_street:

                currentLevel = levelStreet;
                adapter.setData(streets, currentLevel);
                break;
        }

        adapter.notifyDataSetChanged();

        // Scrolls the list to the first checked item, if there is one.
        scrollToChecked(adapter.data);

        selectLevel(currentLevel);

    }


    private void scrollToChecked(List<DistrictLevelBean.DistrictBean> list) {
        for (int i = 0; i < list.size(); i++) {
            DistrictLevelBean.DistrictBean listAddressBean = list.get(i);
            boolean isChecked = listAddressBean.isChecked();
            if (isChecked) {
                listView.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fast repeated taps and taps while offline are dropped before any state changes.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtil.show(this, getResources().getString(R.string.net_error));
            return;
        }
        try {
            List<DistrictLevelBean.DistrictBean> list = adapter.data;
            DistrictLevelBean.DistrictBean listAddressBean = list.get(position);

            // For a non-empty name the chain always lands on currentLevel, since each test is
            // currentLevel <= that level; an empty name leaves addressIndex at -1.
            int addressIndex = -1;
            if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelProvince) {
                addressIndex = levelProvince;
            } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelCity) {
                addressIndex = levelCity;
            } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelCounty) {
                addressIndex = levelCounty;
            }  else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelArea) {
                addressIndex = levelArea;
            } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelStreet) {
                addressIndex = levelStreet;
            }

            String itemAddress = getCurrentItemAddress(listAddressBean);

            CustomRadioView view1 = getRadioViews()[addressIndex];
            view1.setText(itemAddress);
            view1.setVisibility(View.VISIBLE);

            // A choice at one level invalidates every level below it: each deeper tab is hidden
            // and emptied and its stored id reset. Example: picking a city (1) clears the fifth,
            // fourth and county tabs and resets streetId and districtId, leaving provinceId as it
            // was.
            if (addressIndex < levelStreet) {
                streetView.setVisibility(View.GONE);
                streetView.setText("");
            }
            if (addressIndex < levelArea) {
                areaView.setVisibility(View.GONE);
                areaView.setText("");
                streetId = "";
            }
            if (addressIndex < levelCounty) {
                countyView.setVisibility(View.GONE);
                countyView.setText("");
                districtId = "";
            }
            // cityId is reset only when a province is picked.
            if (addressIndex <= levelProvince) {
                cityView.setVisibility(View.GONE);
                cityView.setText("");
                cityId = "";
            }
            // Normalises every tab: placeholder text becomes empty, and a tab with empty or
            // placeholder text is hidden, which also drops it from the underline offset.
            CustomRadioView[] views = getRadioViews();
            for (int i = 0; i < views.length; i++) {
                String text = getAddressTexts()[i];
                views[i].setVisibility(("请选择".equals(text) || "".equals(text)) ? View.GONE : View.VISIBLE);
                views[i].setText(("请选择".equals(text)) ? "" : text);
            }

            // Stores the id for the chosen level; a fifth-level item is not stored and is read
            // directly as villageId below.
            if (addressIndex == levelArea) {
                streetId = listAddressBean.getDistrictID();
            } else if (addressIndex == levelCounty) {
                districtId = listAddressBean.getDistrictID();
            } else if (addressIndex == levelCity) {
                cityId = listAddressBean.getDistrictID();
            } else if (addressIndex == levelProvince) {
                provinceId = listAddressBean.getDistrictID();
            }

            // Leaves only the clicked item checked in the shown list, so scrollToChecked finds it
            // when the user returns to this tab.
            currentView.setChecked(false);
            for (DistrictLevelBean.DistrictBean bean : list) {
                bean.setChecked(false);
            }
            list.get(position).setChecked(true);

            // Finishes once the chosen level reaches returnLevel. Example: with returnGrade 2,
            // picking a county returns the province, city and county texts with the two deeper
            // texts empty, and villageId holds that county's id, since villageId always takes the
            // clicked item's id.
            if (addressIndex >= returnLevel) {
                PushAddressBean pushAddressBean = new PushAddressBean();
                String[] addresses = getAddressTexts();
                pushAddressBean.setProvince(addresses[levelProvince]);
                pushAddressBean.setCity(addresses[levelCity]);
                pushAddressBean.setDistrict(addresses[levelCounty]);
                pushAddressBean.setStreet(addresses[levelArea]);
                pushAddressBean.setVillage(addresses[levelStreet]);
                pushAddressBean.setProvinceId(provinceId);
                pushAddressBean.setCityId(cityId);
                pushAddressBean.setDistrictId(districtId);
                pushAddressBean.setStreetId(streetId);
                pushAddressBean.setVillageId(listAddressBean.getDistrictID());
                Intent intent = new Intent(PushAddressChooseActivity.this, PushMessEditActivity.class);
                intent.putExtra("data", pushAddressBean);
                // Returns the bean under the same "data" key that loadData reads.
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Otherwise requests the next level with the dialog shown, as a normal load that
                // fills the list and selects the new tab when it arrives.
                loadDistricts(addressIndex + 1, true, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Current tab texts in level order; index i matches level i.
     */
    private String[] getAddressTexts() {
        return new String[]{
                provinceView.getText().toString(), cityView.getText().toString(),
                countyView.getText().toString(), areaView.getText().toString(),
                streetView.getText().toString()
        };
    }

    /**
     * Returns the item's name when it is non-empty and currentLevel is 4 or less, otherwise null;
     * all five branches give the same value.
     */
    public String getCurrentItemAddress(DistrictLevelBean.DistrictBean listAddressBean) {
        String itemAddress = null;
        if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelProvince) {
            itemAddress = listAddressBean.getDistrictName();
        } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelCity) {
            itemAddress = listAddressBean.getDistrictName();
        } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelCounty) {
            itemAddress = listAddressBean.getDistrictName();
        } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelArea) {
            itemAddress = listAddressBean.getDistrictName();
        } else if (!StringUtils.isEmpty((Object) listAddressBean.getDistrictName()) && currentLevel <= levelStreet) {
            itemAddress = listAddressBean.getDistrictName();
        }
        return itemAddress;
    }

    /**
     * level picks both the name from levelNames and the cached list to refill; isLoading shows the
     * dialog; selectLevel makes the level's tab visible with placeholder text and selects it on
     * success; isPreset is passed on to applyDistricts.
     */
    private void loadDistricts(final int level, boolean isLoading, final boolean selectLevel, final boolean isPreset) {
        if (isLoading)
            LoadingDialog.show(PushAddressChooseActivity.this, getResources().getString(R.string.loading));
        // Builds a JSON-RPC 2.0 envelope; the parent ids are read now, so later selections do not
        // change a request already sent.
        Map<String, Object> temp = new HashMap<>();
        temp.put("method", "address.addressBgTerritory.getMultiLevelSubList");
        temp.put("jsonrpc", "2.0");
        temp.put("id", 419191838);
        Map<String, Object> params = new HashMap<>();
        params.put("districtLevel", levelNames[level]);
        params.put("provinceDistrID", provinceId);
        params.put("cityDistrID", cityId);
        params.put("zoneDistrID", districtId);
        params.put("streetDistrID", streetId);
        params.put("commonDistrID", "");
        temp.put("params", params);

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.method = "address.addressBgTerritory.getMultiLevelSubList";
        requestBuilder = requestBuilder.post();
        requestBuilder.isJsonRpc = true;
        requestBuilder = requestBuilder.params(temp);
        requestBuilder.responseType = ResponseType.RESULT_JAVA_BEAN;
        requestBuilder.beanClass = DistrictLevelBean.class;
        requestBuilder.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object result, int requestId, String msg) {
                        // Dismiss runs on every response, including ones whose call opened no
                        // dialog.
                        LoadingDialog.dismiss();
                        DistrictLevelBean bean = (DistrictLevelBean) result;
                        // An empty or missing list leaves the cached list and the tabs as they
                        // were and only shows the server's message.
                        if (bean != null && bean.getDistrictList() != null && bean.getDistrictList().size() > 0) {

                            if (level == levelProvince) {

                                // Refilled in place so the field keeps the same list object that
                                // onClick later hands to the adapter.
                                provinces.clear();
                                provinces.addAll(bean.getDistrictList());

                                applyDistricts(provinces, level, isPreset);
                            } else if (level == levelCity) {

                                cities.clear();
                                cities.addAll(bean.getDistrictList());
                                applyDistricts(cities, level, isPreset);
                            } else if (level == levelCounty) {

                                counties.clear();
                                counties.addAll(bean.getDistrictList());
                                applyDistricts(counties, level, isPreset);
                            } else if (level == levelArea) {

                                areas.clear();
                                areas.addAll(bean.getDistrictList());
                                applyDistricts(areas, level, isPreset);
                            } else if (level == levelStreet) {
                                streets.clear();
                                streets.addAll(bean.getDistrictList());
                                applyDistricts(streets, level, isPreset);
                            }

                            // Only next-level loads from onItemClick pass selectLevel true; the
                            // preset loads leave the tabs showing their preset names.
                            if (selectLevel) {
                                currentView = getRadioViews()[level];
                                currentView.setVisibility(View.VISIBLE);
                                currentView.setText("请选择");
                                selectLevel(level);
                            }

                        } else {
                            ToastUtil.show(getApplication(), bean.getErrMessage());
                        }
                    }

                    @Override
                    public void onFailure(int requestId, String errorMsg) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(getApplication(), errorMsg);
                    }

                });
    }

    /**
     * In preset mode, marks as checked the first item whose name equals this level's current tab
     * text, and shows the list only for returnLevel, so the other preset responses just fill their
     * cached lists for later tab clicks. In normal mode, shows the list and scrolls to the top.
     */
    private void applyDistricts(List<DistrictLevelBean.DistrictBean> list, int level, boolean isPreset) {
            if (isPreset) {
                String currentItemAddress = "";
                for (DistrictLevelBean.DistrictBean listAddressBean : list) {
                    if (level == levelStreet) {
                        currentItemAddress = listAddressBean.getDistrictName();
                    } else if (level == levelArea) {
                        currentItemAddress = listAddressBean.getDistrictName();
                    } else if (level == levelCounty) {
                        currentItemAddress = listAddressBean.getDistrictName();
                    } else if (level == levelCity) {
                        currentItemAddress = listAddressBean.getDistrictName();
                    } else if (level == levelProvince) {
                        currentItemAddress = listAddressBean.getDistrictName();
                    }
                    if (getAddressTexts()[level].equals(currentItemAddress)) {
                        listAddressBean.setChecked(true);
                        break;
                    }
                }
                if (level == returnLevel) {
                    // 匹配完后生成list
                    adapter.setData(list, level);
                    adapter.notifyDataSetChanged();
                    scrollToChecked(adapter.data);
                }
            } else {
                // 普通加载
                adapter.setData(list, level);
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
            }
    }

    /**
     * Checks the level's tab, makes it currentView and currentLevel, and moves the underline;
     * callers uncheck the previous tab first when it changes.
     */
    private void selectLevel(int level) {
        currentView = getRadioViews()[level];
        currentView.setChecked(true);
        currentLevel = level;
        switchView(level);
    }

    /**
     * Builds a new array on each call, in level order, so the index must match the level
     * constants.
     */
    private CustomRadioView[] getRadioViews() {
        return new CustomRadioView[]{provinceView, cityView, countyView, areaView, streetView};
    }

}
