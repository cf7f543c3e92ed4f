/*
 * "My" tab page for HomeActivity's pager: it supplies only its layout resource, leaves every
 * BaseFragment hook empty, and newInstance returns a fresh instance without arguments.
 */
package com.torrelia.im.im.ui.fragment;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;

/**
 * 我的
 */
public class MyFragment extends BaseFragment{
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void loadData() {

    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }
}
