package com.tencent.wemeet.sdk.base.mvvm

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity

// TODO 耦合 需要优化掉
val MVVMView<*>.baseActivity: BaseActivity get() = getActivity() as BaseActivity
