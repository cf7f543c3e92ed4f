package com.sysarix.kuasheng.biz.calendar.model;

/**
 * 多选拉群页面，底部可搜索提示文案
 */
public class CreateGroupSearchBottomTipItem {
}
