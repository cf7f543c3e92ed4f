/*
 * Runs text recognition on a chat image in the gallery screen and shows the recognized paragraphs
 * in an overlay fragment. ocr reads the image URL from the message, shows the scanning viewfinder
 * through startOcr, and sends the request. On success, the callback groups detected text by
 * paragraph into mOCRList and adds OCRFragment to ocrContainer. stopOcr, the close button and
 * stopRunnable end scanning, and mCloseScan records that the scan ended, so a late response is
 * stored but not shown. recoverImageToFullScreen removes the fragment and needs mOCRFragment set
 * by an earlier successful ocr.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.rootView
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.utils.getBinding
import com.sysarix.kuasheng.func.ocr.activity.OCRFragment
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener
import com.sysarix.kuasheng.func.ocr.net.requestOCR
import com.sysarix.kuasheng.func.ocr.net.res.AdvancedInfo
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse
import com.sysarix.kuasheng.func.ocr.net.res.TextDetection
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityImageGalleryBinding
import com.sysarix.kuasheng.im.utils.getImageBean
import com.umeng.analytics.autotrack.ClickTracker
import java.util.TreeMap

class OCRHelper {
    
    companion object {
        private const val TAG = "OCRHelper"
    }
    
    /**
     * Holds the latest recognized paragraphs; each successful response clears and refills it, and
     * the same list is handed to the fragment.
     */
    val mOCRList = ArrayList<String>()
    var mOCRFragment: OCRFragment? = null
    /**
     * startOcr sets this to false and stopOcr sets it to true; the success callback reads it to
     * decide whether results are still wanted.
     */
    private var mCloseScan: Boolean = false
    
    /**
     * Assigned in ocr; stopRunnable, startOcr and stopOcr all read it, so ocr must run before any
     * of them fire.
     */
    lateinit var binding: ActivityImageGalleryBinding
    
    fun ocr(activity: FragmentActivity, message: Message) {
        val content: String = message.content
        val imageBean = getImageBean(content)
        val url = imageBean.url
        
        KyLog.et(TAG, "showFuckingBottomDialog: $url")
        
        binding = activity.rootView.getBinding(ActivityImageGalleryBinding::class.java)
        
        // Ends scanning by hand and brings back the custom layout that startOcr hid.
        binding.closeScan.setOnClickListener { view ->
            stopOcr(binding)
            binding.userCustomLayout.visible()
            ClickTracker.trackViewOnClick(view)
        }
        val fm = activity.supportFragmentManager
        // The transaction is created here but is only committed inside the success callback, after
        // the response arrives.
        val transaction = fm.beginTransaction()
        for (s in mOCRList) {
            KyLog.et(TAG, "onSuccess: $s")
        }
        // The scanning UI is shown before the request so progress is visible, and this also arms
        // the timeout.
        startOcr(binding)
        
        requestOCR(
            activity, url, true, object : OnResponseListener<OCRResponse> {
                override fun onSuccess(res: OCRResponse) {
                    try {
                        val response = res.Response
                        KyLog.et(TAG, "onSuccess: o $response")
                        // Detected text grouped by paragraph number, in ascending order
                        val map = TreeMap<Int, String> { o1, o2 -> o1 - o2 }
                        var result: List<String>? = null
                        if (response != null) {
                            val textDetections: List<TextDetection>? = response.TextDetections
                            // A response without TextDetections returns early, leaving mOCRList
                            // and the scanning UI unchanged until the timeout or the close button.
                            if (textDetections == null) return
                            if (!ListUtil.listEmpty(textDetections)) {
                                for (textDetection in textDetections) {
                                    val advancedInfo = GsonUtils.fromJson(
                                        textDetection.AdvancedInfo,
                                        AdvancedInfo::class.java
                                    )
                                    // A detection without paragraph info goes under key map.size:
                                    // with an empty map it lands at key 0, and with one entry the
                                    // next lands at key 1. Its text is appended after a space only
                                    // when that key already holds text. A detection with paragraph
                                    // info is appended to its ParagNo entry, so two words of
                                    // paragraph 2 become "a b".
                                    if (advancedInfo == null || advancedInfo.Parag == null) {
                                        map[map.size] =
                                            if (map[map.size] == null) textDetection.DetectedText else map[map.size] + " " + textDetection.DetectedText
                                    } else map[advancedInfo.Parag.ParagNo] =
                                        if (TextUtils.isEmpty(map[advancedInfo.Parag.ParagNo])) textDetection.DetectedText else map[advancedInfo.Parag.ParagNo] + " " + textDetection.DetectedText
                                }
                            }
                            // The list follows the map's key order, so paragraphs come out by
                            // number.
                            result = ArrayList(map.size)
                            for ((_, value) in map) {
                                result.add(value)
                            }
                        }
                        mOCRList.clear()
                        if (!ListUtil.listEmpty(result)) {
                            mOCRList.addAll(result!!)
                        }
                        // If scanning was stopped by the close button or the timeout before the
                        // response arrived, the results are kept but nothing is shown.
                        if (mCloseScan) {
                            stopOcr(binding)
                            return
                        }
                        
                        if (mOCRList.isEmpty()){
                            // Posts stopRunnable instead of calling stopOcr, so userCustomLayout
                            // is also made visible again.
                            binding.root.handler?.post(stopRunnable)
                            ToastUtil.showWarn("未识别到有效文字")
                            return
                        }
                        binding.ocrContainer.visible()
                        mOCRFragment = OCRFragment.newInstance(mOCRList)

                        transaction.add(R.id.ocrContainer, mOCRFragment!!)
                        // Committing now means the fragment is already added when the later block
                        // calls setData.
                        transaction.commitNowAllowingStateLoss()
                        // Data and the close callback are set in the block passed to launchOnMain;
                        // onClose removes the fragment through recoverImageToFullScreen.
                        launchOnMain(200){
                            mOCRFragment?.apply {
                                KyLog.et(TAG, "onSuccess: feragment is attach ${this.isAdded} $mOCRList")
                                setData(mOCRList)
                                setCallback(object : OCRFragment.Callback {
                                    override fun onClose() {
                                        recoverImageToFullScreen(activity, binding)
                                    }
                                })
                            }
                        }
                        // Cancels the pending timeout so it cannot bring back userCustomLayout
                        // over the shown results.
                        stopOcr(binding)
                        
                    } catch (e: Exception) {
                        // Any exception while parsing or showing results only prints the stack
                        // trace, and the scanning UI stays until the timeout or the close button.
                        e.printStackTrace()
                    }
                }
                
                // Shows the message only when it is non-null; the scanning UI is left for the
                // timeout or the close button to end.
                override fun onFailure(code: Int, msg: String?) {
                    if (msg != null) {
                        ToastUtil.showWarn(msg)
                    }
                }
            })
    }
    
    fun recoverImageToFullScreen(activity: FragmentActivity, binding: ActivityImageGalleryBinding) {
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        // Requires mOCRFragment to be non-null; the !! throws NullPointerException otherwise.
        transaction.remove(mOCRFragment!!)
        transaction.commitNowAllowingStateLoss()
        binding.userCustomLayout.visible()
        binding.ocrContainer.gone()
    }

    private fun startOcr(binding: ActivityImageGalleryBinding) {
        mCloseScan = false
        KyLog.et(TAG, "startOcr: $binding")
        binding.userCustomLayout.gone()
        // The viewfinder is reset to position 0 on every start.
        binding.viewFinderView.setPosition(0)
        binding.viewFinderView.visible()
        binding.closeScan.visible()
        // Stop scanning automatically if no result arrives within 10 seconds
        binding.root.handler?.postDelayed(stopRunnable, 10000)
    }
    
    private fun stopOcr(binding: ActivityImageGalleryBinding) {
        // Removing the pending runnable first keeps the timeout from firing after an explicit
        // stop.
        binding.root.handler?.removeCallbacks(stopRunnable)
        mCloseScan = true
        binding.viewFinderView.gone()
        binding.closeScan.gone()
    }
    
    /**
     * Runs on the 10-second timeout or when posted because no text was recognized; unlike stopOcr
     * alone, it also shows userCustomLayout.
     */
    private val stopRunnable = Runnable {
        stopOcr(binding)
        binding.userCustomLayout.visible()
    }
    


}
