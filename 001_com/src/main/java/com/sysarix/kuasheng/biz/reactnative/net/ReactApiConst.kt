/*
 * Holds the two mutable API identifiers for face-compare clock-in and face image upload.
 */
package com.sysarix.kuasheng.biz.reactnative.net

class ReactApiConst {
    companion object {
        var FACE_COMPARE = "iaa.clockIngincLock.faceCompare"       //人脸比对打卡
        var FACE_IMG_UPLOAD = "iaa.clockIngincLock.faceImgUplaod"       //采集人脸
    }
}
