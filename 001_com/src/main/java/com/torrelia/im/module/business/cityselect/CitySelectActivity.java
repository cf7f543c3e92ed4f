/*
 * Hosts the city picker screen. preCreate reads an optional current city name from the launching
 * intent, and init adds a CitySelectFragment carrying that name into the container view. cityName
 * must already be set when init builds the fragment, and the back arrow is the only control this
 * activity wires itself.
 */
package com.torrelia.im.module.business.cityselect;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.cityselect.ui.CitySelectFragment;
import com.sysarix.lib.util.StringUtils;

/**
 * 城市切换
 */
public class CitySelectActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = CitySelectActivity.class.getName();

    /**
     * Stays empty unless the intent supplies a non-empty name, and is passed unchanged to the
     * fragment.
     */
    private String cityName = "";

    private TextView titleView;
    private ImageView backButton;
    private CitySelectFragment fragment;

    @Override
    protected void preCreate() {
        super.preCreate();

        // getExtras() is used without a null check, so the launching intent is expected to carry
        // extras. A missing or empty city_name keeps the empty default.
        Bundle bundle = getIntent().getExtras();
        String cname = bundle.getString("city_name", "");
        if (!StringUtils.isEmpty((Object) cname)) {
            cityName = cname;
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_city_select;
    }


    @Override
    protected void findViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        titleView.setText("");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The null check adds the fragment at most once per activity instance. It is tagged with
        // its class name so it can be found again by tag.
        if (fragment == null) {
            fragment = CitySelectFragment.newInstance(cityName);
            transaction.add(R.id.container, fragment, CitySelectFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered to this listener in initEvent, so any click here
        // closes the screen the same way the system back key does.
        this.onBackPressed();
    }

}
