/*
 * Method names sent as the "method" header to choose the backend operation.
 */
package com.sysarix.kuasheng.func.regular.net

/**
 * 描述：请求接口
 */
object ApiConst {
    var getKsRegularExpression = "kuasheng.regularExpress.getNewRegularExpression"
    var getByWaybillNumber = "oms.preWaybillInnerApp.getByWaybillNumber"
}
