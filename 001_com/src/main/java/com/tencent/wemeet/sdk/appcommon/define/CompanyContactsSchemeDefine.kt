/*
 * Holds the company contacts deep links. The portal value ends in company_contacts, while the
 * others continue with company_contact_ followed by an underscore, so the portal string is not a
 * prefix of them.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * Query values such as the user string are appended by callers; nothing here encodes them.
 */
object CompanyContactsSchemeDefine {
    /**
     * 通信录Portal页
     */
    const val SCHEME_MODULE_COMPANY_CONTACTS = "wemeet://page/company_contacts"

    /**
     * 通信录个人信息
     * 支持通过query参数 user(公司通信录成员对象字符串)传递参数
     */
    const val SCHEME_MODULE_COMPANY_CONTACT_INFO = "wemeet://page/company_contact_info"

    /**
     * 通信录邀请入会，业务方可以实现选择成员入会界面、入会输入页，具体可以参考demo实现(必选)
     */
    const val SCHEME_MODULE_COMPANY_CONTACT_INMEETING_INVITE = "wemeet://page/company_contact_inmeeting_invite"

    /**
     * 请求会议成员联系人信息
     * 支持通过query参数 requestId(字符串) meetingId(字符串)传递参数，具体如下：
     *  wemeet://page/company_contact_invite_list?requestId=xxxxxxxx&meetingId=xxxxxxxx
     */
    const val SCHEME_MODULE_COMPANY_CONTACT_INVITE_LIST = "wemeet://page/company_contact_invite_list"
}
