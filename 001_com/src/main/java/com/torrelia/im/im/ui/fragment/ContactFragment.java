/*
 * Contacts tab page: it supplies only its layout, leaves every BaseFragment hook empty, and is
 * created by newInstance without arguments for HomeActivity's pager.
 */
package com.torrelia.im.im.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;

public class ContactFragment extends BaseFragment{

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_contact;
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }
}
