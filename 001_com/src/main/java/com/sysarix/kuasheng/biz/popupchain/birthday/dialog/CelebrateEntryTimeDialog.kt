/*
 * Shows an anniversary dialog whose artwork, greeting, colors and message are all chosen by the
 * year count, and can render a separate save layout into a bitmap. initView fills two parallel
 * sets of views from mName and mYear: the visible card (fl_image, tv_hi_word, tv_word) and the
 * save layout rlSave (tvSaveTip, tvContent), which uses larger text sizes. initEvent wires the
 * save button and the close button. The save button swaps the visible card for rlSave before
 * rendering it. Years 1 to 20 have their own resources; any other year falls back to the year-1
 * backgrounds, black text and an empty message.
 */
package com.sysarix.kuasheng.biz.popupchain.birthday.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysarix.kuasheng.biz.popupchain.R
import com.sysarix.kuasheng.biz.popupchain.birthday.utils.BitmapUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout

/**
 * BaseDialog is given its layout through initLayout and filled through initView and initEvent; the
 * constructor arguments are kept in the fields declared at the end of the class.
 */
class CelebrateEntryTimeDialog(context: Context, name: String, year: Int, dialogCallback: DialogCallback?) :
    BaseDialog(context) {

    override fun initLayout(): Int {
        return R.layout.dialog_celebrate_entry_time
    }

    override fun initView() {
        val flImage: RoundFrameLayout = findViewById(R.id.fl_image)
        // The year picks one of twenty card backgrounds; for example 7 gives bg_7_year, while 0 or
        // 21 fall to bg_1_year.
        flImage.setBackgroundResource(
            when (mYear) {
                1 -> R.mipmap.bg_1_year
                2 -> R.mipmap.bg_2_year
                3 -> R.mipmap.bg_3_year
                4 -> R.mipmap.bg_4_year
                5 -> R.mipmap.bg_5_year
                6 -> R.mipmap.bg_6_year
                7 -> R.mipmap.bg_7_year
                8 -> R.mipmap.bg_8_year
                9 -> R.mipmap.bg_9_year
                10 -> R.mipmap.bg_10_year
                11 -> R.mipmap.bg_11_year
                12 -> R.mipmap.bg_12_year
                13 -> R.mipmap.bg_13_year
                14 -> R.mipmap.bg_14_year
                15 -> R.mipmap.bg_15_year
                16 -> R.mipmap.bg_16_year
                17 -> R.mipmap.bg_17_year
                18 -> R.mipmap.bg_18_year
                19 -> R.mipmap.bg_19_year
                20 -> R.mipmap.bg_20_year
                else -> R.mipmap.bg_1_year
            }
        )
        val tvHiWord: TextView = findViewById(R.id.tv_hi_word)
        // The greeting line gets a single color, size and style over its whole length: the year's
        // greeting color, 14sp and bold.
        var spannable = SpannableString("Hi，$mName：")
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        tvHiWord.append(spannable)
        tvHiWord.append("\n")
        // Below 20 the year is padded with a space on each side, so 20 and anything larger are not
        // padded, while 0 and negatives are. The fixed prefix is 8 characters and the suffix 6,
        // and every span offset below depends on those counts; for year 5 the text is 8 + 3 + 6 =
        // 17 characters.
        spannable = SpannableString("今天是你在恒远的${if (mYear!! < 20) " $mYear " else "$mYear"}周岁纪念日。")
        // Prefix 0..8 and suffix length-6..length get the greeting color and 14sp, so changing
        // either fixed phrase means changing these offsets too.
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), 0, 8, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), spannable.length - 6, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), 0, 8, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), spannable.length - 6, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        // The number runs from 8 to 8 plus its padded length: for 5 that is 8..11, and for 20 it
        // is 8..10. It gets the fixed accent color and 20sp, and these ranges do not overlap the
        // flank spans.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ff6a00")), 8, 8 + (if (mYear!! < 20) " $mYear ".length else "$mYear".length), SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(20, true), 8, 8 + (if (mYear!! < 20) " $mYear ".length else "$mYear".length), SPAN_INCLUSIVE_INCLUSIVE)
        // Bold covers the whole line, including the number.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        tvHiWord.append(spannable)
        val tvWord: TextView = findViewById(R.id.tv_word)
        // One message per year; outside 1..20 the text is empty, so the spans below cover 0..0.
        spannable = SpannableString(
            when (mYear) {
                1 -> "一元复始，始终如一。“1”代表初心和起点，愿你在智慧物流的星辰大海扬帆起航，一路探索，积极尝试，带着梦想和幸福抵达远方！"
                2 -> "人们总说双喜临门，好事成双，“2”是融合，是协作。又一年砥砺前行，又一年全力以赴，愿你与公司荣辱与共，不负梦想，激流勇进！"
                3 -> "三生万物，初心不移。“3”是新生，是希望。三才之数，天地人和，期待你在吉数之年，厚积薄发，乘风破浪！"
                4 -> "恒远人志在四方。“4”蕴含着包容与广博。四年前，初入职的你意气风发斗志昂扬，渴望着挑战与突破；四年后，愿你依然心怀坚定手持勇气，把目光投向更长远的未来和更广阔的天地！"
                5 -> "五子登科，金玉满堂。“5”是收获，是成长。山一程，雨一程，恒远与你共前行。人生路漫漫，道阻且长，愿你在新的征途，坚定信念，破除万难，你我顶峰相见！"
                6 -> "六六大顺，诸事皆成。“6”代表好运和顺利。在这六年里，你怀抱梦想，跨越已知，披荆斩棘，无往不利。愿你始终充满好奇心，保持内驱力，更美的风景仍在前方！"
                7 -> "回首七载，恒远印象因你而精彩。“7”是光彩，是期待。畅想未来，恒远百年大计，谁主沉浮？愿你执笔点江山，挥斥方遒！"
                8 -> "八方呼应，无限可能。“8”是财富，是向上的无穷可能。入职八年，你在恒远中不断增强自我认知，期待你发掘自身潜力，在无限可能的未知里大放异彩！"
                9 -> "九九归一，征程熠熠。“9”既是丰收也是播种。九年的寒来暑往，时间已将恒远编织进你生命的轨迹。你在流变中寻找确定，于未知中探索光明，你是坚定的开拓者，也是长久的陪伴者。愿你且歌且行，未来可期！"
                10 -> "十年相伴，感恩有你。“10”是圆满，是传承。十年风雨同舟，薪火相传，愿你在下一个十年，延续勇于跨越，追求卓越的精神，与恒远携手共创不凡！"
                11 -> "奇数之年，出其不意。“11”是循环之始，万物更新。愿你历经十一年恒远征程沉淀自我，破茧化蝶，勇攀高峰！"
                12 -> "策马扬鞭，一入恒远十二年。“12”是完美，是奉献。感谢你十二年的辛劳与奉献，瞻望未来，愿你在追梦的路上，不忘初心，继续为恒远梦添砖加瓦，未来可期！"
                13 -> "十而有三，超脱轮转。“13”是创新，是超越。每一次挑战你都一往无前，努力拼搏的你注定不凡。前行之路，愿你依然朝气蓬勃，如日方升，远方更有荣光在！"
                14 -> "忆往昔，峥嵘岁月十四载。“14”是历练，是坚守。看明朝，愿你在奋斗中坚守忠诚，在担当中铸就辉煌！"
                15 -> "奋斗十五年，匠人精神之标杆。“15”是敬业，是专注。路漫漫其修远兮，愿你在恒远未来的征途中，心无旁骛，精益求精，与恒远共卓越！"
                16 -> "十六年全力以赴，十六载初心不负。”16“是奋斗，是博弈。成功的路上不免孤独，愿你在与孤独博弈的征途上勇敢前行，恒远与你同在！"
                17 -> "十七载你工作兢兢业业，我还你星辰大海。“17”是蜕变，是回报。愿你胸怀星辰，勇闯未来！一切都未尘埃落定，万事皆有可能！"
                18 -> "十八载春秋，风雨雕刻了你坚韧的风姿。“18”是沉稳，是自信。愿你依旧意气风发，与恒远共同见证百年荣华！"
                19 -> "回望十九载，天长地久有时尽，恒远与你永相依。“19”是陪伴，是长长久久。愿你与恒远的事业磁场正负相“惜”，款款不离！"
                20 -> "二十年铸恒远人，岁月凝聚恒远魂。“20”是爱你，是唯一。愿时光不语，岁月长存，目之所及，皆你所愿！"
                else -> ""
            }
        )
        // Unlike the greeting, the message uses the separate remarks color, 12sp and normal style.
        spannable.setSpan(ForegroundColorSpan(getRemarksTextColor()), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(12, true), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        // remarks keeps hold of this message object after spannable is reassigned below, so
        // tvContent can receive the same text later.
        val remarks = spannable
        tvWord.append(remarks)

        val rlSave: RelativeLayout = findViewById(R.id.rlSave)
        // The save layout has its own twenty backgrounds, with the same fallback to year 1.
        rlSave.setBackgroundResource(
            when (mYear) {
                1 -> R.mipmap.bg_save_year_1
                2 -> R.mipmap.bg_save_year_2
                3 -> R.mipmap.bg_save_year_3
                4 -> R.mipmap.bg_save_year_4
                5 -> R.mipmap.bg_save_year_5
                6 -> R.mipmap.bg_save_year_6
                7 -> R.mipmap.bg_save_year_7
                8 -> R.mipmap.bg_save_year_8
                9 -> R.mipmap.bg_save_year_9
                10 -> R.mipmap.bg_save_year_10
                11 -> R.mipmap.bg_save_year_11
                12 -> R.mipmap.bg_save_year_12
                13 -> R.mipmap.bg_save_year_13
                14 -> R.mipmap.bg_save_year_14
                15 -> R.mipmap.bg_save_year_15
                16 -> R.mipmap.bg_save_year_16
                17 -> R.mipmap.bg_save_year_17
                18 -> R.mipmap.bg_save_year_18
                19 -> R.mipmap.bg_save_year_19
                20 -> R.mipmap.bg_save_year_20
                else -> R.mipmap.bg_save_year_1
            }
        )
        val saveTip: TextView = findViewById(R.id.tvSaveTip)
        // The greeting and year line are rebuilt for the save layout with 18sp text and a 24sp
        // number, using the same 8 and 6 character offsets.
        spannable = SpannableString("Hi，$mName：")
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(18, true), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        saveTip.append(spannable)
        saveTip.append("\n")
        spannable = SpannableString("今天是你在恒远的${if (mYear!! < 20) " $mYear " else "$mYear"}周岁纪念日。")
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), 0, 8, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(getHiTextColor()), spannable.length - 6, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(18, true), 0, 8, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(18, true), spannable.length - 6, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ff6a00")), 8, 8 + (if (mYear!! < 20) " $mYear ".length else "$mYear".length), SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(24, true), 8, 8 + (if (mYear!! < 20) " $mYear ".length else "$mYear".length), SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, SPAN_INCLUSIVE_INCLUSIVE)
        saveTip.append(spannable)
        val tvContent: TextView = findViewById(R.id.tvContent)
        // The saved image shows the same remarks text, enlarged
        remarks.setSpan(AbsoluteSizeSpan(16, true), 0, remarks.length, SPAN_INCLUSIVE_INCLUSIVE)
        tvContent.append(remarks)
    }

    override fun initEvent() {
        // When the helper reports a repeated quick tap, the click is dropped before any visibility
        // change or capture.
        findViewById<TextView>(R.id.tv_save).setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            // The card and close icon are hidden and rlSave is shown before the capture, so the
            // rendered view is the save layout.
            findViewById<ConstraintLayout>(R.id.fl_content).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_close).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.rlSave).visibility = View.VISIBLE
            // On success the bitmap goes to the callback and nothing here switches the views back,
            // so the dialog stays in the save state. On error all three visibilities are restored
            // to the card state.
            BitmapUtil.getBitmapFromView(findViewById(R.id.rlSave), object : BitmapUtil.BitmapCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    mDialogCallback?.onSave(bitmap)
                }

                override fun onError() {
                    findViewById<ConstraintLayout>(R.id.fl_content).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlSave).visibility = View.INVISIBLE
                }
            })
        }
        // Closing notifies the callback first, then dismisses the dialog.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            mDialogCallback?.onClose()
            dismissDialog()
        }
    }

    /**
     * Greeting color per year. Several years share a value, for example 2 and 3, and years outside
     * 1..20 get black.
     */
    private fun getHiTextColor(): Int {
        return when (mYear) {
            1 -> Color.parseColor("#0C342F")
            2 -> Color.parseColor("#334D79")
            3 -> Color.parseColor("#334D79")
            4 -> Color.parseColor("#A9643C")
            5 -> Color.parseColor("#A33D2F")
            6 -> Color.parseColor("#287686")
            7 -> Color.parseColor("#C3477A")
            8 -> Color.parseColor("#47578A")
            9 -> Color.parseColor("#B36F45")
            10 -> Color.parseColor("#4543A4")
            11 -> Color.parseColor("#5454A6")
            12 -> Color.parseColor("#47578A")
            13 -> Color.parseColor("#47578A")
            14 -> Color.parseColor("#B36F45")
            15 -> Color.parseColor("#5454A6")
            16 -> Color.parseColor("#287686")
            17 -> Color.parseColor("#5454A6")
            18 -> Color.parseColor("#47578A")
            19 -> Color.parseColor("#B36F45")
            20 -> Color.parseColor("#5454A6")
            else -> Color.BLACK
        }
    }

    /**
     * Message color per year, following the same year groupings as getHiTextColor, with black
     * outside 1..20.
     */
    private fun getRemarksTextColor(): Int {
        return when (mYear) {
            1 -> Color.parseColor("#1C453F")
            2 -> Color.parseColor("#204357")
            3 -> Color.parseColor("#204357")
            4 -> Color.parseColor("#6F442A")
            5 -> Color.parseColor("#88493F")
            6 -> Color.parseColor("#36616B")
            7 -> Color.parseColor("#884C65")
            8 -> Color.parseColor("#465278")
            9 -> Color.parseColor("#835853")
            10 -> Color.parseColor("#49487C")
            11 -> Color.parseColor("#4C4C88")
            12 -> Color.parseColor("#465278")
            13 -> Color.parseColor("#465278")
            14 -> Color.parseColor("#835853")
            15 -> Color.parseColor("#4C4C88")
            16 -> Color.parseColor("#36616B")
            17 -> Color.parseColor("#4C4C88")
            18 -> Color.parseColor("#465278")
            19 -> Color.parseColor("#835853")
            20 -> Color.parseColor("#4C4C88")
            else -> Color.BLACK
        }
    }

    private var mName: String = name

    /**
     * Nullable even though it is set from a non-null Int, so initView unwraps it with !! in each
     * padding check.
     */
    private var mYear: Int? = year

    /**
     * onSave receives the rendered rlSave bitmap; onClose is called just before the dialog is
     * dismissed.
     */
    interface DialogCallback {
        fun onSave(bitmap: Bitmap)
        fun onClose()
    }

    /**
     * Public and nullable, so a caller may replace or clear it. When it is null, save still
     * switches the views and close still dismisses, but no one is notified.
     */
    var mDialogCallback: DialogCallback? = dialogCallback

}
