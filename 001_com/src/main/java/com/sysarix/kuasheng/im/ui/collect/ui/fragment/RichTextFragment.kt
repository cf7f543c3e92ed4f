/*
 * Shows one saved rich-text collection entry: its text in a TextView and up to ten image
 * thumbnails below it. newInstance stores the CollectModel in the arguments, and onCreateView
 * reads it back through initArgs before load renders anything. load takes the "rich_text" field
 * from the entry's JSON content, sets up long-press copying and inflates the image stub through
 * initViews. dealRichImageList then parses the "images" field and picks a single, double or grid
 * layout by count. The order initArgs, initViews, dealRichImageList must hold, since each step
 * reads fields the previous one fills.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.UIUtil
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickFileTagListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCollectTextBinding
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeRichTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.ui.collect.listenner.RicheTextImageClickListener
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.utils.setSpand

class RichTextFragment : BaseFragment() {

    private val TAG = "TextFragment123"

    private var mBinding: FragmentCollectTextBinding? = null

    companion object {
        /**
         * The model is stored under the key "data", which is the key initArgs reads back; a null
         * model is accepted and simply stored as null.
         */
        fun newInstance(data: CollectModel?): RichTextFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            val f = RichTextFragment()
            f.arguments = bundle
            return f
        }
    }

    private var msgContent: String? = null

    private var msgText: String? = null

    private var bodyTextView: TextView? = null

    /**
     * Reports every file-tag click as handled by returning true, whether or not the url is empty,
     * and takes no other action.
     */
    var mOnClickFileTagListener: OnClickFileTagListener =
        object : OnClickFileTagListener {
            override fun onClick(view: View?, url: String?, fileName: String?, fileSize: Long): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return true
                }
                return true
            }
        }

    private var collectModel: CollectModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCollectTextBinding.inflate(inflater, container, false)

        // Must run before load, because load builds its rich-text item from collectModel.
        initArgs()

        load()

        return mBinding?.run {
            root
        }
    }

    fun initArgs() {
        arguments?.run {
            // If no arguments were set, collectModel keeps its null default.
            collectModel = getSerializable("data") as CollectModel?
        }
    }

    fun load() {
        val collectTypeRichText = CollectTypeRichTextItem(collectModel)
        msgContent = collectTypeRichText.content

        // A parse failure, a null result or a missing key all end in an empty string, so the body
        // shows no text instead of throwing.
        msgText = kotlin.runCatching {
            CommonHelper.toJsonObj(msgContent)?.optString("rich_text") ?: ""
        }.getOrNull() ?: ""

        KyLog.d(TAG, "collectModel = " + JSON.toJSONString(collectModel), true)
        KyLog.d(TAG, "msgContent = " + JSON.toJSONString(msgContent), true)

        bodyTextView = mBinding?.content

        bodyTextView?.run {
            this.visibility = View.VISIBLE
        }

        mBinding?.run {
            gif.visibility = View.GONE
        }

        // A long press copies the whole displayed text; returning true consumes the press. An
        // exception from the copy is caught and silently dropped, so the toast is skipped.
        bodyTextView?.setOnLongClickListener {
            try {
                ClipboardUtil.clipboardCopyText(activity, bodyTextView?.text)
                ToastUtil.showWarn("已复制到剪切板")
            } catch (e: Exception) {
            }
            true
        }
        // A ViewStub can only be inflated once, so initViews has to run exactly once per binding,
        // and before dealRichImageList, which uses the views it looks up.
        initViews()

        // Lets the clickable spans that setSpand builds react to taps.
        bodyTextView?.setMovementMethod(LinkMovementClickMethod())

        bodyTextView?.setSpand(msgText ?: "")

        dealRichImageList(collectTypeRichText)
    }

    /**
     * Row containers of the ten-image grid; dealRichImageList shows row 1 for more than two images
     * and opens rows 2, 3 and 4 once the count exceeds 3, 6 and 9.
     */
    private var richImageViewLine1Parent: View? = null
    private var richImageViewLine2Parent: View? = null
    private var richImageViewLine3Parent: View? = null
    private var richImageViewLine4Parent: View? = null

    /**
     * Three layouts, only one shown at a time: a lone ImageView for one image, a container for
     * exactly two, and a container for three or more.
     */
    private var richImageViewSingle: ImageView? = null
    private var richImageViewListParent2: View? = null
    private var richImageViewListParent10: View? = null

    /**
     * Every view starts hidden, so only the layout that dealRichImageList picks for the image
     * count becomes visible.
     */
    private fun initViews() {
        val richImgView = mBinding?.richImgViewStub?.inflate()
        richImageViewSingle = richImgView?.findViewById(R.id.richImageViewSingle)
        richImageViewListParent2 = richImgView?.findViewById(R.id.richImageViewListRoot2)
        richImageViewListParent10 = richImgView?.findViewById(R.id.richImageViewListRoot10)
        richImageViewLine1Parent = richImgView?.findViewById(R.id.richImageViewLine1Parent)
        richImageViewLine2Parent = richImgView?.findViewById(R.id.richImageViewLine2Parent)
        richImageViewLine3Parent = richImgView?.findViewById(R.id.richImageViewLine3Parent)
        richImageViewLine4Parent = richImgView?.findViewById(R.id.richImageViewLine4Parent)

        richImageViewSingle?.visibility = View.GONE
        richImageViewListParent2?.visibility = View.GONE
        richImageViewListParent10?.visibility = View.GONE
        richImageViewLine1Parent?.visibility = View.GONE
        richImageViewLine2Parent?.visibility = View.GONE
        richImageViewLine3Parent?.visibility = View.GONE
        richImageViewLine4Parent?.visibility = View.GONE
    }

    /**
     * All containers are hidden again first, so what ends up visible depends only on the current
     * image list.
     */
    private fun dealRichImageList(item: CollectTypeRichTextItem) {
        richImageViewLine1Parent!!.visibility = View.GONE
        richImageViewLine2Parent!!.visibility = View.GONE
        richImageViewLine3Parent!!.visibility = View.GONE
        richImageViewLine4Parent!!.visibility = View.GONE

        richImageViewSingle!!.visibility = View.GONE
        richImageViewListParent2!!.visibility = View.GONE
        richImageViewListParent10!!.visibility = View.GONE
        val context = bodyTextView!!.context

        // "images" is read as a string holding a JSON array and parsed with the type token. Any
        // exception yields null, and the early return then leaves every image view hidden and the
        // padding unchanged.
        val list: List<RichTextImageItem?>? = kotlin.runCatching {
            val json = CommonHelper.toJsonObj(item.content)
                ?.optString("images")
            if (json != null) {
                GsonUtils.fromJson<List<RichTextImageItem?>?>(
                    json,
                    RichTextImageListType().type
                )
            } else {
                null
            }
        }.getOrNull()
        if (list == null) {
            return
        }
        val size = list.size
        // With at least one image, the bottom padding drops to 0 so the images sit right under the
        // text. An empty list keeps all images hidden and sets the bottom padding to 11 dp
        // instead.
        if (size > 0) {
            val bodyTextView = bodyTextView!!
            bodyTextView.setPadding(
                bodyTextView.paddingLeft,
                bodyTextView!!.paddingTop,
                bodyTextView.paddingRight,
                0
            )
        } else {
            val bodyTextView = bodyTextView!!
            bodyTextView.setPadding(
                bodyTextView.paddingLeft,
                bodyTextView!!.paddingTop,
                bodyTextView.paddingRight,
                UIUtil.dip2px(context, 11.0)
            )
        }


        // The layout is chosen by count: 1 uses the single view, 2 the pair and 3 or more the
        // grid. A size of 0 matches no branch.
        if (size == 1) {
            richImageViewSingle!!.visibility = View.VISIBLE

            // Entries are typed as nullable, but every entry that is shown must be non-null here,
            // or !! throws.
            val richTextImageItem = list[0]!!
            val builder = Glide.with(context).load(richTextImageItem.thumbUrl)
            builder.into(
                richImageViewSingle!!
            )

            // Each click listener gets the whole list along with the index of its own image, here
            // 0.
            richImageViewSingle!!.setOnClickListener(
                RicheTextImageClickListener(
                    context,
                    collectModel,
                    list,
                    0
                )
            )
        } else if (size == 2) {
            richImageViewListParent2!!.visibility = View.VISIBLE

            val imageViews = arrayOf(
                richImageViewListParent2!!.findViewById<ImageView>(R.id.doubleRichImageView1),
                richImageViewListParent2!!.findViewById<ImageView>(R.id.doubleRichImageView2)
            )

            // The pair's two slots line up with list indexes 0 and 1.
            for (i in 0..<size) {
                val imageView = imageViews[i]
                imageView.visibility = View.VISIBLE
                val richTextImageItem = list[i]!!
                Glide.with(context).load(richTextImageItem.thumbUrl).into(imageView)

                imageView.setOnClickListener(
                    RicheTextImageClickListener(
                        context,
                        collectModel,
                        list,
                        i
                    )
                )
            }
        } else if (size > 2) {
            richImageViewListParent10!!.visibility = View.VISIBLE

            richImageViewLine1Parent!!.visibility = View.VISIBLE

            val imageViews = arrayOf(
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView1),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView2),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView3),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView4),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView5),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView6),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView7),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView8),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView9),
                richImageViewListParent10!!.findViewById<ImageView>(R.id.richImageView10)
            )

            // Example: with size 7, rows 1 to 3 are shown because 7 > 3 and 7 > 6, while row 4
            // stays hidden because 7 ≤ 9.
            if (size > 3) {
                richImageViewLine2Parent!!.visibility = View.VISIBLE
            }
            if (size > 6) {
                richImageViewLine3Parent!!.visibility = View.VISIBLE
            }
            if (size > 9) {
                richImageViewLine4Parent!!.visibility = View.VISIBLE
            }

            // The loop always covers all ten slots. Slots at or beyond size are hidden and lose
            // their listeners. With more than ten images, only the first ten are shown, but each
            // listener still gets the full list.
            for (i in 0..<10) {
                val imageView = imageViews[i]

                if (i < size) {
                    imageView.visibility = View.VISIBLE

                    val richTextImageItem = list[i]!!
                    Glide.with(context).load(richTextImageItem.thumbUrl).into(imageView)

                    imageView.setOnClickListener(
                        RicheTextImageClickListener(
                            context,
                            collectModel,
                            list,
                            i
                        )
                    )
                } else {
                    imageView.visibility = View.GONE
                    imageView.setOnClickListener(null)
                    imageView.setOnLongClickListener(null)
                }
            }
        }
    }
}
