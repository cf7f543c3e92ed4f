/*
 * A bottom-sheet guide whose texts come from a Variant map in the fragment arguments. Its two
 * action listeners are handed in by the companion show method. show either re-shows an existing
 * sheet with the same tag and returns false, or it hides the topmost other sheet's dialog, adds a
 * new instance synchronously and returns true. onViewCreated fills the title, description, four
 * subtitles and two buttons from the map, puts a play icon on the video button, and lets the close
 * image and the confirm button dismiss the sheet.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.log.logInfo

class RoomsCastGuideFragment : BottomSheetFragment() {

    /**
     * Read from the arguments on each access. It is null when there are no arguments or no
     * ARG_ITEMS entry, and then onViewCreated leaves the layout's own texts in place.
     */
    private val initItems: Variant.Map?
        get() = arguments?.getParcelable<Variant>(ARG_ITEMS)?.asMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init")
        super.onCreate(savedInstanceState)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot true, inflate returns container itself when container is non-null, not
        // the inflated layout's root.
        return inflater.inflate(R.layout.wm_fragment_rooms_cast_guide, container, true)
    }

    /**
     * Set only through the private setters inside show, before the fragment is added. It is read
     * once in onViewCreated, so a later change does not reach views already bound.
     */
    private var mGuideClickListener: View.OnClickListener? = null

    private var mButtonClickListener: View.OnClickListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.initItems?.apply {
            view.findViewById<TextView>(R.id.titleDes).text = getString("InputRoomsCodeUiDataFields_kStringGuideTitle")
            view.findViewById<TextView>(R.id.tvRoomsGuideDesc).text = getString("InputRoomsCodeUiDataFields_kStringGuideDesc")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleFirst).text =
                getString("InputRoomsCodeUiDataFields_kStringGuideSubTitleFirst")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleSecond).text =
                getString("InputRoomsCodeUiDataFields_kStringGuideSubTitleSecond")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleThird).text =
                getString("InputRoomsCodeUiDataFields_kStringGuideSubTitleThird")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleForth).text =
                getString("InputRoomsCodeUiDataFields_kStringGuideSubTitleForth")
            view.findViewById<Button>(R.id.btnGuideVideo).text = getString("InputRoomsCodeUiDataFields_kStringGuideVideoDesc")
            view.findViewById<Button>(R.id.btvKnow).text = getString("InputRoomsCodeUiDataFields_kStringGuideConfirmButton")
        }
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
        // current bounds, so they must be set. Here they are 56 wide (66 minus 10) by 56 tall,
        // shifted 10 px from the left.
        val drawableLeft = ContextCompat.getDrawable(context!!, com.tencent.wemeet.module.base.R.drawable.wm_ic_play)
        drawableLeft?.apply {
            setBounds(10, 0, 66,56)
        }
        view.findViewById<Button>(R.id.btnGuideVideo).setCompoundDrawables(drawableLeft,null, null,null)
        // Passing a null listener leaves the view without a click handler.
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc).setOnClickListener(mGuideClickListener)
        view.findViewById<Button>(R.id.btnGuideVideo).setOnClickListener(mButtonClickListener)
        // dismissAllowingStateLoss does not throw when the activity's state has already been
        // saved.
        view.findViewById<ImageView>(R.id.ivGuideClose).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<Button>(R.id.btvKnow).setOnClickListener { dismissAllowingStateLoss() }
        super.onViewCreated(view, savedInstanceState)

    }

    private fun setGuideClickListener(itemClickListener: View.OnClickListener) {
        mGuideClickListener = itemClickListener
    }

    private fun setButtonClickListener(itemClickListener: View.OnClickListener) {
        mButtonClickListener = itemClickListener
    }

    interface Host : BaseBottomSheetFragment.Host

    companion object {
        private const val FRAGMENT_TAG = "dialog_cast_guide"
        private const val ARG_ITEMS = "arg_items"

        fun show(
            host: Host,
            items: Variant.Map,
            onGuideClickListener: View.OnClickListener,
            onButtonClickListener: View.OnClickListener
        ): Boolean {

            // The dialog is null when no fragment has FRAGMENT_TAG, when that fragment is not a
            // BaseBottomSheetFragment, or when it has no dialog.
            val dialog =
                (host.castActivity().supportFragmentManager.findFragmentByTag(
                    FRAGMENT_TAG
                ) as? BaseBottomSheetFragment)?.dialog
            // When no earlier instance exists, the most recently added BaseBottomSheetFragment, if
            // it is a BottomSheetFragment, has its dialog hidden rather than dismissed. The new
            // sheet then sits on top while the older fragment stays in the manager.
            return host.castActivity().supportFragmentManager
                .apply {
                    if (dialog != null) {
                        if (!dialog.isShowing) dialog.show()
                        // This return leaves show itself, not just the apply block. The existing
                        // sheet is only shown again, and false tells the caller that nothing new
                        // was added.
                        return false
                    }
                }
                .let { manager: FragmentManager ->
                    manager
                        .fragments
                        .lastOrNull { it is BaseBottomSheetFragment }
                        .let { it as? BottomSheetFragment }
                        ?.dialog?.hide()
                    manager
                }
                .beginTransaction()
                .let { transaction: FragmentTransaction ->
                    val fragment = RoomsCastGuideFragment().apply {
                        // The map goes into the Bundle so that initItems can read it back from the
                        // arguments.
                        arguments = Bundle().apply {
                            putVariant(ARG_ITEMS, items.variant)
                        }
                        setGuideClickListener(onGuideClickListener)
                        setButtonClickListener(onButtonClickListener)
                    }
                    // Committing now runs the add synchronously, so a show call right after finds
                    // this fragment by tag. It also does not throw after the state is saved.
                    transaction.add(fragment, FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                    true
                }
        }
    }
}
