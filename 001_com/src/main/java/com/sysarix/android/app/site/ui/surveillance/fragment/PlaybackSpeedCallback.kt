/*
 * Writes the value picked in a bottom-sheet list to the playback view model, then closes the
 * dialog.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.os.Bundle
import com.sysarix.android.app.site.widget.bottomsheet.BottomSheetBaseDialogFragment

internal class PlaybackSpeedCallback(
    private val fragment: HikVideoPlaybackFragment,
    private val dialog: BottomSheetBaseDialogFragment
) :
    Function1<Bundle, Unit> {

    private val index = intArrayOf(15000, 30000, 60000, 180000, 300000, 600000)

    override fun invoke(arg: Bundle) {

        // A missing index key reads as 0 and writes 15000; index 3 writes 180000.
        fragment.getViewModel?.speedMill?.value = index[arg.getInt("extra_int_index")]
        dialog.dismissAllowingStateLoss()
    }
}
