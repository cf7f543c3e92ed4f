package com.sysarix.kuasheng.im.ui.team.file

//文件
data class GroupFile(
    var tid: String,
    var gid: String,
    var fileName: String,
    var fileUrl: String,
    var fileSize: Long,
    var fileExt: String,
    var fileMd5: String,
    var fileUrlTx: String,
    var uploader: String,
    var uploaderNumber: String,
    var downloadTimes: Int,
    var clientMsgId: String,
    var id: Int,
    var traceId: String,
    var createdBy: String,
    var creationDate: Long,
    var updatedBy: String,
    var updationDate: Long,
    var enabledFlag: Int,

    )
