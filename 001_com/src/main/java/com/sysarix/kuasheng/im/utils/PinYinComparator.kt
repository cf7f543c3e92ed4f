/*
 * Orders group members by the pinyin of their cached user name. A member without a cached user or
 * user info gets an empty key and sorts before every named member.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.common.kit.util.PinYin
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.UserDataCache
import java.util.Comparator

class PinYinComparator : Comparator<ImGroupMember> {
    override fun compare(o1: ImGroupMember, o2: ImGroupMember): Int {
        return getMemberNamePinyin(o1).compareTo(getMemberNamePinyin(o2))
    }

    companion object {
        private fun getMemberNamePinyin(imGroupMember: ImGroupMember?): String {
            if (imGroupMember == null) {
                return ""
            }
            var pinyin = ""
            val user = UserDataCache.instance.getUserInfo(imGroupMember.userId)
            if (user != null && user.userInfo != null) {
                // A null pinyin result also becomes an empty key.
                pinyin = PinYin.getPinYin(user.userInfo.userName) ?: ""
            }
            return pinyin
        }
    }
}
