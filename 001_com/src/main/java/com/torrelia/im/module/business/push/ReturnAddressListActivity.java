/*
 * Lists a customer's return addresses from the server and reports the chosen one back to its
 * caller as the activity result. loadData fetches the list for the "id" extra and pre-checks the
 * first entry whose address equals the "address" extra. Selecting a row checks only that row and
 * sets the result. Editing a row goes through PushMessEditActivity, and the returned bean is put
 * back into the list. The result is set but the activity is not finished, so the caller receives
 * the last result set once the user leaves this screen.
 */
package com.torrelia.im.module.business.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.push.adapter.AddressListAdapter;
import com.torrelia.im.module.business.push.bean.AddressBean;
import com.torrelia.im.module.business.push.bean.PushAddressBean;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturnAddressListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView addressRecycler;
    /**
     * Given to the adapter in init. Every change to it below is followed by notifyDataSetChanged
     * so the rows match.
     */
    private List<PushAddressBean> addressList = new ArrayList<>();
    private AddressListAdapter adapter;

    @Override
    protected int setView() {
        return R.layout.activity_list_return_address;
    }

    @Override
    protected void findViews() {
        addressRecycler = findViewById(R.id.rv_show_address);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initActionBar("退货地址","");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        addressRecycler.setLayoutManager(layoutManager);
        addressRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new AddressListAdapter(this,addressList);
        addressRecycler.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        adapter.itemListener = new AddressListAdapter.AddressItemListener() {
            @Override
            public void onItemSelected(int position) {
                // Leaves exactly one row checked. For position 2 of 4 rows, rows 0, 1 and 3 become
                // false and row 2 becomes true.
                for (int i = 0; i < addressList.size(); i++) {
                    if (position!=i) {
                        addressList.get(i).setCheck(false);
                    }else {
                        addressList.get(i).setCheck(true);
                    }
                }
                // Only records the result. The screen stays open, and a later selection replaces
                // the result.
                returnSelectedAddress(addressList.get(position));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemEdit(int position) {
                Intent intent = new Intent(ReturnAddressListActivity.this, PushMessEditActivity.class);
                // Request code 1 ties the edit screen's answer to onActivityResult below.
                intent.putExtra("data", addressList.get(position));
                startActivityForResult(intent, 1);
            }
        };
    }

    @Override
    protected void loadData() {
        String customerId = getIntent().getStringExtra("id");
        String address = getIntent().getStringExtra("address");
        HashMap<String,Object> map = new HashMap<>();
        map.put("customerId",customerId);
        RequestBuilder builder = RequestBuilder.create();
        builder.serviceName = "crm.customer.backGoods.list";
        RequestBuilder request = builder.prepare();
        request.post = true;
        request.mainUrl = true;
        // The response is deserialized straight into AddressBean, so the callback receives a bean
        // rather than a string.
        request.responseType = ResponseType.RESULT_JAVA_BEAN;
        request.beanClass = AddressBean.class;
        request.setParams(map).request(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int errorCode, String errorMsg) {
                AddressBean bean = (AddressBean) response;
                // The list is cleared before the check, so an empty or missing result leaves no
                // stale rows and shows errorMsg instead.
                addressList.clear();
                if (bean!=null&&bean.getCustomerBackGoodsList()!=null&&bean.getCustomerBackGoodsList().size()>0) {
                    List<PushAddressBean> customerBackGoodsList = bean.getCustomerBackGoodsList();
                    for (PushAddressBean addressBean : customerBackGoodsList) {
                        // Without an "address" extra nothing is pre-checked. The break stops at
                        // the first equal address, so at most one entry is checked.
                        if (address==null)break;
                        if (address.equals(addressBean.getAddress())){
                            addressBean.setCheck(true);
                            break;
                        }
                    }
                    addressList.addAll(customerBackGoodsList);
                } else {
                    ToastUtil.show(getApplication(),errorMsg);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.show(getApplication(),errorMsg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 && requestCode == 1) {
            PushAddressBean addressBean = (PushAddressBean) data.getSerializableExtra("data");
            // The bean is removed by equals and then appended, so it moves to the end of the list
            // whenever remove finds a match.
            addressList.remove(addressBean);
            addressList.add(addressBean);
            adapter.notifyDataSetChanged();
            // If the edited entry was the checked one, it is reported again so the caller gets the
            // edited fields, not the pre-edit copy.
            if (addressBean.isCheck()){
                returnSelectedAddress(addressBean);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the bean under "data" with RESULT_OK (-1), the key and code
     * PushDetailActivity.onActivityResult checks.
     */
    private void returnSelectedAddress(PushAddressBean addressBean) {
        Intent intent = new Intent(this,PushDetailActivity.class);
        intent.putExtra("data",addressBean);
        setResult(-1,intent);
    }
}
