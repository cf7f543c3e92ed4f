/*
 * Names of the backend operations that the API interface sends in its method header to list or
 * save direct-message settings.
 */
package com.sysarix.kuasheng.biz.toptab.net.api

class ApiConst {

    companion object {
        //查询直接消息
        var msgDirectList = "kuasheng.apps-manager.ksEmployeeMsgDirect.list"
        //保存直接消息
        var msgDirectSave = "kuasheng.apps-manager.ksEmployeeMsgDirect.save"
    }

}
