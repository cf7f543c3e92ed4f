/*
 * Keeps two module registries in one shared object: a fixed list of ModuleMetaData entries built
 * when the object is first used, and a list that starts empty. Both are mutable lists exposed as
 * public vals, so the reference cannot be swapped but any caller can add or remove entries, and
 * every reader sees the same contents.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.module.ModuleMetaData

object ModuleList {
    /**
     * Holds 39 entries, sorted alphabetically by name, each built from a module name and a dotted
     * version string that is the same for every entry; adding a module means adding one
     * ModuleMetaData line here.
     */
    val normalModules = mutableListOf(
        ModuleMetaData("account", "3.6.305.59"),
        ModuleMetaData("appbox", "3.6.305.59"),
        ModuleMetaData("audio", "3.6.305.59"),
        ModuleMetaData("breakout_room", "3.6.305.59"),
        ModuleMetaData("caption", "3.6.305.59"),
        ModuleMetaData("chat", "3.6.305.59"),
        ModuleMetaData("company_contacts", "3.6.305.59"),
        ModuleMetaData("docs", "3.6.305.59"),
        ModuleMetaData("gift", "3.6.305.59"),
        ModuleMetaData("handsup", "3.6.305.59"),
        ModuleMetaData("historical_meetings", "3.6.305.59"),
        ModuleMetaData("idea", "3.6.305.59"),
        ModuleMetaData("invite", "3.6.305.59"),
        ModuleMetaData("join_meeting", "3.6.305.59"),
        ModuleMetaData("login", "3.6.305.59"),
        ModuleMetaData("media_process", "3.6.305.59"),
        ModuleMetaData("meeting_live", "3.6.305.59"),
        ModuleMetaData("meeting_room", "3.6.305.59"),
        ModuleMetaData("member", "3.6.305.59"),
        ModuleMetaData("misc", "3.6.305.59"),
        ModuleMetaData("period_meeting", "3.6.305.59"),
        ModuleMetaData("proxy", "3.6.305.59"),
        ModuleMetaData("question_answer", "3.6.305.59"),
        ModuleMetaData("quick_meeting", "3.6.305.59"),
        ModuleMetaData("record", "3.6.305.59"),
        ModuleMetaData("red_packet", "3.6.305.59"),
        ModuleMetaData("ring", "3.6.305.59"),
        ModuleMetaData("rooms_meeting", "3.6.305.59"),
        ModuleMetaData("safety", "3.6.305.59"),
        ModuleMetaData("schedule_meeting", "3.6.305.59"),
        ModuleMetaData("screen_share", "3.6.305.59"),
        ModuleMetaData("settings", "3.6.305.59"),
        ModuleMetaData("sim_interpret", "3.6.305.59"),
        ModuleMetaData("splash", "3.6.305.59"),
        ModuleMetaData("tm_sdk", "3.6.305.59"),
        ModuleMetaData("video", "3.6.305.59"),
        ModuleMetaData("vote", "3.6.305.59"),
        ModuleMetaData("warmup_media", "3.6.305.59"),
        ModuleMetaData("web_share", "3.6.305.59"),
    )

    /**
     * Needs the explicit ModuleMetaData type argument because there are no initial elements to
     * infer it from.
     */
    val dynamicModules = mutableListOf<ModuleMetaData>()
}
