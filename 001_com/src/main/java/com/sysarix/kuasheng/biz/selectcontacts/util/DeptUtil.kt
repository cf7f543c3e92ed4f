package com.sysarix.kuasheng.biz.selectcontacts.util

/**
 * 部门编码拆分工具
 */
object DeptUtil {
    /**
     * 去掉末尾为 0 的码后按逗号拼接；若有截取则末尾补逗号
     */
    fun getKeyByDeptCode(code: String?): String? {
        if (code == null) return null
        val codeSplit = code.split(",")
        // Only trailing "0" segments are dropped; a zero in the middle stays. Example: "1,2,0,0"
        // gives "1,2".
        val codeList = codeSplit.dropLastWhile { it.toIntOrNull() == 0 }
        val key = codeList.joinToString(",")
        // A trailing comma marks truncation: "1,2,0" gives "1,2," while "1,2" stays "1,2".
        return if (code == key) key else "$key,"
    }

    /**
     * 获取去掉末尾 0 的部门编码列表
     */
    fun getKeySplit(code: String?): List<String>? {
        if (code == null) return null
        val codeSplit = code.split(",")
        return codeSplit.dropLastWhile { it.toIntOrNull() == 0 }
    }

    /**
     * The code with a comma at its end, so that matching codes by prefix stops at whole segments
     * ("1,2," is under "1," but "1,20," is not under "1,2,").
     */
    fun String.addDeptComma(): String = if (endsWith(",")) this else "$this,"
}
