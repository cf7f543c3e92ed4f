/*
 * Picks one of six culture wall themes from the time of day and maps a theme index to its image
 * scale type, background drawable and text color. getCorporateCultureIndex yields the index, and
 * the other three functions take it as input, falling back to theme one's look (CENTER_CROP,
 * wall_one, white) for any index outside 1 to 6.
 */
package com.sysarix.kuasheng.workbench.helper

import android.graphics.Color
import android.widget.ImageView
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.workbench.R
import java.util.Date

object CorporateCultureHelper {
    fun getCorporateCultureIndex(date: Date, randomValue: Int): Int {
        // Seconds elapsed in the day, taken as 86400 minus the remaining seconds reported by
        // TimeUtil; for example 10:00 gives 36000.
        val currentTime = 86400 - TimeUtil.getRemainSecondsOneDay(date)
        // The ranges split the day at 6, 12, 19 and 22 hours: 36000 falls in 21601..43200, so
        // randomValue 0 gives 1 and any other value gives 2; values outside 0..86400 give 6.
        return when (currentTime) {
            in 0..21600, in 79201..86400 -> {
                6
            }
            in 21601..43200 -> {
                if(randomValue==0){
                    1
                }else{
                    2
                }
            }
            in 43201..68400 ->{
                3
            }
            in 68401..79200 ->{
                if(randomValue==0){
                    4
                }else{
                    5
                }
            }
            else -> 6
        }
    }

    fun getCorporateCultureImageScaleType(index: Int): ImageView.ScaleType {
        // Only index 4 is stretched with FIT_XY; every other index, known or not, is
        // center-cropped.
        return when (index) {
            1, 2, 3, 5, 6 -> {
                ImageView.ScaleType.CENTER_CROP
            }
            4 -> {
                ImageView.ScaleType.FIT_XY
            }
            else -> {
                ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    fun getCorporateCultureBackground(index: Int): Int {
        return when (index) {
            1 -> {
                R.mipmap.bg_enterprise_culture_wall_one
            }
            2 -> {
                R.mipmap.bg_enterprise_culture_wall_two
            }
            3 -> {
                R.mipmap.bg_enterprise_culture_wall_three
            }
            4 -> {
                R.mipmap.bg_enterprise_culture_wall_four
            }
            5 -> {
                R.mipmap.bg_enterprise_culture_wall_five
            }
            6 -> {
                R.mipmap.bg_enterprise_culture_wall_six
            }
            else -> {
                R.mipmap.bg_enterprise_culture_wall_one
            }
        }
    }

    fun getCorporateCultureTextColor(index: Int): Int {
        // Indexes 1 and 5 share white text, and unknown indexes also get white.
        return when (index) {
            1 -> Color.WHITE
            2 -> Color.parseColor("#0A4F9F")
            3 -> Color.parseColor("#007484")
            4 -> Color.parseColor("#FFDCFD")
            5 -> Color.WHITE
            6 -> Color.parseColor("#C9C7FF")
            else -> Color.WHITE
        }
    }
}
