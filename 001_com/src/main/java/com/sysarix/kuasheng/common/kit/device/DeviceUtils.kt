/*
 * Supplies a persistent device ID along with simple device, audio and network queries. getDeviceID
 * looks in memory first, then the key-value store, then a file on external storage. If none has an
 * ID, it builds a new one from build properties and the serial or Android ID. Each tier that
 * answers fills the tiers before it, and the disk writes run on IO coroutines that may finish
 * after the call returns. The init block runs on first access to the object and copies a stored
 * key-value ID into the file when the file is missing. saveDeviceID replaces the ID in all three
 * places.
 */
package com.sysarix.kuasheng.common.kit.device

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.sysarix.kuasheng.common.kit.file.FileUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeviceUtils {
    private const val TAG = "DeviceUtils"
    private const val KV_DEVICE_ID = "key_deviceId"
    private const val DEVICE_ID_FILE_FOLDER = "/kuasheng/"
    private const val DEVICE_ID_FILE_NAME = "/device_id.bin"
    private const val KYE_OPPO_PDAM10 = "PDAM10"
    private const val KYE_OPPO_PDYM20 = "PDYM20"
    private const val KYE_VIVO_V1965A = "V1965A"
    private const val KYE_REMIND_M2104K10AC = "M2104K10AC"


    /**
     * The in-memory tier that getDeviceID checks first. Volatile makes a value set on one thread
     * visible to the others; it is written only with non-null strings.
     */
    @Volatile
    private var DeviceId: String? = null

    init {
        // kv 中已有 deviceId 而文件不存在时，补写一份到文件
        val kvTmpDeviceId: String? = KvUtils.decodeString(KV_DEVICE_ID).ifEmpty { null }

        // ifEmpty turns an empty stored string into null, so only a non-empty ID is copied to the
        // file.
        if (kvTmpDeviceId != null) {
            val tmpIdFilePath = getDeviceUUIDFilePath()
            KyLog.e(TAG, "writeToFile path: $tmpIdFilePath deviceId:$kvTmpDeviceId")
            if (!FileUtils.isFileExist(tmpIdFilePath)) {
                // The file write is asynchronous, so the object is ready before the file exists.
                CoroutineScope(Dispatchers.IO).launch {
                    FileUtils.writeToFile(File(getDeviceUUIDFilePath()), kvTmpDeviceId)
                }
            }
        }
    }


    /**
     * deviceId
     * UUID 保存到 kv 和文件夹两份
     */
    fun getDeviceID(): String {
        // 1. mem
        if (DeviceId.isNullOrEmpty().not()) {
            // Not null here, because the check above excluded null and every assignment stores a
            // non-null string.
            return DeviceId!!
        }

        // 2. kv
        val kvTmpDeviceId = KvUtils.decodeString(KV_DEVICE_ID).ifEmpty { null }
        kvTmpDeviceId?.let { id ->
            DeviceId = id
            return id
        }

        // 3.  File
        val tmpIdFilePath = getDeviceUUIDFilePath()
        val fileTempDeviceId: String? =
            if (FileUtils.isFileExist(tmpIdFilePath)) {
                FileUtils.readFromFile(tmpIdFilePath)
            } else {
                null
            }?.ifEmpty { null }

        // An ID found only in the file is cached and written back to the key-value store; the file
        // is not rewritten because it is the source.
        fileTempDeviceId?.let { id ->
            DeviceId = id
            //保存到kv
            CoroutineScope(Dispatchers.IO).launch {
                KvUtils.encode(KV_DEVICE_ID, id)
            }
            return id
        }

        // 4.  create cache
        val tmpCreateDeviceId: String? = getDeviceUUID(AppGlobals.get()).ifEmpty { null }
        // The new ID goes to memory at once; the key-value store and the file are written later on
        // IO.
        tmpCreateDeviceId?.let { id ->
            DeviceId = id
            //保存到kv和文件
            CoroutineScope(Dispatchers.IO).launch {
                KvUtils.encode(KV_DEVICE_ID, id)
                FileUtils.writeToFile(File(getDeviceUUIDFilePath()), DeviceId!!)
            }
            return id
        }

        return ""
    }

    @SuppressLint("ObsoleteSdkInt")
    internal fun getDeviceUUIDFilePath(): String {
        // Below API 29 the folder is under the shared external storage root. From API 29 on it is
        // under the app-specific external files directory.
        val folderPath = if (Build.VERSION.SDK_INT < 29) {
            @Suppress("DEPRECATION")
            Environment.getExternalStorageDirectory().absolutePath + DEVICE_ID_FILE_FOLDER
        } else {
            AppGlobals.get().getExternalFilesDir("")?.absolutePath + DEVICE_ID_FILE_FOLDER
        }
        val dir = File(folderPath)

        // Creates the folder so that writeToFile has a parent directory to create the file in.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // File drops the trailing slash of the folder path, so this gives
        // ".../kuasheng/device_id.bin" with a single separator.
        return dir.absolutePath + DEVICE_ID_FILE_NAME
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceUUID(context: Context): String {
        var androidID: String
        // Builds "35" followed by thirteen digits, each the length of a Build string mod 10. For
        // example, a BRAND of "google" (length 6) adds the digit 6.
        val m_szDeviceId = ("35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10)
        try {
            // Reads SERIAL through reflection. Any failure, or a value of "unknown", falls back to
            // the Android ID.
            val fieldSerial = Build::class.java.getField("SERIAL")
            val m_szLongIdAndroid = fieldSerial.get(null)!!.toString()
            androidID =
                if (m_szLongIdAndroid.isNullOrEmpty() || "unknown" == m_szLongIdAndroid) getAndroidId(context) else m_szLongIdAndroid
        } catch (e: Exception) {
            androidID = getAndroidId(context)
        }
        // Each 32-bit hashCode is sign-extended into one half of the UUID, so a hash of -1 fills
        // 64 bits with ones. The same inputs always give the same UUID.
        val uuid = UUID(
            m_szDeviceId.hashCode().toLong(),
            androidID.hashCode().toLong()
        ).toString()
        return uuid
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        val ANDROID_ID = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return ANDROID_ID
    }

    /**
     * Trims surrounding whitespace, and the elvis operator turns a null field into an empty
     * string.
     */
    val deviceManufacturer: String // manufacturer
        get() = Build.MANUFACTURER?.trim() ?: ""

    val deviceBrand: String // brand
        get() = Build.BRAND?.trim() ?: ""

    val deviceModel: String // model
        get() = Build.MODEL?.trim() ?: ""


    /**
     * Get Android device IP address
     */
    fun getDeviceIpAddress(): String? {
        // Walks the interfaces in enumeration order and returns the first non-loopback IPv4
        // address it finds. IPv6 addresses are skipped, and null is returned when there is no
        // match or a SocketException occurs.
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddress = intf.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        if (inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Memory is updated at once. The coroutine reads DeviceId again, so it persists whatever value
     * is current when it runs.
     */
    fun saveDeviceID(deviceID: String) {
        DeviceId = deviceID
        CoroutineScope(Dispatchers.IO).launch {
            KvUtils.encode(KV_DEVICE_ID, DeviceId!!)
            FileUtils.writeToFile(File(getDeviceUUIDFilePath()), DeviceId!!)
        }
    }


    /**
     * 耳机连接状态。
     *
     * @param context 上下文
     * @return  true 插上了; false 没插上.
     */
    fun isHeadsetWireOn(context: Context): Boolean {
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Reports only a wired headset; other audio outputs are not checked.
        return mAudioManager.isWiredHeadsetOn
    }

    /**
     * 是否是定制机
     */
    fun isKyePhone(): Boolean {
        if (Build.MODEL == null) {
            KyLog.d(TAG, "非定制机")
            return false
        }
        // Matches the model case-insensitively against four codes. isKyePhoneOfOppo checks the
        // first two codes and isKyePhoneOfVivo the third.
        val isKyeOppo = Build.MODEL.equals(KYE_OPPO_PDAM10, true)
                || Build.MODEL.equals(KYE_OPPO_PDYM20, true)
                || Build.MODEL.equals(KYE_VIVO_V1965A, true)
                || Build.MODEL.equals(KYE_REMIND_M2104K10AC, true)
        if (isKyeOppo) {
            KyLog.d(TAG, "定制机")
        } else {
            KyLog.d(TAG, "非定制机")
        }

        return isKyeOppo
    }

    /**
     * 是否是OPPO定制机
     */
    fun isKyePhoneOfOppo(): Boolean {
        if (Build.MODEL == null) {
            return false
        }

        return Build.MODEL.equals(KYE_OPPO_PDAM10, true)
                || Build.MODEL.equals(KYE_OPPO_PDYM20, true)
    }

    /**
     * 是否是VIVO定制机
     */
    fun isKyePhoneOfVivo(): Boolean {
        if (Build.MODEL == null) {
            return false
        }

        return Build.MODEL.equals(KYE_VIVO_V1965A, true)
    }

    /**
     * Kotlin's equals with ignoreCase returns false for a null BRAND, so none of these brand
     * checks throws.
     */
    fun isXiaomi() = "XIAOMI".equals(Build.BRAND, true)
            || "REDMI".equals(Build.BRAND, true)

    fun isVivo() = "VIVO".equals(Build.BRAND, true)
            || "BBK".equals(Build.BRAND, true)

    fun isOppo() = "OPPO".equals(Build.BRAND, true)

    fun isHuawei() = "HUAWEI".equals(Build.BRAND, true)
            || "HONOR".equals(Build.BRAND, true)

    fun isErrorOs(): Boolean {
        // Hisense 品牌且系统版本低于 7.0
        return Build.BRAND.lowercase(Locale.getDefault()) == "Hisense".lowercase(Locale.getDefault()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N
    }


    /**
     * 获取机器 Model ,Serial ,Fingerprint ,OS 版本号
     */
    fun getDeviceConstantsMap(): MutableMap<String, Any> {
        // Version holds an Int and the other entries hold Strings, so callers must cast values
        // taken from the map.
        return hashMapOf(
            Pair("Version", Build.VERSION.SDK_INT),
            Pair("Release", Build.VERSION.RELEASE),
            Pair("Serial", Build.SERIAL),
            Pair("Fingerprint", Build.FINGERPRINT),
            Pair("Model", Build.MODEL),
        )
    }

    /**
     * 获取手机IP
     */
    fun getLocalIpAddress(): String? {
        // Same search as getDeviceIpAddress, but it catches any Exception instead of only
        // SocketException.
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddress = intf.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress) {  //过滤掉127段的ip地址
                        if (inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return null
    }

}
