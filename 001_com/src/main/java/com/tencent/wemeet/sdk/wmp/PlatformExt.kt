/*
 * Lets native code query Android platform services and receive platform events. It answers
 * requests for device, network, locale, clipboard, traffic, CPU and memory facts, and pushes
 * network and headset changes into native callbacks. Its fields are set when the object is first
 * touched, so the application from AppGlobals must already exist then. registerReceiver connects
 * the network listener, a headset broadcast receiver and a signal-strength listener; until it
 * runs, the headset flag stays false and the signal level stays 0. MAC addresses are read behind
 * the privacy-agreement check and then kept in default shared preferences.
 */
package com.tencent.wemeet.sdk.wmp

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.AudioManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Debug
import android.os.LocaleList
import android.os.Process
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.preference.PreferenceManager
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.media.Audios
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NetworkUtil
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.net.NetWorkListenerFactory
import com.tencent.wemeet.sdk.wmp.net.NetworkListener
import java.io.BufferedReader
import java.io.FileReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/**
 * Members here are reached by name through JNI, which the unused suppression hides from the IDE.
 * Renaming one, or changing its parameters or return type, breaks that lookup even though the
 * Kotlin code still compiles.
 */
@Suppress("unused")
// 不要删除这里没有被JNI_OnLoad注册的JNI方法，是这个仓库遗留的坑
object PlatformExt {
    /**
     * Preference keys for the cached Wi-Fi and Ethernet MAC addresses. They are stored separately,
     * so one network type never returns the other type's address.
     */
    private const val KEY_MAC_ADDRESS = "mac_address"
    private const val KEY_MAC_ADDRESS_ETHERNET = "mac_address_ethernet"

    /**
     * Last cellular level written by phoneStateListener. Reads return 0 until registerReceiver has
     * started that listener and a first update has arrived.
     */
    private var mCellularSignalStrength = 0
    /**
     * Written only by HeadsetPlugReceiver, for both wired and Bluetooth headsets, so whichever
     * broadcast came last decides the value.
     */
    private var mHeadsetPlugIn = false
    /**
     * UID of the running process, read once and used to query this app's traffic counters.
     */
    private val myUid = Process.myUid()

    /**
     * Built lazily on its first use in registerReceiver, so the same instance is reused
     * afterwards.
     */
    private val phoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                super.onSignalStrengthsChanged(signalStrength)
                mCellularSignalStrength = signalStrength.getLevelSafely()
            }
        }
    }
    /**
     * Captured when the object is initialized, so PlatformExt must not be touched before
     * AppGlobals.application is set.
     */
    private val mContext: Context = AppGlobals.application
    private val mNetworkListener: NetworkListener = NetWorkListenerFactory().create()
    /**
     * Asset-directory listings cached by path. Because this is a WeakHashMap, an entry can
     * disappear once its key string is no longer referenced elsewhere; the next lookup then lists
     * the assets again.
     */
    val weakAssetListHashMap = WeakHashMap<String, Array<String>>()

    /**
     * Collation locale, fixed once at initialization. On API 24 and above it is the first entry of
     * the user's locale list, otherwise the JVM default. Any locale whose string contains "zh" is
     * replaced by simplified Chinese, so zh_TW becomes zh_CN and all Chinese variants sort the
     * same way.
     */
    private val local = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        LoggerHolder.i("local = ${LocaleList.getDefault().get(0)}")
        LocaleList.getDefault().get(0).run {
            if (this.toString().contains("zh")) {
                Locale.SIMPLIFIED_CHINESE
            } else {
                this
            }
        }
    } else {
        LoggerHolder.i("local = ${Locale.getDefault()}")
        Locale.getDefault().run {
            if (this.toString().contains("zh")) {
                Locale.SIMPLIFIED_CHINESE
            } else {
                this
            }
        }
    }.also {
        LoggerHolder.i("local changed = $it")
    }

    /**
     * Built from local at startup, so a later change of the system language does not affect
     * compareString until the process restarts.
     */
    private var mCollator: Collator = Collator.getInstance(local)

    /**
     * The level is read only on API 23 and above. Below that, or when the read throws
     * SecurityException, the result is 0, the same value as no signal.
     */
    fun SignalStrength.getLevelSafely(): Int {
        var level = 0
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                level = this.level
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return level
    }

    /**
     * Returns the flag that HeadsetPlugReceiver last wrote; it is false until a headset broadcast
     * arrives.
     */
    @JvmStatic
    private fun isHeadsetPlugIn(): Boolean {
        return mHeadsetPlugIn
    }

    /**
     * Logs and returns the inverse of the permission check, so true means the permission is not
     * granted.
     */
    @JvmStatic
    private fun isPermissionDenied(permission: String): Boolean {
        return (!mContext.isPermissionGranted(permission)).also {
            LoggerHolder.i("isPermissionDenied = $it")
        }
    }

    @JvmStatic
    private fun isDebuggerConnected(): Boolean {
        return Debug.isDebuggerConnected()
    }

    @JvmStatic
    private fun getClassLoader(): ClassLoader? {
        return PlatformExt::class.java.classLoader
    }

    /**
     * Checks the cache first and lists the assets only on a miss. A null listing is stored as an
     * empty array, so a missing directory is cached as well.
     */
    @JvmStatic
    private fun getAssetList(name: String): Array<String> {
        return weakAssetListHashMap.getOrPut(name) {
            AppGlobals.application.getAssets().list(name) ?: arrayOf()
        }
    }

    /**
     * Parses the SIM operator digit string as an Int, so "12345" gives 12345 and any leading zeros
     * are lost. A missing telephony service, a null or empty operator, or a non-numeric string all
     * yield 0.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getSimOperatorNumeric(): Int =
        try {
            (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.run {
                    if (this.simOperator == null || this.simOperator.isEmpty()) {
                        "0"
                    } else {
                        this.simOperator
                    }
                }?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            LoggerHolder.e(e)
            0
        }


    /**
     * Native callbacks. onNetworkChanged receives the network listener's type code and whether the
     * network is connected; onHeadsetPlugChanged receives the new headset state.
     */
    @JvmStatic
    private external fun onNetworkChanged(type: Int, connected: Boolean)

    @JvmStatic
    private external fun onHeadsetPlugChanged(plugIn: Boolean)

    external fun onAppPause()

    external fun onAppResume()

    /**
     * One-shot flag read by getClipBoardContent. While it is set, the next clipboard read returns
     * "" and clears the flag.
     */
    @JvmStatic
    var resumeByWebProcess = false

    @JvmStatic
    fun getCellularSignalStrength(): Int {
        return mCellularSignalStrength
    }

    @JvmStatic
    fun getIpAddress(): String {
        return NetworkUtil.getLocalIpAddress()
    }

    @JvmStatic
    private fun getAndroidID(): String {
        return DeviceUtil.getDeviceId(mContext)
    }

    @JvmStatic
    private fun getCurrentAndroidID(): String {
        return DeviceUtil.currentDeviceId
    }

    @JvmStatic
    private fun getEncryptKey(): String {
        return DeviceUtil.getEncryptKey(mContext).orEmpty()
    }

    @JvmStatic
    private fun getImei(): String {
        return DeviceUtil.getImei(mContext)
    }

    @JvmStatic
    private fun getMacAddr(): String {
        return getMacAddress()
    }

    @JvmStatic
    private fun getMacAddrByNetworkType(): String {
        return getMacAddressByNetworkType()
    }

    @JvmStatic
    private fun getGatewayIP(): String? {
        val wifiManager =
            mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Without DHCP info the method returns null instead of an address.
        val dhcpInfo = wifiManager.dhcpInfo ?: return null
        // gateway is an IPv4 address packed little-endian into an Int
        val buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        // Example: gateway 0x0101A8C0 is written as the bytes C0 A8 01 01, which InetAddress
        // formats as 192.168.1.1.
        buffer.asIntBuffer().put(dhcpInfo.gateway)
        return InetAddress.getByAddress(buffer.array()).hostAddress
    }

    /**
     * Battery charge as a percentage from BatteryManager, or -1 when the service cannot be
     * obtained.
     */
    @JvmStatic
    private fun getBatteryLevel(): Int {
        val mBatteryManager =
            mContext.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        return mBatteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    }

    /**
     * The SSID is read from the connection info only below API 27. From API 27 on, or when the
     * SSID is null, the fixed placeholder string is returned.
     */
    @JvmStatic
    private fun getSSID(): String {
        if (android.os.Build.VERSION.SDK_INT < 27) {
            val wifiManager =
                mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            if (info.ssid != null) {
                return info.ssid
            }
        }

        return "<unknown-ssid-without-permission>"
    }

    @JvmStatic
    private fun getDeviceName(): String {
        return DeviceUtil.deviceName
    }

    @JvmStatic
    private fun getDeviceModel(): String {
        return DeviceUtil.deviceModel
    }

    @JvmStatic
    private fun getManufacture(): String? {
        return DeviceUtil.manufacture
    }

    @JvmStatic
    private fun getDiskSpace(): String {
        return getStorageDirectorySpace()
    }

    @JvmStatic
    fun hasSystemFeature(feature: String): Boolean {
        return mContext.getPackageManager().hasSystemFeature(feature)
    }

    /**
     * A single HeadsetPlugReceiver instance is registered for two filters, so wired and Bluetooth
     * changes update the same flag.
     */
    fun registerReceiver() {
        LoggerHolder.i("register receiver")
        mNetworkListener.register(mContext, NetWorkChangeListener())
        val headsetPlugReceiver = HeadsetPlugReceiver()
        mContext.registerReceiver(headsetPlugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        mContext.registerReceiver(
            headsetPlugReceiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        )
        // If the telephony service is absent or of another type, the signal-strength listener is
        // not registered and getCellularSignalStrength keeps returning 0.
        mContext.getSystemService(Context.TELEPHONY_SERVICE)
            ?.let {
                it as? TelephonyManager
            }
            ?.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    private val mAudioManager: AudioManager by lazy {
        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @JvmStatic
    external fun setNativeAssetManager(assetManager: AssetManager)

    @JvmStatic
    external fun onCameraAvailableStateChanged(state: Boolean)

    @JvmStatic
    external fun onMicAvailableStateChangeChanged(state: Boolean)

    @JvmStatic
    fun getTinkerPatchId(): String {
        val id = VersionInfo.getTinkerId
        LoggerHolder.i("tinkerPatchId: $id")
        return id
    }

    @JvmStatic
    fun killAllProcesses() = ProcessUtil.killAllProcess(mContext)

    @JvmStatic
    fun reboot() = ProcessUtil.rebootApp(mContext)

    @JvmStatic
    fun getDeviceManufacturer() = getManufacture()

    /**
     * Both versions are fixed strings in code, so they do not follow the installed package
     * version.
     */
    @JvmStatic
    fun getAppVersion(): String = "3.6.305.59"

    @JvmStatic
    fun getAppVersionForShow(): String = "3.6.305.59"

    /**
     * Pushes the current network type and connection state to native code on request. It uses the
     * same callback as the change listener, so native code can sync without waiting for a change.
     */
    @JvmStatic
    fun requestNetworkState() {
        val type = activeNetworkType
        val state = isNetworkConnected
        LoggerHolder.d("notify net type = $type, state = $state")
        onNetworkChanged(type, state)
    }

    @JvmStatic
    val isNetworkConnected: Boolean
        get() = mNetworkListener.isNetWorkConnected()

    @JvmStatic
    private val activeNetworkType: Int
        get() = mNetworkListener.getNetWorkType()

    /**
     * Chooses a MAC address by the active network type: Wi-Fi uses the cached wireless address,
     * Ethernet reads the eth0 interface, and any other type gives "".
     */
    private fun getMacAddressByNetworkType(): String {
        return when (activeNetworkType) {
            // Wi-Fi
            100 -> {
                getMacAddress()
            }
            // Ethernet
            500 -> {
                // The Ethernet path mirrors getMacAddress but uses its own key. The privacy check
                // is reached only when nothing is cached.
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
                val savedEthernetMacAddress =
                    sharedPreferences.getString(KEY_MAC_ADDRESS_ETHERNET, null)
                savedEthernetMacAddress ?: run {
                    if (!mContext.isPrivacyAgreementGranted()) {
                        LoggerHolder.i("Privacy agreement is not granted!")
                        return ""
                    }
                    // An empty string is stored when eth0 has no address. Since "" is not null,
                    // later calls return it from the cache without reading the interface again.
                    val newMacAddress = getMacAddressByNetworkInterface("eth0") ?: ""
                    sharedPreferences.edit().putString(KEY_MAC_ADDRESS_ETHERNET, newMacAddress)
                        .apply()
                    newMacAddress
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The cached value is returned before the privacy check, so an address saved earlier is still
     * returned later. A fresh read happens only after the agreement is granted.
     */
    private fun getMacAddress(): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val savedMacAddress = sharedPreferences.getString(KEY_MAC_ADDRESS, null)
        savedMacAddress?.let {
            return it
        }
        if (!mContext.isPrivacyAgreementGranted()) {
            LoggerHolder.i("Privacy agreement is not granted!")
            return ""
        }
        // The Wi-Fi manager address is tried first; if it is null or equals that fixed address,
        // the wlan0 interface is read instead. When both fail, "" is returned and nothing is
        // cached, so the next call tries again.
        val macAddress = getMacAddressByWifiManager().let {
            if (it == null || it == "02:00:00:00:00:00") {
                getMacAddressByNetworkInterface("wlan0")
            } else {
                it
            }
        } ?: return ""
        sharedPreferences.edit().putString(KEY_MAC_ADDRESS, macAddress).apply()
        return macAddress
    }

    private fun getMacAddressByWifiManager(): String? =
        try {
            val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE)
                    as WifiManager
            wifiManager.connectionInfo?.macAddress
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Finds the interface by name, ignoring case, and formats its hardware address as uppercase
     * two-digit hex bytes joined by colons; for example, bytes 0x0A 0x1B 0x2C give "0A:1B:2C".
     * Returns null when no interface matches, the interface has no hardware address, or
     * enumeration throws.
     */
    private fun getMacAddressByNetworkInterface(networkCardName: String): String? {
        try {
            return NetworkInterface.getNetworkInterfaces()?.let {
                Collections.list(it).find {
                    it.name.equals(networkCardName, ignoreCase = true)
                }?.hardwareAddress?.joinToString(separator = ":") { byte -> "%02X".format(byte) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converts Unix seconds to milliseconds for TimeZone, then converts the offset back to
     * seconds, with daylight saving included. "GMT+08:00" gives 28800000 ms, returned as 28800. An
     * unknown zone id falls back to GMT and gives 0.
     */
    @JvmStatic
    fun getTimeZoneOffset(time_zone_name: String, unix_time: Long): Int {
        val timeZone = TimeZone.getTimeZone(time_zone_name)
        return timeZone.getOffset(unix_time * 1000) / 1000
    }

    /**
     * True only when lhs sorts strictly before rhs under the locale collator. Equal strings give
     * false, so this works as a less-than predicate.
     */
    @JvmStatic
    fun compareString(lhs: String, rhs: String): Boolean {
        return mCollator.compare(lhs, rhs) < 0
    }

    @JvmStatic
    fun getLogDir(): String {
        return FileConstants.getDebugLogDir(mContext).absolutePath
    }

    /**
     * Joins the two sizes with '#', total first and free second, in whatever units DeviceUtil
     * returns.
     */
    private fun getStorageDirectorySpace(): String =
        "${DeviceUtil.getStorageDirectoryTotalSize()}#${DeviceUtil.getStorageDirectoryFreeSize()}"

    @JvmStatic
    fun isRootDevice(): Boolean {
        return EnvironmentChecker.isRootDevice
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        return EnvironmentChecker.isEmulator
    }

    @JvmStatic
    fun isUsingVpn(): Boolean {
        return EnvironmentChecker.isUsingVpn()
    }

    @JvmStatic
    fun isUsingRiskApp(): Boolean {
        return EnvironmentChecker.isUsingRiskApp
    }

    @JvmStatic
    fun installedAntiFraudAppCount(): Long {
        return EnvironmentChecker.usingAntiFraudAppNumber
    }

    @JvmStatic
    fun copyStringToPasteboard(text: String) {
        ClipboardUtil.copyTextToClipboard(mContext, "", text)
    }

    /**
     * When resumeByWebProcess is set, this read returns "" and resets the flag, so only the first
     * read after such a resume skips the clipboard.
     */
    @JvmStatic
    fun getClipBoardContent(): String {
        LoggerHolder.i("resume by web process $resumeByWebProcess")
        return if (resumeByWebProcess) {
            resumeByWebProcess = false;
            ""
        } else {
            ClipboardUtil.getClipBoardContent(mContext).toString()
        }
    }

    @JvmStatic
    fun clearClipBoardContent() =
        ClipboardUtil.clearClipBoardContent(mContext)

    /**
     * Returns -1 below API 24, where the recording count is not queried.
     */
    @TargetApi(24)
    @JvmStatic
    fun getActiveAudioRecordingCount(): Long {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Audios.activeRecordingCount.toLong()
        } else {
            -1
        }
    }

    /**
     * TrafficStats reports -1 when its counters are unsupported. If either direction is -1, the
     * method returns -1 rather than a misleading sum; otherwise it returns bytes received plus
     * bytes sent since boot.
     */
    @JvmStatic
    fun getTotalTrafficBytesOfSystem(): Long {
        val totalRxBytes = TrafficStats.getTotalRxBytes()
        val totalTxBytes = TrafficStats.getTotalTxBytes()
        if (totalRxBytes == -1L || totalTxBytes == -1L) {
            return -1
        }
        return totalRxBytes + totalTxBytes
    }

    /**
     * Same rule as the system total, but counts only this process's UID.
     */
    @JvmStatic
    fun getTotalTrafficBytesOfApp(): Long {
        val uidRxBytes = TrafficStats.getUidRxBytes(myUid)
        val uidTxBytes = TrafficStats.getUidTxBytes(myUid)
        if (uidRxBytes == -1L || uidTxBytes == -1L) {
            return -1
        }
        return uidRxBytes + uidTxBytes
    }

    @JvmStatic
    fun getRomName(): String {
        return ROMs.getRomInfoAsPossible()?.name ?: "UNKNOWN"
    }

    @JvmStatic
    fun installLibrary(library: String): String {
        LoggerHolder.i("LibraryLoader.global = ${LibraryLoader.global}")
        return LibraryLoader.global.installLibrary(library)
    }

    /**
     * Reads only the first line of /proc/cpuinfo. A line with exactly one colon yields the trimmed
     * text after the colon, so "processor : 0" gives "0"; any other line is returned whole,
     * trimmed. Any failure, including an unreadable or empty file, yields "".
     */
    @JvmStatic
    fun getCpuTextInfo(): String {
        fun cpuInfo(): String {

            return try {
                FileReader("/proc/cpuinfo").use {
                    val firstLine = BufferedReader(it).readLine()
                    firstLine
                        .split(":")
                        .run {
                            if (this.size == 2) {
                                this[1].trim()
                            } else {
                                firstLine.trim()
                            }
                        }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }

        return cpuInfo()

    }

    /**
     * Total RAM in GiB with one decimal place; for example, 8589934592 bytes / 2^30 = 8.0 gives
     * "8.0". Locale.ENGLISH keeps the decimal separator a dot on every device.
     */
    @JvmStatic
    fun getMemorySize(): String {
        return (AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
            val mi: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo();
            this.getMemoryInfo(mi)
            (mi.totalMem.toFloat() / (1 shl 30)).run {
                String.format(Locale.ENGLISH, "%.1f", this)
            }
        }
    }

    /**
     * Forwards each connectivity change from the network listener straight to onNetworkChanged,
     * along with the reported type code.
     */
    private class NetWorkChangeListener : NetworkListener.OnChangeListener {
        override fun onConnected(type: Int) {
            LoggerHolder.i("onConnected")
            onNetworkChanged(type, true)
        }

        override fun onDisconnected(type: Int) {
            LoggerHolder.i("onDisconnected")
            onNetworkChanged(type, false)
        }
    }

    /**
     * Each branch updates mHeadsetPlugIn before calling native code, so any native read of
     * isHeadsetPlugIn sees the new value.
     */
    private class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            LoggerHolder.i("received action $action")
            // For Bluetooth, the intent extras are ignored and the adapter's HEADSET profile state
            // is queried instead. Connecting or disconnecting states match neither branch and
            // leave the flag unchanged.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null) {
                    LoggerHolder.i("This device does not support Bluetooth")
                } else if (BluetoothProfile.STATE_DISCONNECTED == bluetoothAdapter.getProfileConnectionState(
                        BluetoothProfile.HEADSET
                    )
                ) {
                    mHeadsetPlugIn = false
                    onHeadsetPlugChanged(false)
                } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(
                        BluetoothProfile.HEADSET
                    )
                ) {
                    mHeadsetPlugIn = true
                    onHeadsetPlugChanged(true)
                }
            } else if (Intent.ACTION_HEADSET_PLUG == action) {
                intent.extras?.keySet()?.forEach {
                    LoggerHolder.i("extra key $it val ${intent.extras?.get(it)}")
                }
                // For wired headsets, state 1 means plugged in and any other value means
                // unplugged. A broadcast with no state extra changes nothing.
                if (intent.hasExtra("state")) {
                    val plug = intent.getIntExtra("state", 0)
                    LoggerHolder.i("HEADSET_PLUG state :${plug}")
                    mHeadsetPlugIn = plug == 1
                    onHeadsetPlugChanged(plug == 1)
                }
            }
        }
    }
}
