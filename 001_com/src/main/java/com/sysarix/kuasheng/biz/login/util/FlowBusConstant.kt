/*
 * Defines two string key constants for face-login state and face-recognition cancellation.
 */
package com.sysarix.kuasheng.biz.login.util

class FlowBusConstant {
    companion object {
        const val FACE_LOGIN_STATE = "face_login_state"

        /**
         * 取消人脸识别
         */
        const val CANCEL_FACE_LOGIN = "cancel_face_login"
    }
}
