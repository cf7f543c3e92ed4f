/*
 * Unlike the other classes, this one holds several container ids: seven "contributes:" values, six
 * under sidebar and one under app, plus a single "extension:" id.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class SideBarAppInfo {
    public static final String kSidebarAppChatWindowContainerContributesId = "contributes:sidebar.app_chat_window";
    public static final String kSidebarAppIdeaWindowContainerContributesId = "contributes:sidebar.app_idea_window";
    public static final String kSidebarAppQAWindowContainerContributesId = "contributes:sidebar.app_qa_window";
    public static final String kSidebarAppMemberWindowContainerContributesId = "contributes:sidebar.app_member_window";
    public static final String kSidebarAppCaptionWindowContainerContributesId = "contributes:sidebar.app_caption_window";
    public static final String kSidebarIndependentContainerWindowContributesId = "contributes:sidebar.independent_container_window";
    /**
     * The only extension id in this class; it sits under appbox like the OfficialApp ids but is
     * not one of them.
     */
    public static final String kCaptionRecordForSidebarTabInMeetingExtensionId = "extension:appbox.caption_record";
    /**
     * This container id sits under app, not sidebar, even though its name refers to the sidebar.
     */
    public static final String kPresenterBigViewForSidebarContributesId = "contributes:app.presenter_big_view_for_sidebar";
}
