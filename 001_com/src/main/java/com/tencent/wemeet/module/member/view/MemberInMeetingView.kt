/*
 * Hosts the in-meeting member tab layout: the constructor inflates the generated binding straight
 * into this ConstraintLayout, so callers reach child views through binding.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.databinding.WmFragmentUserListMeetingTabInmeetingBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class MemberInMeetingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, the inflated views become children of this view as soon as
     * construction runs this initializer.
     */
    val binding =
        WmFragmentUserListMeetingTabInmeetingBinding.inflate(LayoutInflater.from(context), this, true)
}
