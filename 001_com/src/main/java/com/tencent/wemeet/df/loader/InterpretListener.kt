/*
 * Callback that receives two success flags: an interpret result and a dex2oat result.
 */
package com.tencent.wemeet.df.loader

interface InterpretListener {


    fun interpretResult(suc:Boolean)
    fun dex2OatResult(suc: Boolean)
}
