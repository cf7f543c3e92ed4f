/*
 * Edits one return address passed in under "data" and hands the same bean back as the activity
 * result. Tapping the address row opens PushAddressChooseActivity. Its result replaces only the
 * region names and ids in the held bean and in the region text field. The right action-bar button
 * writes contact, phone and door number into the bean, sets the combined address string, and
 * finishes with RESULT_OK (-1).
 */
package com.torrelia.im.module.business.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.push.bean.PushAddressBean;
import com.sysarix.lib.util.ClickGuard;

public class PushMessEditActivity extends BaseActivity implements View.OnClickListener {
    EditText customerEdit;
    EditText linkPeopleEdit;
    EditText linkPhoneEdit;
    EditText addressEdit;
    EditText detailAddressEdit;
    RelativeLayout addressLayout;
    /**
     * The bean being edited. Save mutates it and returns it, so the caller receives this object's
     * state rather than a fresh one.
     */
    private PushAddressBean addressBean;

    @Override
    protected int setView() {
        return R.layout.activiry_push_mess_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initActionBar("编辑地址","保存");
        addressBean = (PushAddressBean) getIntent().getSerializableExtra("data");
        if (addressBean!=null){
            customerEdit.setText(addressBean.getPayCustomerShortName());
            // Region parts are joined with no separator, e.g. "P", "C", "D", "S", "V" become
            // "PCDSV". This is the same format onActivityResult writes back.
            addressEdit.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getDistrict()+addressBean.getStreet()+addressBean.getVillage());
            linkPeopleEdit.setText(addressBean.getBackerName());
            linkPhoneEdit.setText(addressBean.getBackerPhone());
            detailAddressEdit.setText(addressBean.getDoorNumber());
        }
    }

    @Override
    protected void findViews() {
        customerEdit = findViewById(R.id.ed_push_show_custom);
        linkPeopleEdit = findViewById(R.id.ed_push_show_link_people);
        linkPhoneEdit = findViewById(R.id.ed_push_show_link_phone);
        addressEdit = findViewById(R.id.ed_push_show_address);
        detailAddressEdit = findViewById(R.id.ed_push_show_detail_address);
        addressLayout = findViewById(R.id.rl_push_address);
    }

    @Override
    protected void initEvent() {
        addressLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.right_btn:
                addressBean.setBackerName(linkPeopleEdit.getText().toString().trim());
                addressBean.setBackerPhone(linkPhoneEdit.getText().toString().trim());
                addressBean.setDoorNumber(detailAddressEdit.getText().toString().trim());
                // The full address is the region text plus the door number just stored. A region
                // field "PCDSV" and door "12" give "PCDSV12".
                addressBean.setAddress(addressEdit.getText().toString().trim()+addressBean.getDoorNumber());
                // Reuses the incoming intent with "data" replaced. ReturnAddressListActivity reads
                // it under that key with request code 1.
                setResult(-1,getIntent().putExtra("data",addressBean));
                finish();
                break;
            case R.id.rl_push_address:
                Intent intent = new Intent(this, PushAddressChooseActivity.class);
                intent.putExtra("data",addressBean);
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1&&requestCode==1){
            PushAddressBean addressBean = (PushAddressBean) data.getSerializableExtra("data");
            // Only the region names and ids come from the chooser. Contact, phone and door number
            // stay as edited on this screen.
            if (addressBean!=null){
                this.addressBean.setProvince(addressBean.getProvince());
                this.addressBean.setCity(addressBean.getCity());
                this.addressBean.setDistrict(addressBean.getDistrict());
                this.addressBean.setStreet(addressBean.getStreet());
                this.addressBean.setVillage(addressBean.getVillage());
                this.addressBean.setProvinceId(addressBean.getProvinceId());
                this.addressBean.setCityId(addressBean.getCityId());
                this.addressBean.setDistrictId(addressBean.getDistrictId());
                this.addressBean.setStreetId(addressBean.getStreetId());
                this.addressBean.setVillageId(addressBean.getVillageId());
                String showAddress = addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getStreet()
                        + addressBean.getVillage();
                addressEdit.setText(showAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
