/*
 * Host screen that reads a team id from its launch intent and puts an EvaluableListFragment into
 * the container, passing the id under the same "team_id" key.
 */
package com.sysarix.kuasheng.im.ui.score.ui

import android.os.Bundle

import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R

class EvaluableListActivity : BaseActivity() {
    private var mTid: Long = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluable_list)
        KyStatusBar.setStatusBar(this, false, 0, true)

        parseIntent();

        // Only on first creation, since after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = EvaluableListFragment.newInstance()
            val data = Bundle()
            data.putLong("team_id", mTid)
            fragment.arguments = data;
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainerEvaluable, fragment)
                .commitNow()
        }
    }

    private fun parseIntent() {
        if (intent != null) {
            // Gives -1 when the extra is missing, so the fragment then gets -1 rather than the
            // field's initial 0.
            mTid = intent.getLongExtra("team_id", -1)
        }
    }
}
