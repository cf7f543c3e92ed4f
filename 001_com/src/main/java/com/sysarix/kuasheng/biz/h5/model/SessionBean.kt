package com.sysarix.kuasheng.biz.h5.model

/** The session a message was shared to: its id and type (msg_type; -1 when not given). */
class SessionBean(var toId: String?, var toTeam: Int)
