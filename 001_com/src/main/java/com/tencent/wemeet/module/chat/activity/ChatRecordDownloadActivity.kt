/*
 * Reads the "chat_record_extra" parcelable, which arrives as either a Variant or a Bundle, and
 * turns it into a Variant.Map. It then sets up the ChatDownloadView: the back icon finishes the
 * activity. When data is present, the view's header is shown and the map is passed to the view.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity

class ChatRecordDownloadActivity: BaseActivity() {

    /**
     * Null when the intent has no "chat_record_extra".
     */
    private var mRecordDownloadData: Variant.Map? = null

    override fun getLayoutId(): Int =
        R.layout.wm_activity_chat_record_download

    /**
     * A Variant gives its map directly, which keeps entry order; a Bundle is converted with
     * toVariant; a missing extra yields null.
     */
    private fun getFileInfoItemSafety(intent: Intent?): Variant.Map? {
        // 有序传参 Variant
        // extend unordered Bundle
        return when (val extra = intent?.getParcelableExtra<Parcelable>("chat_record_extra")) {
            is Variant -> {
                extra.asMap()
            }
            else -> {
                (extra as Bundle?)?.toVariant()
            }
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        mRecordDownloadData = getFileInfoItemSafety(intent)

        // The layout must contain chatRecordDownload and, inside it, ivBack, or these lookups
        // fail.
        val view = findViewById<ChatDownloadView>(R.id.chatRecordDownload)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // Without data the header keeps its layout default and the view gets no extra.
        mRecordDownloadData?.also {
            view.setHeaderVisibility(View.VISIBLE)
            view.setVariantExtra(it)
        }
    }
}
