/*
 * Identifiers for the whiteboard save menu view model: a map action whose SaveIndex key carries an
 * integer, and an array property.
 */
package com.tencent.wemeet.module.screenshare.define.idl.multi_whiteboard_save_menu;

/// <summary>
/// 白板保存选项菜单view_model
/// </summary>
public class WRViewModel {
    public static final int Action_MultiWhiteboardSaveMenu_kMapSaveItemClick = 634404;
public static final String Action_MultiWhiteboardSaveMenu_SaveItemClickFields_kIntegerSaveIndex = "MultiWhiteboardSaveMenuSaveItemClickFields_kIntegerSaveIndex";
public static final int Prop_MultiWhiteboardSaveMenu_kArrayList = 594604;
}
