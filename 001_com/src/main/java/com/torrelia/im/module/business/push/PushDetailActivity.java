/*
 * Shows the return reminder for one waybill, lets the user swap in another return address, and
 * confirms the return with the server. Everything hangs on pushBean: init reads it from the
 * launching intent, and onActivityResult overwrites its contact and region fields with the address
 * chosen in ReturnAddressListActivity. The confirm request then sends those fields. loadData reads
 * pushBean too, so it relies on init having run first. It fetches the order's status and hides the
 * confirm area once the server reports it as confirmed.
 */
package com.torrelia.im.module.business.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.push.bean.PushAddressBean;
import com.torrelia.im.module.business.push.bean.PushBean;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.ClickGuard;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PushDetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView orderIdView,customerNameView,linkPeopleView,returnAddressView,waybillNumberView,returnTipView;
     TextView stateView;
    private Button sureReturnButton;
    LinearLayout sureReturnLayout;
    /**
     * Starts as the launching intent's bean and is then edited in place by onActivityResult. It is
     * the only source of the address fields the confirm request sends.
     */
    private PushBean pushBean;

    @Override
    protected void findViews() {
        waybillNumberView = findViewById(R.id.tv_orderId);
        returnTipView = findViewById(R.id.tv_return_reminder);
        stateView = (TextView) findViewById(R.id.tv_show_state);
        customerNameView = findViewById(R.id.tv_show_customer_name);
        orderIdView = findViewById(R.id.tv_show_order_id);
        linkPeopleView = findViewById(R.id.tv_show_link_people);
        returnAddressView = findViewById(R.id.tv_show_return_address);
        sureReturnButton = findViewById(R.id.btn_sure_return);
        sureReturnLayout = findViewById(R.id.ll_sure_return);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initActionBar("退货提醒","修改地址");
        // The caller must put a PushBean under the key "PushBean". Without it the cast yields null
        // and the getter calls that follow fail.
        pushBean = (PushBean) getIntent().getSerializableExtra("PushBean");
        waybillNumberView.setText(pushBean.getWayBillNumber());
        orderIdView.setText(pushBean.getWayBillNumber());
        customerNameView.setText(pushBean.getPayCustomerShortName());
        // Name and phone are joined by four spaces, the same format onActivityResult uses when a
        // new contact is chosen.
        linkPeopleView.setText(pushBean.getBackerName()+"    "+pushBean.getBackerPhone());
        returnAddressView.setText(pushBean.getAddres());
    }

    @Override
    protected void initEvent() {
        sureReturnButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that ClickGuard reports as too quick are dropped before any branch runs, so a
        // double tap cannot post the confirmation twice.
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()){
            case R.id.right_btn:
                // Sends the customer id and the address text shown right now. The list screen
                // pre-checks the entry whose address equals that text. Request code 1 is the value
                // onActivityResult tests for.
                Intent intent = new Intent(this,ReturnAddressListActivity.class);
                intent.putExtra("id",pushBean.getCustomerId());
                intent.putExtra("address", returnAddressView.getText().toString());
                startActivityForResult(intent,1);
                break;
            case R.id.btn_sure_return:
                LoadingDialog.show(this,getResources().getString(R.string.loading));
                HashMap<String,Object> map = new HashMap<>();
                UserInfoV2 userInfoV2 = KyeApplication.getInstance().getUserInfoV2();
                // Compares the shown text with pushBean's own address string, which
                // onActivityResult never updates. If the shown address is still the original one,
                // returnFlag is 1. If the user picked an entry whose text differs (shown "B"
                // versus original "A"), returnFlag is 2.
                int returnFlag = returnAddressView.getText().toString().equals(pushBean.getAddres())?1:2;
                map.put("waybillNumber",pushBean.getWayBillNumber());
                map.put("returnFlag",returnFlag);
                map.put("employeeId",userInfoV2.getEmployeeNumber());
                map.put("province",pushBean.getProvince());
                map.put("provinceId",pushBean.getProvinceId());
                map.put("city",pushBean.getCity());
                map.put("cityId",pushBean.getCityId());
                map.put("district",pushBean.getDistrict());
                map.put("districtId",pushBean.getDistrictId());
                map.put("street",pushBean.getStreet());
                map.put("streetId",pushBean.getStreetId());
                map.put("villageId",pushBean.getVillageId());
                map.put("village",pushBean.getVillage());
                map.put("shortAddress",pushBean.getPayCustomerShortName());
                map.put("person", pushBean.getBackerName());
                map.put("phone", pushBean.getBackerPhone());
                RequestBuilder confirmBuilder = RequestBuilder.create();
                confirmBuilder.serviceName = "oms.order.orderReturnWaybill.confrmOrderReturn";
                RequestBuilder confirmRequest = confirmBuilder.prepare().setParams(map);
                confirmRequest.responseType = ResponseType.RESULT_STRING;
                confirmRequest.post = true;
                confirmRequest.mainUrl = true;
                // errorMsg is shown as a toast whether or not the call succeeded. The screen is
                // switched to the confirmed state only on code 0.
                confirmRequest.request(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, int errorCode, String errorMsg) {
                        LoadingDialog.dismiss();
                        if (errorCode == 0) {
                            sureReturnLayout.setVisibility(View.GONE);
                            stateView.setText("已确认");
                            // Re-creates the action bar with no right-hand text, as loadData does
                            // for an already confirmed order.
                            initActionBar("退货提醒", null);
                        }
                        ToastUtil.show(getApplication(), errorMsg);
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(getApplication(), errorMsg);
                    }
                });
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK, and 1 matches the address-list launch. The list screen puts the chosen
        // PushAddressBean under "data".
        if (resultCode == -1&&requestCode==1){
            PushAddressBean addressBean = (PushAddressBean) data.getSerializableExtra("data");
            linkPeopleView.setText(addressBean.getBackerName()+"    "+addressBean.getBackerPhone());
            returnAddressView.setText(addressBean.getAddress());
            pushBean.setBackerName(addressBean.getBackerName());
            pushBean.setBackerPhone(addressBean.getBackerPhone());
            pushBean.setProvince(addressBean.getProvince());
            pushBean.setProvinceId(addressBean.getProvinceId());
            pushBean.setCity(addressBean.getCity());
            pushBean.setCityId(addressBean.getCityId());
            pushBean.setDistrict(addressBean.getDistrict());
            pushBean.setDistrictId(addressBean.getDistrictId());
            pushBean.setStreet(addressBean.getStreet());
            pushBean.setStreetId(addressBean.getStreetId());
            pushBean.setVillage(addressBean.getVillage());
            pushBean.setVillageId(addressBean.getVillageId());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        // The loading dialog is dismissed in both callbacks, so it cannot stay up once the request
        // ends either way.
        LoadingDialog.show(this, getResources().getString(R.string.loading));
        HashMap<String,Object> map = new HashMap<>();
        map.put("waybillNumber",pushBean.getWayBillNumber());
        RequestBuilder builder = RequestBuilder.create();
        builder.serviceName = "oms.order.orderReturnWaybill.get";
        RequestBuilder request = builder.prepare().setParams(map);
        request.responseType = ResponseType.RESULT_STRING;
        request.post = true;
        request.mainUrl = true;
        request.request(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                try {
                    // Expects a JSON string with a "data" object. optString turns a missing
                    // marketStatus into an empty string. Only "20" counts as confirmed: it hides
                    // the confirm area and clears the action bar's right text. Any other value
                    // shows the pending label and keeps the confirm area visible.
                    String marketStatus = new JSONObject(response.toString()).getJSONObject("data").optString("marketStatus");
                    stateView.setText("20".equals(marketStatus)?"已确认":"待确认");
                    sureReturnLayout.setVisibility("20".equals(marketStatus)?View.GONE:View.VISIBLE);
                    if ("20".equals(marketStatus))
                    initActionBar("退货提醒",null);
                } catch (JSONException e) {
                    // Non-JSON text or a missing "data" object only prints the stack trace, and
                    // the views keep their layout state.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                ToastUtil.show(getApplication(), errorMsg);
            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.activity_detail_push;
    }
}
