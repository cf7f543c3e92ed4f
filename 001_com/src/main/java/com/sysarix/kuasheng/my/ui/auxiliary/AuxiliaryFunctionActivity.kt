/*
 * Shows the auxiliary-function screen by inflating its layout and placing a new
 * AuxiliaryFunctionFragment into its container.
 */
package com.sysarix.kuasheng.my.ui.auxiliary

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityAuxiliaryFunctionBinding

class AuxiliaryFunctionActivity : BaseActivity() {

    private var _binding: ActivityAuxiliaryFunctionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityAuxiliaryFunctionBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        // Only on a first start: after recreation the fragment manager restores the earlier
        // fragment, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AuxiliaryFunctionFragment.newInstance())
                .commitNow()
        }
    }

}
