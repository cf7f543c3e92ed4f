/*
 * Runs text recognition on one image URL inside the image preview screen and shows the recognized
 * paragraphs in an OCRFragment. ocr binds to the activity's preview layout, starts the scanning
 * animation through startOcr, then sends the request. The success callback groups detections into
 * ordered text blocks, stores them in mOCRList and adds the fragment into ocrContainer. Scan state
 * is shared through mCloseScan and stopRunnable: startOcr schedules a ten-second stop, and stopOcr
 * cancels it and marks the scan closed. stopOcr is reached from the close button, the timeout or a
 * shown result, and recoverImageToFullScreen later removes the fragment and restores the preview
 * panels.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ky.android.photo.databinding.ActivityImagePreviewBinding
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.utils.getBinding
import com.sysarix.kuasheng.func.ocr.activity.OCRFragment
import com.sysarix.kuasheng.func.ocr.net.requestOCR
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener
import com.sysarix.kuasheng.func.ocr.net.res.AdvancedInfo
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse
import com.sysarix.kuasheng.im.R
import java.util.TreeMap

class OCR2Helper {
    /**
     * Set only once a non-empty result is shown; recoverImageToFullScreen dereferences it with !!,
     * so it must not be called before that point.
     */
    var mOCRFragment: OCRFragment? = null
    /**
     * Holds the text blocks from the latest response, one string per paragraph, in ascending key
     * order.
     */
    private val mOCRList = ArrayList<String>()
    lateinit var binding: ActivityImagePreviewBinding
    /**
     * False while a scan is running and true once stopOcr runs, which makes a late response be
     * discarded.
     */
    private var mCloseScan = false
    companion object {
        private const val TAG = "OCRHelper"
    }

    fun ocr(activity: FragmentActivity, url:String){
        KyLog.et(TAG, "showFuckingBottomDialog: $url")
        // binding must be assigned before startOcr runs and before stopRunnable can fire, since
        // both read it.
        binding = CommonHelper.getRootView(activity).getBinding(ActivityImagePreviewBinding::class.java)
        binding.closeScan.setOnClickListener {
            stopOcr(binding)
            CommonHelper.visible(binding.userCustomLayout)
        }
        // The transaction is opened here but only committed inside onSuccess, when there is text
        // to show.
        val transaction = activity.supportFragmentManager.beginTransaction()
        mOCRList.forEach {
            KyLog.et(TAG, "onSuccess: " + it)
        }
        //横条一直移动
        startOcr(binding)

        requestOCR(
            activity,
            url,
            true,
            object : OnResponseListener<OCRResponse> {
                override fun onSuccess(ocrResponse: OCRResponse) {
                    try {
                        val o = ocrResponse.Response
                        KyLog.et(TAG, "onSuccess: o $o");
                        // Sorted by key, so paragraphs come out in ascending number order: keys
                        // arriving as 2, 0, 1 yield blocks 0, 1, 2.
                        val mmap: MutableMap<Int, String> = TreeMap(object : Comparator<Int?> {
                            override fun compare(o1: Int?, o2: Int?): Int {
                                return (o1!! - o2!!)
                            }
                        })
                        val textList = o?.let {
                            // Because let is inline, this return leaves onSuccess itself, so
                            // mOCRList and the scanning views are left untouched.
                            val textDetections = it.TextDetections ?: return
                            if (!ListUtil.listEmpty(textDetections)) {
                                for (textDetection in textDetections) {
                                    var advancedInfo = textDetection.AdvancedInfo
                                    var p = GsonUtils.fromJson(
                                        advancedInfo,
                                        AdvancedInfo::class.java
                                    )
                                    // Detections that share a ParagNo are joined with single
                                    // spaces, in arrival order.
                                    if (p?.Parag != null) {
                                        val key = p.Parag.ParagNo
                                        var value = mmap[key]
                                        val string: String =
                                            if (TextUtils.isEmpty(value)) textDetection.DetectedText else value + " " + textDetection.DetectedText
                                        mmap[key] = string
                                    } else {
                                        // Without paragraph info the current map size is the key.
                                        // With keys {0, 1} the text gets new key 2, but with only
                                        // key {1} the size is 1, so the text is appended to block
                                        // 1.
                                        val key = mmap.size
                                        var value = mmap[key]
                                        mmap[key] =
                                            if (value == null) textDetection.DetectedText else value + " " + textDetection.DetectedText
                                    }
                                }
                            }
                            val value: MutableCollection<String> = mmap.values
                            ArrayList<String>(value)
                        }
                        //检测用户取消
                        mOCRList.clear()
                        if(!ListUtil.listEmpty(textList)){
                            mOCRList.addAll(textList!!)
                        }
                        // If the user pressed close or the timeout ran before the reply arrived,
                        // the result is dropped here.
                        if (mCloseScan) {
                            stopOcr(binding)
                            return
                        }
                        if (mOCRList.isEmpty()) {
                            // Runs the same stop as the timeout, which also shows userCustomLayout
                            // again; nothing runs if the root view has no handler.
                            binding.root.handler?.post(stopRunnable)
                            ToastUtil.showWarn("未识别到有效文字")
                            return
                        }

                        CommonHelper.gone(binding.bottomPanel)
                        CommonHelper.visible(binding.ocrContainer)
                        mOCRFragment = OCRFragment.newInstance(mOCRList)
                        transaction.add(R.id.ocrContainer, mOCRFragment!!)
                        transaction.commitNowAllowingStateLoss()
                        // setData and the close callback are applied 200 ms after the commit,
                        // reading the field again at that time.
                        CommonHelper.launchOnMain(200) {
                            val mOCRFragment = mOCRFragment
                            if (mOCRFragment != null) {
                                KyLog.et(TAG, "onSuccess: feragment is attach ${mOCRFragment.isAdded} ${mOCRList.toString()}");
                                mOCRFragment.setData(mOCRList)
                                mOCRFragment.setCallback(object : OCRFragment.Callback {
                                    override fun onClose() {
                                        recoverImageToFullScreen(activity, binding)
                                    }
                                })
                            }
                        }
                        // Cancels the pending timeout and hides the scanning views now that
                        // results are shown.
                        stopOcr(binding)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only shows the message; the scanning views stay until close is pressed or the
                // timeout fires.
                override fun onFailure(code: Int, message: String?) {
                    if(message!=null){
                        ToastUtil.showWarn(message)
                    }
                }
            }
        )
    }

    /**
     * Reverses what onSuccess did to the layout: it removes the fragment and shows the preview
     * panels again.
     */
    internal fun recoverImageToFullScreen(activity: FragmentActivity, binding: ActivityImagePreviewBinding) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(mOCRFragment!!)
        transaction.commitNowAllowingStateLoss()
        CommonHelper.visible(binding.userCustomLayout)
        CommonHelper.gone(binding.ocrContainer)

        CommonHelper.visible(binding.bottomPanel)
    }
    /**
     * Posted with a ten-second delay by startOcr and removed by stopOcr, so it only runs for a
     * scan left open that long.
     */
    private val stopRunnable = Runnable {
            stopOcr(binding)
            CommonHelper.visible(binding.userCustomLayout)
    }
    private fun startOcr(binding:ActivityImagePreviewBinding) {
        mCloseScan = false
        KyLog.et(TAG, "startOcr: $binding")
        CommonHelper.gone(binding.userCustomLayout)
        binding.viewFinderView.setPosition(0)
        CommonHelper.visible(binding.viewFinderView)
        CommonHelper.visible(binding.closeScan)
        // The timeout is scheduled only if the root view has a handler.
        binding.root.handler?.postDelayed(stopRunnable, 10000L)
    }

    private fun stopOcr(binding: ActivityImagePreviewBinding) {
        binding.root.handler?.removeCallbacks(stopRunnable)
        mCloseScan = true
        CommonHelper.gone(binding.viewFinderView)
        CommonHelper.gone(binding.closeScan)
    }


}
