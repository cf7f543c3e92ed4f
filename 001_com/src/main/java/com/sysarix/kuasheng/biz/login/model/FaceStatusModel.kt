package com.sysarix.kuasheng.biz.login.model

/**
 * A face-login status posted on "face_login_state": [status] is a LoginFaceType value, [msg] the
 * text shown on the face verify screen.
 */
data class FaceStatusModel(
    val status: Int,
    val msg: String?
)
