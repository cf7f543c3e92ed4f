/*
 * Builds a dialog with rows named bluetooth, headset, earphone and speaker, all from one inflated
 * layout whose binding lasts as long as the dialog. The view is inflated and bound while the
 * fields initialize, then attached in the init block, so any setter can use binding right after
 * construction. Callers set up each row with its own setter. The setter sets the row's label,
 * shows its selection image only when that row is selected, and sends taps on both label and image
 * to the caller's listener. Dismissing by tapping the content area and hiding the default bottom
 * buttons both happen only when the caller asks for them.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmDialogWemeetSelectDeviceBinding
import com.umeng.analytics.autotrack.ClickTracker

class SpeakerSelectDialog constructor(ctx: Context, themeResId: Int) :
    CustomDialog(ctx, themeResId) {

    /**
     * Inflated with a null parent, so the root's layout params come from the window once
     * setContentView(view) attaches it.
     */
    private val view: View = View.inflate(
        ctx,
        R.layout.wm_dialog_wemeet_select_device,
        null
    )

    /**
     * Declared before the init block, so Kotlin initializes it first and the init block can
     * already use it.
     */
    private val binding: WmDialogWemeetSelectDeviceBinding =
        WmDialogWemeetSelectDeviceBinding.bind(view)

    /**
     * Colour resource id returned to the base class for the dialog background.
     */
    override fun getBackgroundColorId(): Int {
        return R.color.wm_dialog_gaussian_blur_background
    }

    init {
        setContentView(view)
        // Lets the description text scroll inside its own bounds when it is longer than its view.
        binding.dialogContentPackageUpdateInclude.tvFeatureDescription.movementMethod =
            ScrollingMovementMethod.getInstance()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Hides the base title whenever content is replaced by a layout id; scrolling is then set
        // again on the bound description view.
        tvDialogTitle?.visibility = View.GONE
        binding.dialogContentPackageUpdateInclude.tvFeatureDescription.movementMethod =
            ScrollingMovementMethod.getInstance()
    }

    // Dismisses when the content area is tapped instead of delegating to the platform behaviour.
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Content frame of the dialog window; if it is null, no listener is added or removed.
        val outside = findViewById<View>(android.R.id.content)
        // Passing false removes any click listener set by an earlier true call, so outside taps
        // stop dismissing.
        if (cancel && outside != null) {
            // The dialog is dismissed first, and the tap is reported to the tracker afterwards.
            outside.setOnClickListener {
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
        } else if (outside != null) {
            outside.setOnClickListener(null)
        }
    }

    /**
     * Safe calls skip any bottom view that the base class left null.
     */
    fun setNoBottomButton() {
        llDialogBottom?.visibility = View.GONE
        btnNegative?.visibility = View.GONE
        btnPositive?.visibility = View.GONE
    }

    /**
     * Sets only the labels; visibility, selection images and click listeners keep their current
     * state.
     */
    fun setDeviceText(blueToothText: String, headsetText: String, speakerText: String) {
        binding.txtBlueTooth.text = blueToothText
        binding.txtHeadset.text = headsetText
        binding.txtSpeaker.text = speakerText
    }

    fun setBluetooth(
        text: String,
        select: Boolean,
        listener: DialogInterface.OnClickListener
    ) {
        binding.txtBlueTooth.text = text
        // INVISIBLE rather than GONE keeps the image's space, so the row layout is the same
        // whether or not it is selected.
        if (select) {
            binding.imgBluetooth.visibility = View.VISIBLE
        } else {
            binding.imgBluetooth.visibility = View.INVISIBLE
        }
        // Label and image share one handler, and the listener always gets this dialog and which =
        // 0, so callers tell rows apart by passing a separate listener for each row.
        binding.txtBlueTooth.setOnClickListener {
            listener.onClick(this, 0)
            ClickTracker.trackViewOnClick(it)
        }
        binding.imgBluetooth.setOnClickListener {
            listener.onClick(this, 0)
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun setHeadset(
        text: String,
        select: Boolean,
        listener: DialogInterface.OnClickListener
    ) {
        // An empty label hides the whole headset row, e.g. setHeadset("", true, l) shows nothing
        // and adds no listener; listeners set by earlier calls stay on the hidden views.
        if (text.isEmpty()) {
            binding.headSet.visibility = View.GONE
            binding.txtHeadset.visibility = View.GONE
            binding.imgHeadset.visibility = View.GONE
        } else {
            binding.headSet.visibility = View.VISIBLE
            binding.txtHeadset.visibility = View.VISIBLE
            binding.txtHeadset.text = text
            if (select) {
                binding.imgHeadset.visibility = View.VISIBLE
            } else {
                binding.imgHeadset.visibility = View.INVISIBLE
            }
            binding.txtHeadset.setOnClickListener {
                listener.onClick(this, 0)
                ClickTracker.trackViewOnClick(it)
            }
            binding.imgHeadset.setOnClickListener {
                listener.onClick(this, 0)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * Works like setHeadset for the earphone row: empty text hides it, otherwise it shows its
     * label, selection image and listeners.
     */
    fun setEarphone(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        if (text.isEmpty()) {
            binding.earPhone.visibility = View.GONE
            binding.txtEarPhone.visibility = View.GONE
            binding.imgEarPhone.visibility = View.GONE
        } else {
            binding.earPhone.visibility = View.VISIBLE
            binding.txtEarPhone.visibility = View.VISIBLE
            binding.txtEarPhone.text = text
            if (select) {
                binding.imgEarPhone.visibility = View.VISIBLE
            } else {
                binding.imgEarPhone.visibility = View.INVISIBLE
            }
            binding.txtEarPhone.setOnClickListener {
                listener.onClick(this, 0)
                ClickTracker.trackViewOnClick(it)
            }
            binding.imgEarPhone.setOnClickListener {
                listener.onClick(this, 0)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * Like setBluetooth, this never hides the speaker row, even when the text is empty.
     */
    fun setSpeaker(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        binding.txtSpeaker.text = text
        if (select) {
            binding.imgSpeaker.visibility = View.VISIBLE
        } else {
            binding.imgSpeaker.visibility = View.INVISIBLE
        }
        binding.txtSpeaker.setOnClickListener {
            listener.onClick(this, 0)
            ClickTracker.trackViewOnClick(it)
        }
        binding.imgSpeaker.setOnClickListener {
            listener.onClick(this, 0)
            ClickTracker.trackViewOnClick(it)
        }
    }
}
