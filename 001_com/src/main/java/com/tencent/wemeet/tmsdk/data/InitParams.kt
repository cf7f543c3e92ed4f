/*
 * Holds SDK initialization settings, which are filled through Builder and carried as a Parcelable.
 * equals and hashCode compare only sdkId, so two params that differ only in token or server
 * settings are equal. Every field is written to the parcel as a string and read back in the same
 * fixed order, and both sides must keep that order.
 */
package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * The private constructor means outside code can only create instances through Builder or the
 * Parcel constructor.
 */
class InitParams private constructor() : Parcelable {
    internal var sdkId: String = ""            // tm项目的 appId
    internal var sdkToken: String = ""         // 访问 tm项目的 appToken
    internal var appName: String? = ""             //应用名称
    internal var serverAddress: String = ""
    internal var serverDomain: String = ""
    /**
     * In this class only the Parcel constructor assigns envName, envId, envDomain and
     * envDebugMode, so Builder leaves them at their defaults.
     */
    internal var envName: String = ""
    internal var envId: String = ""
    internal var envDomain: String = ""
    internal var envDebugMode: Boolean = false
    internal var preferLanguage: String = ""

    public override fun toString(): String {
        // Joins the values with semicolons and adds a trailing one, e.g. "id1;tok;app;".
        return "$sdkId;$sdkToken;$appName;"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        // The safe cast makes equals return false for any object that is not an InitParams.
        val updateParam = other as? InitParams ?: return false

        if (updateParam.sdkId != this.sdkId) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        // Hashes only sdkId, which keeps hashCode consistent with equals.
        return Objects.hash(this.sdkId)
    }

    fun getAppName(): String? {
        return appName
    }

    fun setAppName(appName: String?) {
        this.appName = appName
    }

    /**
     * appName is fixed when the Builder is created and is copied into param only in build, which
     * overwrites any earlier value.
     */
    public class Builder(private val appName: String? = "") {
        private val param = InitParams()

        public fun setSaasParams(sdkId: String, sdkToken: String): Builder {
            param.sdkId = sdkId
            param.sdkToken = sdkToken

            return this
        }

        public fun setPrivateParams(
            serverHost: String,
            serverDomain: String,
        ): Builder {
            param.serverAddress = serverHost
            param.serverDomain = serverDomain

            return this
        }

        public fun setPreferLanguage(preferLanguage: String): Builder {
            param.preferLanguage = preferLanguage

            return this
        }

        /**
         * Returns the same mutable instance on every call, so setters called after build also
         * change params that were already returned.
         */
        public fun build(): InitParams {
            param.appName = appName

            return param
        }
    }

    //region Parcelable
    public constructor(parcel: Parcel) : this() {
        this.sdkId = parcel.readString() ?: ""
        this.sdkToken = parcel.readString() ?: ""
        // A null appName written to the parcel reads back as an empty string, not null.
        this.appName = parcel.readString() ?: ""
        this.serverAddress = parcel.readString() ?: ""
        this.serverDomain = parcel.readString() ?: ""
        this.envName = parcel.readString() ?: ""
        this.envId = parcel.readString() ?: ""
        this.envDomain = parcel.readString() ?: ""
        // envDebugMode is sent as "1" or "0", and any other value read back, including null, gives
        // false.
        this.envDebugMode = "1" == parcel.readString()
        this.preferLanguage = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkId)
        parcel.writeString(sdkToken)
        parcel.writeString(appName)
        parcel.writeString(serverAddress)
        parcel.writeString(serverDomain)
        parcel.writeString(envName)
        parcel.writeString(envId)
        parcel.writeString(envDomain)
        parcel.writeString(if (envDebugMode) "1" else "0")
        parcel.writeString(preferLanguage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup requires this companion to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<InitParams> {
        override fun createFromParcel(parcel: Parcel): InitParams {
            return InitParams(parcel)
        }

        override fun newArray(size: Int): Array<InitParams?> {
            return arrayOfNulls(size)
        }
    }
//endregion
}
