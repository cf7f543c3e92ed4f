/*
 * Shows one saved text message: the model passed in the arguments Bundle becomes a text item,
 * whose content is rendered with clickable links, and any images listed under an "images" key in
 * that content are shown as thumbnails below it. When the view is created, initArgs reads the
 * model, then load sets up the text, initViews inflates and hides the image containers, and
 * dealRichImageList reveals only the layout that fits the image count. The views fetched in
 * initViews must be set before dealRichImageList runs, because that method dereferences them with
 * !!. Each thumbnail opens through a click listener that gets the full image list and its own
 * index.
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
import com.google.gson.reflect.TypeToken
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
import com.sysarix.kuasheng.im.ui.collect.adapter.attach.TextAttach
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.ui.collect.listenner.RicheTextImageClickListener
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.utils.setSpand

/**
 * 文本消息
 */
class TextFragment : BaseFragment() {
    private val TAG = "TextFragment123"
    /**
     * Holds the inflated layout; its root is what onCreateView returns.
     */
    private var mBinding: FragmentCollectTextBinding? = null

    /**
     * Click handler for file tags; whatever the tag text, extra or id, the lambda always returns
     * true.
     */
    var mOnClickFileTagListener: OnClickFileTagListener = OnClickFileTagListener { view, text, extra, id ->
        //todo 处理点击事件
        TextUtils.isEmpty(text)
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCollectTextBinding.inflate(inflater, container, false)
        // initArgs must run before load, because load builds its text item from collectModel.
        initArgs()
        load()
        return mBinding?.root
    }

    private var collectModel: CollectModel? = null
    private var attach: TextAttach? = null
    fun initArgs() {
        val args = arguments
        if (args != null) {
            // Reads the model under the same "data" key that newInstance writes; if no arguments
            // were set, collectModel stays null.
            collectModel = args.getSerializable("data") as CollectModel?
        }
    }

    private var bodyTextView: TextView? = null
    private var msgText: String? = null
    fun load() {
        // The item's content is both the text shown and, in dealRichImageList, the source parsed
        // for the "images" list.
        val item = CollectTypeTextItem(collectModel)
        msgText = item.content
        KyLog.d(TAG, "collectModel = ${JSON.toJSONString(collectModel)}",true)
        KyLog.d(TAG, "attach = ${JSON.toJSONString(attach)}",true)

        bodyTextView = mBinding?.content
        bodyTextView?.setVisibility(View.VISIBLE)
        mBinding?.gif?.setVisibility(View.GONE)
        // A long press copies the text the view is showing, not the raw content string, and shows
        // a toast; any exception while copying is swallowed, and returning true marks the long
        // press as handled.
        bodyTextView?.setOnLongClickListener(View.OnLongClickListener { v: View? ->
            try {
                ClipboardUtil.clipboardCopyText(activity, bodyTextView?.text)
                ToastUtil.showWarn("已复制到剪切板")
            } catch (ignored: Exception) {
            }
            true
        })


        // Inflates and hides the image containers; this must come before dealRichImageList, which
        // calls !! on those fields.
        initViews()
        // The movement method is set so that link spans added by setSpand respond to taps; a null
        // msgText is rendered as an empty string.
        bodyTextView?.setMovementMethod(LinkMovementClickMethod())
        bodyTextView?.let { it.setSpand(msgText ?: "") }

        dealRichImageList(item)
    }

    private var richImageViewSingle: ImageView? = null
    private var richImageViewListParent2: View? = null
    private var richImageViewListParent10: View? = null
    private var richImageViewLine1Parent: View? = null
    private var richImageViewLine2Parent: View? = null
    private var richImageViewLine3Parent: View? = null
    private var richImageViewLine4Parent: View? = null


    private fun initViews() {
        // Inflating the ViewStub swaps it for the image layout; the returned root is searched for
        // every container.
        val inflate = mBinding?.richImgViewStub?.inflate()
        richImageViewSingle = inflate?.findViewById(R.id.richImageViewSingle)
        richImageViewListParent2 = inflate?.findViewById(R.id.richImageViewListRoot2)
        richImageViewListParent10 = inflate?.findViewById(R.id.richImageViewListRoot10)
        richImageViewLine1Parent = inflate?.findViewById(R.id.richImageViewLine1Parent)
        richImageViewLine2Parent = inflate?.findViewById(R.id.richImageViewLine2Parent)
        richImageViewLine3Parent = inflate?.findViewById(R.id.richImageViewLine3Parent)
        richImageViewLine4Parent = inflate?.findViewById(R.id.richImageViewLine4Parent)
        
        // Every container starts hidden, so a message without images shows none of them.
        richImageViewSingle?.setVisibility(View.GONE)
        richImageViewListParent2?.setVisibility(View.GONE)
        richImageViewListParent10?.setVisibility(View.GONE)
        richImageViewLine1Parent?.setVisibility(View.GONE)
        richImageViewLine2Parent?.setVisibility(View.GONE)
        richImageViewLine3Parent?.setVisibility(View.GONE)
        richImageViewLine4Parent?.setVisibility(View.GONE)
    }

    /**
     * [news, collect] 富文本中的图片列表
     *
     * @param body
     */
    private fun dealRichImageList(body: CollectTypeTextItem?) {
        // All containers are hidden again so that only the layout chosen below becomes visible.
        richImageViewLine1Parent!!.setVisibility(View.GONE)
        richImageViewLine2Parent!!.setVisibility(View.GONE)
        richImageViewLine3Parent!!.setVisibility(View.GONE)
        richImageViewLine4Parent!!.setVisibility(View.GONE)
        richImageViewSingle!!.setVisibility(View.GONE)
        richImageViewListParent2!!.setVisibility(View.GONE)
        richImageViewListParent10!!.setVisibility(View.GONE)
        val textView = bodyTextView
        val context = textView!!.context

        // A null body, content that is not a JSON object, or an "images" value Gson cannot parse
        // all throw inside runCatching and give null; so does a missing key, which gives null
        // directly. In every such case the method returns, leaving all containers hidden and the
        // padding unchanged.
        val imageItems = runCatching {
            val optString = CommonHelper.toJsonObj(body!!.content)?.optString("images")
            if (null != optString) {
                GsonUtils.fromJson<List<RichTextImageItem>>(optString, object : TypeToken<List<RichTextImageItem>>() {}.type)
            } else null
        }.getOrNull()?:return

        val size = imageItems.size
        // With images, the bottom padding is removed so the thumbnails sit right under the text;
        // an empty list instead gets an 11dp bottom padding and no images.
        if (size > 0) {
            textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, 0)
        } else {
            textView.setPadding(
                textView.paddingLeft, textView.paddingTop, textView.paddingRight,
                UIUtil.dip2px(context, 11.0)
            )
        }
        // One image uses the single large view; its listener gets the list and index 0.
        if (size == 1) {
            richImageViewSingle!!.setVisibility(View.VISIBLE)
            val model = imageItems[0]
            Glide.with(context)
                .load(model.thumbUrl)
                .into(richImageViewSingle!!)
            richImageViewSingle!!.setOnClickListener(
                RicheTextImageClickListener(
                    context,
                    collectModel,imageItems, 0
                )
            )
        } else if (size == 2) {
            // Two images use the two-cell container; the loop fills exactly both cells.
            richImageViewListParent2!!.setVisibility(View.VISIBLE)
            val imageView = arrayOf<ImageView>(
                richImageViewListParent2!!.findViewById(
                    R.id.doubleRichImageView1
                ),
                richImageViewListParent2!!.findViewById(
                    R.id.doubleRichImageView2
                )
            )
            for (i in 0 until size) {
                val thumbImageView = imageView[i]
                thumbImageView.setVisibility(View.VISIBLE)
                val model = imageItems[i]
                Glide.with(context)
                    .load(model.thumbUrl)
                    .into(thumbImageView)

                thumbImageView.setOnClickListener(
                    RicheTextImageClickListener(
                        context,
                        collectModel,imageItems, i
                    )
                )
            }
        } else if (size > 2) {
            // Three or more images use the ten-cell grid, whose first row is always shown.
            richImageViewListParent10!!.setVisibility(View.VISIBLE)
            richImageViewLine1Parent!!.setVisibility(View.VISIBLE)
            val imageView = arrayOf<ImageView>(
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView1
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView2
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView3
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView4
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView5
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView6
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView7
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView8
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView9
                ),
                richImageViewListParent10!!.findViewById(
                    R.id.richImageView10
                )
            )
            // Rows are added at counts above 3, 6 and 9. For example, 5 images show rows 1 and 2,
            // and 10 images show all four rows.
            if (size > 3) {
                richImageViewLine2Parent!!.setVisibility(View.VISIBLE)
            }
            if (size > 6) {
                richImageViewLine3Parent!!.setVisibility(View.VISIBLE)
            }
            if (size > 9) {
                richImageViewLine4Parent!!.setVisibility(View.VISIBLE)
            }
            // Walks all ten cells even when there are fewer images, so cells left from an earlier
            // layout are cleared. For example, with 4 images, cells 0 to 3 load thumbnails and
            // cells 4 to 9 are hidden. With more than ten images, only the first ten get a cell,
            // but every listener still receives the whole list.
            for (i in 0..9) {
                val thumbImageView = imageView[i]
                if (i < size) {
                    thumbImageView.setVisibility(View.VISIBLE)
                    val model = imageItems[i]
                    Glide.with(context)
                        .load(model.thumbUrl)
                        .into(thumbImageView)
                    thumbImageView.setOnClickListener(
                        RicheTextImageClickListener(
                            context,
                            collectModel,imageItems, i
                        )
                    )
                } else {
                    // Unused cells are hidden and lose their click and long-click handlers, so a
                    // hidden cell cannot react.
                    thumbImageView.setVisibility(View.GONE)
                    thumbImageView.setOnClickListener(null)
                    thumbImageView.setOnLongClickListener(null)
                }
            }
        }
    }

    companion object {
        /**
         * Stores the model under the "data" key that initArgs reads back when the view is created.
         */
        fun newInstance(data: CollectModel?): TextFragment {
            val args = Bundle()
            args.putSerializable("data", data)
            val fragment = TextFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
