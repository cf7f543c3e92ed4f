/*
 * Opens a full-screen file preview by carrying the file's name, url, local path and size from
 * launch extras into a FilePreviewFragment. start packs the extras, onCreate reads them back
 * through parseIntent and copies them into the fragment's arguments under the same keys, which the
 * fragment then reads. The keys must match in all three places.
 */
package com.sysarix.kuasheng.im.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R

class FilePreviewActivity : BaseActivity() {

    /**
     * Filled only by parseIntent, which must run before the fragment arguments are built.
     */
    private var name: String? = null
    private var url: String? = null
    private var filePath: String? = null
    private var fileSize = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_preview)

        parseIntent()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it with its saved arguments, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = FilePreviewFragment.newInstance()
            val bundle = Bundle().apply {
                putString("name", name)
                putString("url", url)
                putString("filePath", filePath)
                putLong("fileSize", fileSize)
            }
            fragment.arguments = bundle
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    private fun parseIntent() {
        name = intent.getStringExtra("name")
        url = intent.getStringExtra("url")
        filePath = intent.getStringExtra("filePath")
        // Falls back to -1 when the size extra is missing.
        fileSize = intent.getLongExtra("fileSize", -1)
    }

    companion object {
        fun start(context: Context?, name: String?, url: String?, filePath: String?, fileSize: Long?) {
            // Builds the intent on the application context, so a null caller context still yields
            // an intent, but nothing is started.
            val intent = Intent(AppGlobals.get(), FilePreviewActivity::class.java)
            intent.putExtra("name", name)
                .putExtra("url", url)
                .putExtra("filePath", filePath)
                .putExtra("fileSize", fileSize)
            // Needed because the context passed in may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
