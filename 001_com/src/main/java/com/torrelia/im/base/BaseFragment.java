/*
 * Base fragment that inflates its layout once and reuses that view in later onCreateView calls,
 * running preInit, initViews, initListeners, initData and loadData only the first time. It keeps
 * the host activity from onAttach in a public field, and detaches the presenter that a subclass
 * sets when the view is destroyed.
 */
package com.torrelia.im.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 简介：基础Fragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    public Activity activity;
    protected T presenter;
    /**
     * fragment标识
     */
    protected String fragmentTag;

    private View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is first detached from its old parent, because a view can have
        // only one parent and adding it to the new container would otherwise throw.
        if (rootView == null) {
            preInit();
            // Inflated with a null root, so the layout_ attributes on the layout's root element
            // get no parent to apply them.
            rootView = inflater.inflate(getLayoutId(), null);
            initViews();
            initListeners();
            initData();
            loadData();
        } else {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 预初始化
     */
    public void preInit() {
        
    }

    /**
     * 获取id对应的view，当且仅当{@link #onCreateView}执行完毕后调用
     *
     * @param id {@link View#getId()}
     * @return {@link View}
     */
    protected final View findView(int id) {
        return rootView.findViewById(id);
    }

    public final String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * 获取布局文件资源id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initViews();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();

    /**
     * 初始化非view数据
     */
    protected abstract void initData();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        // presenter stays null unless a subclass assigns it. Only detachView is called here; the
        // cached rootView outlives this call, so the init hooks do not run again on the next
        // onCreateView.
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }
}
