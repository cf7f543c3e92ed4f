/*
 * Shows the main screen: four fragment pages (conversations, work, contacts, my) in a ViewPager
 * whose current page is kept in step with a TabView. init fills the fragment list and loadData
 * builds the pager adapter from that list, so init must run first. Tab taps move the pager through
 * onClickItem, and swipes move the tab highlight through onPageSelected. loadData also requests
 * location and storage permissions and only logs the outcome.
 */
package com.torrelia.im.im.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;
import com.torrelia.im.im.adapter.HomePagerAdapter;
import com.torrelia.im.im.ui.fragment.ContactFragment;
import com.torrelia.im.im.ui.fragment.ConversationFragment;
import com.torrelia.im.im.ui.fragment.MyFragment;
import com.torrelia.im.im.ui.fragment.WorkFragment;
import com.torrelia.im.im.widget.TabView;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.annotation.ViewInject;
import com.sysarix.lib.base.BasicsActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeActivity extends BasicsActivity implements ViewPager.OnPageChangeListener, TabView.TabSelectListener{
    @ViewInject(R.id.view_pager)
    ViewPager viewPager;
    @ViewInject(R.id.tab_view)
    TabView tabView;

    private HomePagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * A null Bundle starts the screen with no extras.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (extras != null ) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected final void init() {
        getSupportedActionBar().setVisibility(View.GONE);
        // List order is the tab order: 0 conversations, 1 work, 2 contacts, 3 my. onClickItem and
        // onPageSelected pass positions straight through, so TabView positions must match these
        // indices.
        fragments.add(ConversationFragment.newInstance());
        fragments.add(WorkFragment.newInstance());
        fragments.add(ContactFragment.newInstance());
        fragments.add(MyFragment.newInstance());
    }

    @Override
    protected final void findViews() {

    }

    @Override
    protected final int setView() {
        return R.layout.activity_home;
    }

    @Override
    protected final void initEvent() {
        // TabView calls back onClickItem on this activity through this public field.
        tabView.tabSelectListener = this;
    }

    @Override
    protected final void loadData() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),fragments);
        // With four pages the limit is 3, so every page stays alive offscreen and none is
        // recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Highlights the first tab to match the pager's initial page 0.
        tabView.selectTab(0);

        //获取定位权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            // 用户拒绝了该权限。
                            LogUtil.log("permissions", "获取定位权限失败");
                        }
                    }
                });
        //获取存储权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 用户已经同意该权限
                            LogUtil.log("permissions", "获取存储权限成功");
                        } else {
                            // 用户拒绝了该权限。
                            LogUtil.log("permissions", "获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    public void onClickItem(int position) {
        // When the page actually changes, setCurrentItem triggers onPageSelected, which calls
        // selectTab with this same position.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step after a swipe.
        tabView.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
