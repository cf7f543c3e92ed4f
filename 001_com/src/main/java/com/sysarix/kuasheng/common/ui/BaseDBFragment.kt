/*
 * Fragment base that inflates its view through data binding: onCreateView inflates getLayoutId
 * into mDBinding, then calls initView, then returns the binding's root, so initView can use the
 * binding before the view is attached.
 */
package com.sysarix.kuasheng.common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBFragment<T : ViewDataBinding> : BaseFragment() ,ILoading{

    protected lateinit var mDBinding: T

    protected abstract fun getLayoutId(): Int

    protected lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mDBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initView()
        return mDBinding.root
    }

    protected abstract fun initView()
}
