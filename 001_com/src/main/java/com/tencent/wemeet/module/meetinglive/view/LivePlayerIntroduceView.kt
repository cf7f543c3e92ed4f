/*
 * Shows a live stream's introduction text, or an empty-state message when the text is empty. After
 * inflation the view binds its layout and stores itself in LivePlayerController.liveIntroduceView.
 * updateIntroduce switches between the text layout and the empty layout. setEmptyIntroduce
 * supplies the message that the empty layout displays.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.module.meetinglive.databinding.WmFragmentLivePlayerIntroduceBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.live.LivePlayerController

@WemeetModule(name = "meeting_live")
class LivePlayerIntroduceView: FrameLayout, MVVMView<StatefulViewModel>, LivePlayerController.ILiveIntroduce {
    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    private var binding: WmFragmentLivePlayerIntroduceBinding? = null
    /**
     * The last non-empty introduction; an empty update leaves it unchanged.
     */
    private var mIntroduce: String = ""
    /**
     * The empty-state text is kept here so a later updateIntroduce("") can show it, even when it
     * was set before the empty state appeared.
     */
    private var mEmptyIntroduce: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmFragmentLivePlayerIntroduceBinding.bind(this)

        LivePlayerController.liveIntroduceView = this
    }

    override val viewModelType: Int get() {
        return 13
    }

    override fun updateIntroduce(introduce: String) {
        // Views are looked up on every call and reached with ?., so a missing id skips that view
        // instead of failing.
        val emptyLayout = findViewById<LinearLayout>(R.id.noIntroduceLayout)
        val logo = findViewById<ImageView>(R.id.introduceLogo)
        val textLayout = findViewById<ScrollView>(R.id.introduceLayout)
        val noIntroduce = findViewById<TextView>(R.id.noIntroduceTxt)

        // An empty string shows the empty layout with the stored mEmptyIntroduce text and hides
        // the logo and the scrolling text.
        if (introduce.isEmpty()) {
            emptyLayout?.visibility = View.VISIBLE
            logo?.visibility = View.GONE
            textLayout?.visibility = View.GONE
            noIntroduce?.text = mEmptyIntroduce
        } else {
            val introduceTxt = findViewById<TextView>(R.id.introduceContent)
            mIntroduce = introduce

            emptyLayout?.visibility = View.GONE
            textLayout?.visibility = View.VISIBLE
            logo?.visibility = View.VISIBLE
            introduceTxt?.text = introduce
        }
    }

    /**
     * The label is also written at once, so the new text appears right away if the empty state is
     * already showing.
     */
    override fun setEmptyIntroduce(emptyIntroduce: String) {
        mEmptyIntroduce = emptyIntroduce
        val noIntroduce = findViewById<TextView>(R.id.noIntroduceTxt)
        noIntroduce?.text = emptyIntroduce
    }

}
