/*
 * Holds companion-object string values for an app ID, agent ID, schema and app name.
 */
package com.sysarix.kuasheng.enterprise.share

class Constants {
    companion object {
        val APPID = "YOUR_WEWORK_APP_ID"
        val AGENTID = "YOUR_WEWORK_AGENT_ID"
        val SCHEMA = "YOUR_WEWORK_SCHEMA"
        val APPNAME = "跨声"
    }
}
