/*
 * Assigns small integer ids to users keyed by user_id, supplies shared diff callbacks for list
 * adapters that hold user maps or variants, and defines a parcelable user record. getUniqueId
 * fills one object-wide map that only grows, so ids follow the order in which user_ids are first
 * seen. Both diff callbacks treat two entries as the same item when their user_id strings match,
 * and as unchanged only when the whole value is equal. UserInfo writes its fields to a Parcel in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.tencent.wemeet.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.EasyListData
import java.util.HashMap

public object UserController {
    /**
     * Maps each user_id to its assigned id. Nothing in this object removes entries, so the map's
     * size is always the next unused id.
     */
    private val sUniqueIds: HashMap<String, Int> = HashMap()
    private val TAG: String = "UserController"

    // Hands out sequential ids per user_id, assigning the next one on first sight.
    public fun getUniqueId(userInfo: Variant.Map): Int {
        // Example: the first user "a" gets 0 and "b" gets 1. Seeing "a" again returns 0 from this
        // lookup without adding an entry.
        val id: Int? = this.sUniqueIds.get(userInfo.getString("user_id"))
        if (id == null) {
            // Shadows the outer nullable id. Taking the current size before the put keeps ids
            // contiguous from 0.
            val id: Int = this.sUniqueIds.size
            this.sUniqueIds.put(userInfo.getString("user_id"),id)
            return id
        }
        else {
            return id
        }
    }
    /**
     * Built once and returned by getUserInfoDiffCallback, so every caller shares this instance. It
     * holds no state of its own.
     */
    private val userInfoDiffCallback: BaseBindableAdapter.DiffCallback<Variant.Map> =
        object : BaseBindableAdapter.DiffCallback<Variant.Map> {
            public override fun areItemsTheSame(oldItem: Variant.Map, newItem: Variant.Map): Boolean {
                // Identity rests only on user_id, so a user whose other fields change is still
                // matched as the same item.
                return oldItem.getString("user_id") == newItem.getString("user_id")
            }

            public override fun areContentsTheSame(oldItem: Variant.Map, newItem: Variant.Map): Boolean {
                // Compares whole maps with ==, so any changed key marks the item's contents as
                // different.
                return oldItem == newItem
            }
        }

    public fun getUserInfoDiffCallback(): BaseBindableAdapter.DiffCallback<Variant.Map> {
        return userInfoDiffCallback
    }
    private val userListDiffCallback: BaseBindableAdapter.DiffCallback<Variant> =
        object : BaseBindableAdapter.DiffCallback<Variant> {
            public override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                // Each Variant is read through asMap before comparing user_id, so both items are
                // expected to hold maps.
                return oldItem.asMap().getString("user_id") == newItem.asMap().getString("user_id")
            }

            public override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                return oldItem == newItem
            }
        }

    public fun getUserListDiffCallback(): BaseBindableAdapter.DiffCallback<Variant> {
        return userListDiffCallback
    }
    /**
     * As a data class, equals and hashCode cover all nineteen constructor properties. Every
     * property is mutable and has a default.
     */
    public data class UserInfo(
        public var nickname: String = "",
        public var userId: String = "",
        public var streamId: String = "",
        public var screenStreamId: String = "",
        public var isCreator: Boolean = false,
        public var isHost: Boolean = false,
        public var isVideoOn: Boolean = false,
        public var isAudioOn: Boolean = false,
        public var audioOnActive: Boolean = false,
        public var videoOnReason: Int = 0,
        public var audioOnReason: Int = 0,
        public var isScreenShareOn: Boolean = false,
        public var isHandsup: Boolean = false,
        public var isSelf: Boolean = false,
        public var appUid: String = "",
        public var isMainView: Boolean = false,
        public var userType: Int = 0,
        public var instanceId: Int = 0,
        public var isAudio: Boolean = false
    ) : EasyListData(), Parcelable {

        /**
         * Returns 0 because the parcel carries only strings and ints.
         */
        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes booleans as 1 or 0. The write order here must match the argument order in
         * createFromParcel exactly, or later fields are read from the wrong slots.
         */
        public override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
            parcel.writeString(this.nickname)
            parcel.writeString(this.userId)
            parcel.writeString(this.streamId)
            parcel.writeString(this.screenStreamId)
            parcel.writeInt(if (this.isCreator) 1 else 0)
            parcel.writeInt(if (this.isHost) 1 else 0)
            parcel.writeInt(if (this.isVideoOn) 1 else 0)
            parcel.writeInt(if (this.isAudioOn) 1 else 0)
            parcel.writeInt(if (this.audioOnActive) 1 else 0)
            parcel.writeInt(this.videoOnReason)
            parcel.writeInt(this.audioOnReason)
            parcel.writeInt(if (this.isScreenShareOn) 1 else 0)
            parcel.writeInt(if (this.isHandsup) 1 else 0)
            parcel.writeInt(if (this.isSelf) 1 else 0)
            parcel.writeString(this.appUid)
            parcel.writeInt(if (this.isMainView) 1 else 0)
            parcel.writeInt(this.userType)
            parcel.writeInt(this.instanceId)
            parcel.writeInt(if (this.isAudio) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<UserController.UserInfo> =
                object : Parcelable.Creator<UserController.UserInfo> {
                    public override fun createFromParcel(parcel: Parcel): UserController.UserInfo {
                        // Reads values positionally into the constructor. The !! on readString is
                        // expected to hold because every string field is non-null when it is
                        // written.
                        return UserController.UserInfo(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0
                        )
                    }

                    // Returns an array whose slots are all null, sized as the caller requests.
                    public override fun newArray(size: Int): Array<UserController.UserInfo?> {
                        return arrayOfNulls<UserController.UserInfo>(size)
                    }
                }
        }
    }
}
