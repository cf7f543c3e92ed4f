package com.tencent.wemeet.tmsdk.callback

/**
 * The host app's listener for the SDK process's application life cycle, kept by
 * ApplicationLifeCycleManager (TMSDK.setListener / removeListener).
 */
interface IApplicationLifeCycle
