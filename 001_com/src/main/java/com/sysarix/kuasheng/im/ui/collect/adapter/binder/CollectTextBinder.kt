/*
 * Shows one saved text entry in a RecyclerView list, with emoji rendering, a highlighted search
 * match and up to three attached image thumbnails. onCreateContentViewHolder inflates the row, and
 * the ViewHolder caches the image views once. On each bind, onBindContentViewHolder stores the
 * item and its text in binder fields, then runs dealText, then dealSpannedText, then dealSearch
 * and dealRichImageList. Those later steps read the stored fields, so the fields must be set
 * before dealText is called. The text view forwards taps and long presses to the shared
 * CollectItemClickListener.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectTextBinding
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.im.ui.collect.listenner.RicheTextImageClickListener
import com.sysarix.kuasheng.im.utils.regular
import com.umeng.analytics.autotrack.ClickTracker

import java.util.Locale

/**
 * 收藏文本
 */
class CollectTextBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeTextItem, CollectTextBinder.ViewHolder>(
        context,
        itemClickListener
    ) {
    /**
     * Binder-level state shared by all rows: each bind overwrites it, so it only describes the row
     * currently being bound.
     */
    private var msgText: String? = null
    private val TAG = "CollectTextBinder"
    private var collectTypeTextItem: CollectTypeTextItem? = null

    override fun onCreateContentViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_binder_collect_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder, baseHolder: CollectBaseViewHolder<ViewHolder>, item: CollectTypeTextItem
    ) {
        // Must be stored before dealText, because dealSearch and dealRichImageList read the item
        // through this field rather than taking it as a parameter.
        collectTypeTextItem = item
        // When content is null, the text, images and click listeners of a recycled holder are
        // cleared.
        if (item.getContent() != null) {
            this.msgText = item.getContent()
            dealText(holder)
            holder.tvContent.setOnClickListener { v ->
                if (clickListener != null) {
                    clickListener?.onClick(item, v)
                }
                // The analytics click is recorded on each tap, even when no listener is set.
                ClickTracker.trackViewOnClick(v)
            }
            holder.tvContent.setOnLongClickListener { v ->
                if (clickListener != null) {
                    clickListener?.onLongClick(item, v)
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same gesture.
                true
            }
        } else {
            this.msgText = null
            holder.tvContent.setOnClickListener(null)
            holder.tvContent.setOnLongClickListener(null)
            dealText(holder)
        }
    }

    private fun dealText(viewHolder: ViewHolder) {
        // Empty text clears the text and hides the images, so a recycled holder shows nothing
        // from its previous item.
        if (TextUtils.isEmpty(msgText)) {
            viewHolder.tvContent.text = ""
            dealRichImageList(viewHolder)
            return
        }
        val bodyTextView = viewHolder.tvContent
        bodyTextView.movementMethod = CustomMovement()
        KyLog.i(
            "TextMessageProvider", "bindContentView time:" +
                    System.currentTimeMillis() + ",msg.content:" + msgText, false
        )
        dealSpannedText(viewHolder, bodyTextView)
    }

    private fun dealSpannedText(viewHolder: ViewHolder, bodyTextView: TextView) {
        // msgText is non-empty here because dealText returns early otherwise, so the !! cannot
        // throw.
        val face =
            MoonUtil.identifyFaceExpression(context, bodyTextView, msgText!!.regular(), 0)
        dealSearch(face)
        viewHolder.tvContent.text = face
        dealRichImageList(viewHolder)
    }

    /**
     * 给搜索的key设置颜色
     * 搜索key为空或不存在时不设置
     * @param ssb
     * @return SpannableString
     */
    private fun dealSearch(ssb: SpannableString): SpannableString {
        // Matching ignores case, since both the key and the displayed text are lowercased with the
        // default locale. For example, with text "Hello World" and key "WORLD" the index is 6 and
        // the span covers 6 to 11. A null item or key leaves index null, so no span is set.
        val index = collectTypeTextItem?.searchKey?.lowercase(Locale.getDefault())?.let {
            ssb.toString().lowercase(Locale.getDefault()).indexOf(it)
        }
        // An empty key is excluded on purpose: indexOf("") returns 0, which would otherwise pass
        // the -1 check.
        val searchKeyEmpty = collectTypeTextItem != null && collectTypeTextItem?.searchKey?.isEmpty() == true
        if (!searchKeyEmpty && index != null && index != -1) {
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#6760ef")),
                index,
                index + collectTypeTextItem!!.searchKey.length,
                0
            )
        }
        return ssb
    }

    /**
     * 处理图文集合
     * @param viewHolder
     */
    private fun dealRichImageList(viewHolder: ViewHolder) {
        val line1 = viewHolder.richImageViewLine1Parent
        val line2 = viewHolder.richImageViewLine2Parent
        val line3 = viewHolder.richImageViewLine3Parent
        val line4 = viewHolder.richImageViewLine4Parent
        val singleParent = viewHolder.richImageViewSingleParent
        val singleImage = viewHolder.richImageViewSingle
        val listParent2 = viewHolder.richImageViewListParent2
        val listParent10 = viewHolder.richImageViewListParent10
        // Everything is hidden first so a recycled holder keeps no images from its previous item;
        // only the layout matching the current image count is shown again below.
        line1!!.visibility = View.GONE
        line2!!.visibility = View.GONE
        line3!!.visibility = View.GONE
        line4!!.visibility = View.GONE
        singleParent!!.visibility = View.GONE
        singleImage!!.visibility = View.GONE
        listParent2!!.visibility = View.GONE
        listParent10!!.visibility = View.GONE
        val context = viewHolder.tvContent.context
        // The images come from the "images" field inside the item's JSON content. A parse error,
        // content that is not JSON, or a missing field ends binding here with all image views
        // hidden.
        val richTextImageList = runCatching {
            CommonHelper.toJsonObj(collectTypeTextItem?.content)?.optString("images")?.let { test ->
                GsonUtils.fromJson<List<RichTextImageItem>>(test, object : TypeToken<List<RichTextImageItem>>() {}.type)
            }
        }.getOrNull() ?: return
        // An empty list matches no branch, so no image container is shown.
        val count = richTextImageList.size
        if (count == 1) {
            //单个图片
            singleParent.visibility = View.VISIBLE
            singleImage!!.visibility = View.VISIBLE
            val richTextImageItem = richTextImageList[0]
            Glide.with(context).load(richTextImageItem.thumbUrl).into(singleImage)
            //点击
            singleImage.setOnClickListener(
                RicheTextImageClickListener(
                    context,
                    collectTypeTextItem?.collectModel, richTextImageList, 0
                )
            )
        } else if (count == 2) {
            // 两个大图
            listParent2!!.visibility = View.VISIBLE
            val imageViewList = arrayOf<ImageView>(
                listParent2.findViewById<ImageView>(R.id.doubleRichImageView1),
                listParent2.findViewById<ImageView>(
                    R.id.doubleRichImageView2
                )
            )
            for (i in 0 until count) {
                val image = imageViewList[i]
                image.visibility = View.VISIBLE
                val richTextImageItem = richTextImageList[i]
                Glide.with(context).load(richTextImageItem.thumbUrl).into(image)
                //点击
                image.setOnClickListener(
                    RicheTextImageClickListener(
                        context,
                        collectTypeTextItem?.collectModel, richTextImageList, i
                    )
                )
            }
        } else if (count > 2) {
            //大于两个的显示为三个一行
            listParent10!!.visibility = View.VISIBLE
            //第一排设置为显示
            line1.visibility = View.VISIBLE
            // The first row has only three slots, so images beyond the third are not displayed.
            // Each listener still receives the whole list and its own index; for example, with
            // five images the third view passes index 2.
            val imageViewList: Array<ImageView?> = arrayOfNulls(3)
            imageViewList[0] = listParent10.findViewById(R.id.richImageView1)
            imageViewList[1] = listParent10.findViewById(R.id.richImageView2)
            imageViewList[2] = listParent10.findViewById(R.id.richImageView3)

            //只需要前三个
            var i = 0
            while (i < 3) {
                var image = imageViewList[i]
                if (i < count) {
                    image!!.visibility = View.VISIBLE
                    val richTextImageItem = richTextImageList[i]
                    Glide.with(context).load(richTextImageItem.thumbUrl).into(image)
                    //点击
                    image.setOnClickListener(
                        RicheTextImageClickListener(
                            context,
                            collectTypeTextItem?.collectModel, richTextImageList, i
                        )
                    )
                } else {
                    image!!.visibility = View.GONE
                    image.setOnClickListener(null)
                    image.setOnLongClickListener(null)
                }
                i++
            }
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvContent: TextView

        /**
         * 单图
         */
        var richImageViewSingle: ImageView? = null
        private var mBinding: ItemBinderCollectTextBinding

        /**
         * 单图
         */
        var richImageViewSingleParent: View? = null

        /**
         * 双图
         */
        var richImageViewListParent2: View? = null

        /**
         * 多图
         */
        var richImageViewListParent10: View? = null
        var richImageViewLine1Parent: View? = null
        var richImageViewLine2Parent: View? = null
        var richImageViewLine3Parent: View? = null
        var richImageViewLine4Parent: View? = null

        init {
            mBinding = ItemBinderCollectTextBinding.bind(itemView)
            tvContent = mBinding.tvContent
            initViews(itemView)
        }

        private fun initViews(view: View) {
            // The stub is inflated once per holder, and later binds only toggle the cached views.
            // A ViewStub leaves the hierarchy after inflate, so it could not be looked up and
            // inflated again.
            val inflate =
                view.findViewById<ViewStub>(R.id.rich_img_view_stub).inflate()
            richImageViewSingle =
                inflate.findViewById<ImageView>(R.id.richImageViewSingle)
            richImageViewSingleParent = inflate.findViewById<View>(R.id.richImageViewSingleParent)
            //图文集合
            richImageViewListParent2 = inflate.findViewById<View>(R.id.richImageViewListRoot2)
            richImageViewListParent10 = inflate.findViewById<View>(R.id.richImageViewListRoot10)
            richImageViewLine1Parent = inflate.findViewById<View>(R.id.richImageViewLine1Parent)
            richImageViewLine2Parent = inflate.findViewById<View>(R.id.richImageViewLine2Parent)
            richImageViewLine3Parent = inflate.findViewById<View>(R.id.richImageViewLine3Parent)
            richImageViewLine4Parent = inflate.findViewById<View>(R.id.richImageViewLine4Parent)
            // All image containers start hidden until dealRichImageList decides which ones to
            // show.
            richImageViewSingle?.visibility = View.GONE
            richImageViewSingleParent?.visibility = View.GONE
            //图文集合
            richImageViewListParent2?.visibility = View.GONE
            richImageViewListParent10?.visibility = View.GONE
            richImageViewLine1Parent?.visibility = View.GONE
            richImageViewLine2Parent?.visibility = View.GONE
            richImageViewLine3Parent?.visibility = View.GONE
            richImageViewLine4Parent?.visibility = View.GONE
        }
    }
}
