/*
 * A base for bottom sheets whose subclasses only name a layout. The sheet takes a fixed height
 * from a dimension resource, hides the top bar indicator and dims the content behind it by 0.3.
 * The lifecycle overrides only forward to the superclass, so subclasses can hook them.
 */
package com.tencent.wemeet.sdk.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

abstract class BuesinessBottomSheetFragment : BottomSheetFragment() {

    abstract val layoutId: Int

    override fun getCustomHeight(): Int {
        return DimenUtil.dp2px(R.dimen.wm_buesiness_frgament_height)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Because attachToRoot is true, this returns the container rather than the layout's own
        // root whenever the container is non-null.
        return inflater.inflate(layoutId, container, true)
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun dimAmount(): Float = 0.3f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

  /**
   * This adds no members to BaseBottomSheetFragment.Host.
   */
  interface host : BaseBottomSheetFragment.Host
}
