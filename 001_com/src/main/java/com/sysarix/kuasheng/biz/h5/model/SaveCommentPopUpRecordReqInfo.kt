/*
 * Parcelable request recording how a comment pop-up was closed for a menu; each nullable field is
 * written as an int flag and then its value.
 */
package com.sysarix.kuasheng.biz.h5.model

import android.os.Parcel
import android.os.Parcelable

data class SaveCommentPopUpRecordReqInfo(
    /**
     * 功能id
     */
    var menuId: Long? = null,

    /**
     * 关闭状态 1 : 点击关闭 2 : 直接关闭
     */
    var closeState: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order is menuId then closeState, each as flag 0 for null or flag 1 plus the value;
     * createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (menuId == null)
            writeInt(0)
        else {
            writeInt(1)
            writeLong(menuId!!)
        }
        if (closeState == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(closeState!!)
        }
        // Makes the block's value Unit, so the expression-bodied override returns Unit as the
        // interface requires.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveCommentPopUpRecordReqInfo> =
            object : Parcelable.Creator<SaveCommentPopUpRecordReqInfo> {
                override fun createFromParcel(source: Parcel): SaveCommentPopUpRecordReqInfo =
                    SaveCommentPopUpRecordReqInfo(
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt()
                    )

                override fun newArray(size: Int): Array<SaveCommentPopUpRecordReqInfo?> =
                    arrayOfNulls(size)
            }
    }
}
