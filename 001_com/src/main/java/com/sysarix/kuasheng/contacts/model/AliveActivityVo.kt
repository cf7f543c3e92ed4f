package com.sysarix.kuasheng.contacts.model

/**
 * 广场活动vo
 */
class AliveActivityVo
