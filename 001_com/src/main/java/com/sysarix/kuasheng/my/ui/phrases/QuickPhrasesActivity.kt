/*
 * Hosts a single QuickPhrasesFragment in R.id.container. It creates the fragment on first launch
 * and finds it again after recreation. Activity results are passed on to that fragment, and
 * finishing always reports RESULT_OK with a left-to-right exit animation.
 */
package com.sysarix.kuasheng.my.ui.phrases

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityQuickPhrasesBinding

class QuickPhrasesActivity : BaseActivity() {

    private var _binding: ActivityQuickPhrasesBinding? = null
    /**
     * Created when savedInstanceState is null, and looked up from the fragment manager after
     * recreation.
     */
    private lateinit var workStatusSettingFragment: QuickPhrasesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityQuickPhrasesBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        if (savedInstanceState == null) {
            workStatusSettingFragment = QuickPhrasesFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, workStatusSettingFragment)
                .commitNow()
        } else {
            workStatusSettingFragment =
                supportFragmentManager.findFragmentById(R.id.container) as QuickPhrasesFragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends every result on to the hosted fragment; the field must already be set by onCreate
        // or this throws.
        workStatusSettingFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun finish() {
        // Set before super.finish() so that the caller receives RESULT_OK every time this screen
        // closes.
        setResult(Activity.RESULT_OK)
        super.finish()
        // An enter animation of 0 means none; only the closing slide is played.
        overridePendingTransition(0, R.anim.pop_out_left_to_right)
    }

}
