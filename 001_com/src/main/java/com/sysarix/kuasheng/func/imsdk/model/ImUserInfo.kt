package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.UserInfo
import java.io.Serializable

/**
 * Wraps the SDK UserInfo, as ImGroupInfo wraps GroupInfo; callers read the SDK fields through
 * userInfo.
 */
class ImUserInfo(val userInfo: UserInfo) : Serializable
