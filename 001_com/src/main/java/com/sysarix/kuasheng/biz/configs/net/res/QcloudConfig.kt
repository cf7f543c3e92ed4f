package com.sysarix.kuasheng.biz.configs.net.res

import java.io.Serializable

/**
 * Tencent Cloud COS settings for uploads (ConfigApiConst.qcloudConfig). The values arrive
 * encrypted and are passed on as they are; TencentQcloudHelper decrypts them.
 */
class QcloudConfig : Serializable {
    var appId: String? = null
    var bucketName: String? = null
    var region: String? = null
    var cosEndPoint: String? = null
    var secretId: String? = null
    var secretKey: String? = null
}
