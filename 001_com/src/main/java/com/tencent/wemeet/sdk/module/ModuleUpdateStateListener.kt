package com.tencent.wemeet.sdk.module

/**
 * 模块安装更新的状态监听器
 *
 *
 * 会将 安装/更新 过程回调到该listener
 */
interface ModuleUpdateStateListener {

    companion object {
        // processing state, from 10 to 70
        const val START_INSTALL = 10;
        const val INSTALL_VERIFY_APK = START_INSTALL + 1;
        const val INSTALL_EXTRACT_APK = START_INSTALL + 2;
        const val INSTALL_EXTRACT_LIBS = START_INSTALL + 3;
        const val INSTALL_EXTRACT_ASSETS = START_INSTALL + 4;
        const val INSTALL_DEX_2_OAT = START_INSTALL + 5;
        /**
         * INSTALL_FINISH is 20, leaving 16 to 19 unused.
         */
        const val INSTALL_FINISH = START_INSTALL + 10;

        const val START_LOAD = 30;
        /**
         * Load steps are spaced by 10: LOAD_DEX 40, LOAD_RESOURCE 50, LOAD_LIB 60, LOAD_FINISH 70.
         */
        const val LOAD_DEX = START_LOAD + 10;
        const val LOAD_RESOURCE = START_LOAD + 20;
        const val LOAD_LIB = START_LOAD + 30;
        const val LOAD_FINISH = START_LOAD + 40;

        /**
         * For example, a finished load reports 70 + 100 = 170, and a finished install reports 120.
         */
        const val END_OFFSET = 100;  // result state = processing state + offset
    }

    /**
     * 加载结束
     *
     * @param lastSate 该model达到的最后一个状态(START_INSTALL ~ INSTALL_FINISH) or (START_LOAD ~ LOAD_FINISH)
     * @param loaderType 触发该回调的loader类型
     * @param compileMode compile mode
     * @param msg process result message
     */
    fun onLoadEnd(
        moduleName: String,
        lastSate: Int,// 该model达到的最后一个状态
        loaderType: Int,// loader类型
        compileMode: Int,// compile mode
        msg: String // process result message
    )


    /**
     * 加载过程的状态更新
     */
    fun onStateUpdate(
        name: String,
        state: Int,
        loaderType: Int
    )
}
