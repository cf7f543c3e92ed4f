package com.sysarix.kuasheng.common.kit.log

/**
 * kit 日志管理：持有日志配置和输出器
 *
 * One instance for the process. KyLog calls init itself on first use, so nothing has to set it up
 * beforehand; a later init replaces the config and printers.
 */
class KyLogManager private constructor(
    val config: KyLogConfig,
    printers: List<KyLogPrinter>
) {

    val printers: List<KyLogPrinter> = printers.toList()

    companion object {

        @Volatile
        private var sInstance: KyLogManager? = null

        fun isInit(): Boolean = sInstance != null

        /**
         * With no arguments the config is KyLogConfig's defaults (tag "KyLog", enabled, no JSON
         * parser) and the printers are the console printer and the xlog printer.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun init(
            config: KyLogConfig = object : KyLogConfig() {},
            printers: List<KyLogPrinter> = listOf(KyConsolePrinter(), KyXlogPrinter())
        ) {
            sInstance = KyLogManager(config, printers)
        }

        /**
         * Initialises with the defaults when nothing has called init yet.
         */
        @JvmStatic
        fun getInstance(): KyLogManager {
            sInstance?.let { return it }
            synchronized(this) {
                if (sInstance == null) {
                    init()
                }
                return sInstance!!
            }
        }
    }
}
