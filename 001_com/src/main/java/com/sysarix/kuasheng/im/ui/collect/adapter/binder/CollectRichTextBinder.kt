/*
 * Binds a collected rich-text entry to a list row. The entry's JSON content supplies two things: a
 * "rich_text" string, shown with emoji converted and the first search-key match tinted, and an
 * "images" array, shown as one, two or three thumbnails. onBindContentViewHolder stores the item
 * and the extracted text in binder fields before calling dealSpannedText, which calls dealSearch,
 * and dealRichImageList, because those methods read the fields rather than taking them as
 * arguments. The ViewHolder inflates the image stub once and hides every image group. Each bind
 * hides them all again before showing the ones the current item needs, since rows are reused.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectTextBinding
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeRichTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.im.ui.collect.listenner.RicheTextImageClickListener
import com.sysarix.kuasheng.im.utils.regular
import com.umeng.analytics.autotrack.ClickTracker

import java.util.Locale

/**
 * One binder serves every row, so msgText and collectTypeTextItem always describe the most recent
 * bind and are only read during that bind call.
 */
class CollectRichTextBinder(context: Context, itemClickListener: CollectItemClickListener) : CollectBaseBinder<CollectTypeRichTextItem, CollectRichTextBinder.ViewHolder>(context, itemClickListener) {
    private val TAG = "CollectTextBinder"
    /**
     * Null when the item has no content; empty when parsing fails or the field is missing.
     * dealSpannedText hides the text view in both cases.
     */
    private var msgText: String? = null
    private var collectTypeTextItem: CollectTypeRichTextItem? = null

    /**
     * Holds the text view and the image containers from the inflated stub, which dealRichImageList
     * shows or hides on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBinding: ItemBinderCollectTextBinding = ItemBinderCollectTextBinding.bind(itemView)
         var tvContent: TextView = mBinding.tvContent
        var richImageViewSingle: ImageView? = null
        var richImageViewSingleParent: View? = null

        var richImageViewListParent2: View? =null
        var richImageViewListParent10: View? =null
        var richImageViewLine1Parent: View? =null
        var richImageViewLine2Parent: View? =null
        var richImageViewLine3Parent: View? =null
        var richImageViewLine4Parent: View? =null
        init {
            initViews(itemView)
        }
        /**
         * A ViewStub can be inflated only once, which holds because this runs from init, once per
         * holder. dealRichImageList dereferences these views with !!, so the stub layout must
         * contain every id looked up here.
         */
        private fun initViews(itemView: View){
            val richImgViewStub = itemView.findViewById<ViewStub>(R.id.rich_img_view_stub)
            val stubView = richImgViewStub.inflate()
            richImageViewSingle = stubView.findViewById(R.id.richImageViewSingle)
            richImageViewSingleParent = stubView.findViewById(R.id.richImageViewSingleParent)

            richImageViewListParent2 = stubView.findViewById(R.id.richImageViewListRoot2)
            richImageViewListParent10 = stubView.findViewById(R.id.richImageViewListRoot10)
            richImageViewLine1Parent = stubView.findViewById(R.id.richImageViewLine1Parent)
            richImageViewLine2Parent = stubView.findViewById(R.id.richImageViewLine2Parent)
            richImageViewLine3Parent = stubView.findViewById(R.id.richImageViewLine3Parent)
            richImageViewLine4Parent = stubView.findViewById(R.id.richImageViewLine4Parent)

            // Everything starts hidden so that a freshly created row shows no images until
            // dealRichImageList decides which group applies.
            richImageViewSingle?.visibility = View.GONE
            richImageViewSingleParent?.visibility = View.GONE

            richImageViewListParent2?.visibility = View.GONE
            richImageViewListParent10?.visibility = View.GONE
            richImageViewLine1Parent?.visibility = View.GONE
            richImageViewLine2Parent?.visibility = View.GONE
            richImageViewLine3Parent?.visibility = View.GONE
            richImageViewLine4Parent?.visibility = View.GONE



        }
    }

    override fun onCreateContentViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_binder_collect_text, parent, false)
        return ViewHolder(view)
    }

    /**
     * Assigns collectTypeTextItem first because dealSearch and dealRichImageList read it rather
     * than the item parameter.
     */
    override fun onBindContentViewHolder(holder: ViewHolder, baseHolder: CollectBaseViewHolder<ViewHolder>, item: CollectTypeRichTextItem) {
        collectTypeTextItem = item
        if (item.content != null) {
            // Any parse failure is swallowed and yields an empty string, so malformed content
            // hides the text instead of crashing the list.
            msgText = try {
                val json = item.content.toJsonObj()
                json?.optString("rich_text")?:""
            } catch (ignore: Throwable) {
                ""
            }
            dealSpannedText(holder)
            dealRichImageList(holder)
            // The click and long-click listeners are set only in the non-null branch. Each
            // forwards the item to clickListener when one exists. A click is also reported to
            // ClickTracker, and a long click returns true, so the event is consumed.
            holder.tvContent.setOnClickListener { v ->
                if (clickListener != null) {
                    clickListener?.onClick(item, v)
                }
                ClickTracker.trackViewOnClick(v)
            }
            holder.tvContent.setOnLongClickListener { view ->
                if (clickListener != null) {
                    clickListener?.onLongClick(item, view)
                }
                true
            }
        } else {
            // Null content still runs both helpers, so the text and all image groups left over
            // from the row's previous item are hidden.
            msgText = null
            dealSpannedText(holder)
            dealRichImageList(holder)
        }
    }

    /**
     * Shows the emoji-converted and highlighted text when msgText is non-empty; otherwise the text
     * view is set to GONE.
     */
    private fun dealSpannedText(viewHolder: ViewHolder) {
        val textView = viewHolder.tvContent

        if (!TextUtils.isEmpty(msgText)) {
            textView.movementMethod = CustomMovement()
            KyLog.i("TextMessageProvider", "bindContentView time:" + System.currentTimeMillis() + ",msg.content:" + msgText, false)
            // regular() is applied to the raw text before MoonUtil replaces emoji codes with
            // bottom-aligned image spans, so the highlight offsets are computed on the converted
            // string.
            val spannedString = MoonUtil.identifyFaceExpression(context, textView, msgText!!.regular(), ImageSpan.ALIGN_BOTTOM)
            //处理关键词高亮
            val ss = dealSearch(spannedString)
            textView.text = ss
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Tints only the first case-insensitive match of the item's search key and returns the same
     * spannable it was given.
     */
    private fun dealSearch(ssb: SpannableString): SpannableString {
        val text = ssb.toString().lowercase(Locale.getDefault())
        // start is null when there is no item or no search key, and -1 when the key does not occur
        // in the text.
        val start = collectTypeTextItem?.searchKey?.lowercase(Locale.getDefault())?.let { text.indexOf(it) }
        // Needed because indexOf("") returns 0, which would otherwise pass the start != null test
        // and add a zero-length span at the start of the text.
        val searchKeyIsEmpty = collectTypeTextItem?.searchKey!=null &&  collectTypeTextItem?.searchKey?.isEmpty()?:false
        if (start == -1 || searchKeyIsEmpty) {

        } else if (start != null) {
            // Example: text "Hello World" with key "wor" lowercases to a match at 6, so characters
            // 6 to 9 ("Wor") are tinted.
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#6760ef")), start, start + collectTypeTextItem!!.searchKey!!.length, 0)
        }
        return ssb
    }

    private fun dealRichImageList(viewHolder: ViewHolder) {
        val richImageViewLine1Parent = viewHolder.richImageViewLine1Parent
        val richImageViewLine2Parent = viewHolder.richImageViewLine2Parent
        val richImageViewLine3Parent = viewHolder.richImageViewLine3Parent
        val richImageViewLine4Parent = viewHolder.richImageViewLine4Parent
        val richImageViewSingleParent = viewHolder.richImageViewSingleParent
        val richImageViewSingle = viewHolder.richImageViewSingle

        val richImageViewListParent2 = viewHolder.richImageViewListParent2
        val richImageViewListParent10 = viewHolder.richImageViewListParent10

        // Rows are recycled, so every image group is hidden first; otherwise images from a
        // previously bound item could remain visible.
        richImageViewLine1Parent!!.visibility = View.GONE
        richImageViewLine2Parent!!.visibility = View.GONE
        richImageViewLine3Parent!!.visibility = View.GONE
        richImageViewLine4Parent!!.visibility = View.GONE
        richImageViewSingleParent!!.visibility = View.GONE
        richImageViewSingle!!.visibility = View.GONE
        richImageViewListParent2!!.visibility = View.GONE
        richImageViewListParent10!!.visibility = View.GONE

        val context = viewHolder.tvContent.context
        // Reads the "images" field as a JSON array of RichTextImageItem. Any exception from
        // parsing yields null, which leaves every image group hidden.
        val richImageList:List<RichTextImageItem>? = try {
            val json = collectTypeTextItem?.content.toJsonObj()
            val imagesListStr = json?.optString("images")
            if (imagesListStr != null) {
                GsonUtils.fromJson<List<RichTextImageItem>>(imagesListStr,object : TypeToken<List<RichTextImageItem>>(){}.type)
            } else {
                null
            }
        } catch (ignore: Throwable) {
            null
        }

        if(richImageList == null){
            return
        }

        // An empty list falls through to the else branch, fails the size > 2 check and shows
        // nothing.
        when (richImageList.size) {
            1 -> {
                richImageViewSingleParent?.visibility = View.VISIBLE
                richImageViewSingle?.visibility = View.VISIBLE
                val richImageBean = richImageList[0]
                Glide.with(context).load(richImageBean.thumbUrl).into(richImageViewSingle!!)
                // The listener receives the whole list and the tapped index, so the image viewer
                // it opens can start at that picture.
                richImageViewSingle.setOnClickListener(RicheTextImageClickListener(context, collectTypeTextItem?.collectModel,richImageList,0))
            }
            2 -> {
                richImageViewListParent2?.visibility = View.VISIBLE
                val imageViews = arrayOf(
                    richImageViewListParent2?.findViewById<ImageView>(R.id.doubleRichImageView1),
                    richImageViewListParent2?.findViewById<ImageView>(R.id.doubleRichImageView2)
                )

                // Exactly two images here, so the loop fills both views of the two-image
                // container.
                for (i in 0 until richImageList.size) {
                    val imageView = imageViews[i]
                    imageView?.visibility = View.VISIBLE
                    val richImageBean = richImageList[i]
                    Glide.with(context).load(richImageBean.thumbUrl).into(imageView!!)
                    imageView.setOnClickListener(RicheTextImageClickListener(context, collectTypeTextItem?.collectModel,richImageList,i))
                }
            }
            else -> {
                // Three or more images show only the first row of three thumbnails. Example: with
                // five images, indices 0 to 2 are loaded, and tapping the second view passes index
                // 1 along with the full five-item list.
                if(richImageList.size > 2) {
                    richImageViewListParent10?.visibility = View.VISIBLE
                    richImageViewLine1Parent?.visibility = View.VISIBLE
                    val imageViews = arrayOf(
                        richImageViewListParent10?.findViewById<ImageView>(R.id.richImageView1),
                        richImageViewListParent10?.findViewById<ImageView>(R.id.richImageView2),
                        richImageViewListParent10?.findViewById<ImageView>(R.id.richImageView3)
                    )
                    val maxCount = 3
                    for (i in 0 until maxCount) {
                        val imageView = imageViews[i]
                        // The list has at least three entries in this branch, so all three
                        // thumbnail views are filled.
                        if(i < richImageList.size){
                            imageView?.visibility = View.VISIBLE
                            val richImageBean = richImageList[i]
                            Glide.with(context).load(richImageBean.thumbUrl).into(imageView!!)
                            imageView.setOnClickListener(RicheTextImageClickListener(context, collectTypeTextItem?.collectModel,richImageList,i))
                        }else{
                            imageView?.visibility = View.GONE
                            imageView?.setOnClickListener(null)
                            imageView?.setOnLongClickListener(null)
                        }
                    }
                }
            }
        }
    }
}
