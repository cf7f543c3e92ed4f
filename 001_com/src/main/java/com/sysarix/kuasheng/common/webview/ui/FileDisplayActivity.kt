/*
 * Shows a local document inside the activity. display() starts it with a "path" extra. onCreate
 * checks the path and passes it to the TBS reader view held by FileReaderView, then sets up the
 * toolbar. The reader opens the file only when preOpen accepts the type derived from the path; a
 * failure shows a toast but leaves the activity open. Any options-menu selection finishes the
 * activity, and onDestroy stops the reader.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.webivew.R
import com.umeng.analytics.autotrack.ClickTracker

class FileDisplayActivity : BaseActivity() {
    private var mTitleToolBar: Toolbar? = null
    private var mDocumentReaderView: FileReaderView? = null

    companion object {
        /**
         * Starts the activity from the global context rather than from an activity, which is why
         * FLAG_ACTIVITY_NEW_TASK is added; a null path is still sent and makes onCreate finish
         * straight away.
         */
        fun display(path: String?) {
            val intent = Intent(AppGlobals.get(), FileDisplayActivity::class.java)
            intent.putExtra("path", path)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.get().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Without extras there is nothing to show, so the activity closes before any layout is
        // set.
        if (intent == null || intent.extras == null) {
            finish()
            return
        }

        // Extras were checked non-null above; a missing or null "path" becomes empty and finishes
        // in the empty check.
        val path = intent.getStringExtra("path") ?: ""
        if (TextUtils.isEmpty(path)) {
            finish()
            return
        }

        setContentView(R.layout.activity_file_display)
        window.setFormat(android.graphics.PixelFormat.TRANSLUCENT)

        val readerView = findViewById(R.id.documentReaderView) as FileReaderView
        mDocumentReaderView = readerView
        if (!TextUtils.isEmpty(path)) {
            try {
                val bundle = Bundle()
                bundle.putString("filePath", path)
                // TBS 阅读器需要的临时目录
                val externalFilesDir = AppGlobals.get().getExternalFilesDir("tbs_display")
                // getExternalFilesDir returns null when external storage is unavailable, and then
                // tempPath is stored as null.
                bundle.putString("tempPath", externalFilesDir?.absolutePath)
                // preOpen is asked whether the reader supports the type that
                // FileReaderView.getFileType derives from the path; openFile runs, with the bundle
                // holding filePath and tempPath, only when it does.
                if (readerView.mTbsReaderView!!.preOpen(FileReaderView.getFileType(path), false)) {
                    readerView.mTbsReaderView!!.openFile(bundle)
                } else {
                    Toast.makeText(readerView.mContext, "文件打开失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(readerView.mContext, "文件打开失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(readerView.mContext, "文件路径无效！", Toast.LENGTH_SHORT).show()
        }

        // Title setup runs after the open attempt, so the toolbar is configured even when opening
        // failed.
        initTitle()
    }

    private fun initTitle() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWebviewTitle), 0)
        mTitleToolBar = findViewById(R.id.title_tool_bar) as Toolbar
        initToolBar()
    }

    private fun initToolBar() {
        setSupportActionBar(mTitleToolBar)
        // Depends on setSupportActionBar just above, which makes supportActionBar non-null for the
        // !!; the toolbar's own title text is hidden.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val color = ContextCompat.getColor(this, R.color.colorWebviewFileDisplay)

        // 顶部more按钮
        val overflowDrawable = ContextCompat.getDrawable(this, R.drawable.icon_websdk_actionbar_more)
        mTitleToolBar!!.overflowIcon = overflowDrawable
    }

    /**
     * Every menu item finishes the activity first; the default handling and click tracking then
     * still run and their result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleFinish()
        val ret = super.onOptionsItemSelected(item)
        ClickTracker.trackMenuItem(this, item)
        return ret
    }

    override fun handleFinish() {
        supportFinishAfterTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader after the base teardown; the ?. chain skips this when onCreate finished
        // before the reader view was found.
        mDocumentReaderView?.mTbsReaderView?.onStop()
    }
}
