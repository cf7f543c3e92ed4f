/*
 * Hosts the collected-sticker screen by inflating its binding layout and placing a
 * CollectStickerFragment in the container, leaving the screen's behaviour to that fragment.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityCollectStickerBinding

class CollectStickerActivity : BaseActivity() {

    companion object {
        fun jumpCollectPage(context: Context) {
            context.startActivity(Intent(context, CollectStickerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityCollectStickerBinding =
            ActivityCollectStickerBinding.inflate(layoutInflater)
        setContentView(activityCollectStickerBinding.root)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CollectStickerFragment.newInstance())
                .commitNow()
        }
    }


}
