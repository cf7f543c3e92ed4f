/*
 * Backs a country list view, showing each entry's name and display code, with a catalog header
 * above the first row of each group of equal sort letters (except in search mode). Groups are
 * keyed by the byte sum of sortLetters. getView calls getSectionForPosition and
 * getPositionForSection to decide whether a row starts its group. updateListView swaps in new data
 * and the mode, then triggers a redraw. Every entry needs non-null sortLetters, or the `!!` calls
 * throw.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SectionIndexer
import android.widget.TextView
import com.tencent.wemeet.sdk.R

class CountryListAdapter(private val mContext: Context, list: MutableList<CountryModel>?) : BaseAdapter(), SectionIndexer {
    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    private var mList: MutableList<CountryModel> = list ?: arrayListOf()
    /**
     * In search mode, headers and divider lines are both hidden.
     */
    private var mIsSearchMode = false

    override fun getCount(): Int = mList.size

    override fun getItem(position: Int): Any = mList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        val data = mList[position]
        // A recycled view already carries its ViewHolder in its tag, so view lookups only run on
        // first inflation.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.wm_choose_country_item, null)
            holder.mCountrySortNameTextView = view.findViewById(R.id.tvChooseCountryCatalog)
            holder.mCountryNameTextView = view.findViewById(R.id.tvCountryName)
            holder.mCountryNumberTextView = view.findViewById(R.id.tvCountryCode)
            holder.mvDevLineView = view.findViewById(R.id.vChooseCountryDevLine)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val section = getSectionForPosition(position)
        // A row gets a header only when it is the first with its byte sum. For [Albania "A",
        // Algeria "A", Bahamas "B"], rows 0 and 2 get headers and row 1 gets a divider.
        if (position == getPositionForSection(section) && !mIsSearchMode) {
            holder.mCountrySortNameTextView!!.visibility = View.VISIBLE
            holder.mCountrySortNameTextView!!.text = data.sortLetters
            holder.mvDevLineView!!.visibility = View.GONE
        } else {
            holder.mCountrySortNameTextView!!.visibility = View.GONE
            // Header rows also hide the divider, so the divider only separates rows inside a
            // group.
            holder.mvDevLineView!!.visibility = if (mIsSearchMode) View.GONE else View.VISIBLE
        }

        holder.mCountryNameTextView!!.text = mList[position].countryName
        holder.mCountryNumberTextView!!.text = mList[position].showCountryCode

        return view!!
    }

    override fun getSections(): Array<Any?>? {
        return null
    }

    /**
     * Get position for section
     *
     * @param sectionIndex byte sum of a section's sort letters
     * @return Position of the first entry in that section, or -1 if there is none
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        // '*' has code 42 and maps straight to the top of the list without scanning.
        if (sectionIndex == '*'.toInt()) {
            return 0
        } else {
            var i = 0
            val j = count
            // An empty list has no sections, so the method returns -1.
            if (j <= 0) {
                return -1
            }
            // The scan is linear and returns the first match, so the list must already be grouped
            // by sort letter for headers to appear once per group.
            do {
                val letter = mList[i].sortLetters
                val firstChar = sumStringAscii(letter!!)
                if (firstChar == sectionIndex) {
                    return i
                }
                i++
            } while (i < j)
        }
        return -1
    }

    /**
     * Get section for position
     *
     * @param position
     * @return Byte sum of the sort letters of the entry at this position
     */
    override fun getSectionForPosition(position: Int): Int {
        val letter = mList[position].sortLetters
        return sumStringAscii(letter!!)
    }

    /**
     * Sum of the UTF-8 bytes of the string
     */
    fun sumStringAscii(str: String): Int {
        // Kotlin bytes are signed, so multi-byte UTF-8 characters add negative values. ASCII sums
        // are direct: "A" is 65 and "#" is 35.
        val bytes = str.toByteArray()
        var sum = 0
        for (b in bytes) {
            sum += b
        }
        return sum
    }

    //Update ListView
    fun updateListView(data: MutableList<CountryModel>?, isSearch: Boolean) {
        // As in the constructor, null data becomes an empty list.
        mList = data ?: arrayListOf()
        mIsSearchMode = isSearch
        notifyDataSetChanged()
    }

    class ViewHolder {
        var mCountrySortNameTextView: TextView? = null
        var mCountryNameTextView: TextView? = null
        var mCountryNumberTextView: TextView? = null
        var mvDevLineView: View? = null
    }
}
