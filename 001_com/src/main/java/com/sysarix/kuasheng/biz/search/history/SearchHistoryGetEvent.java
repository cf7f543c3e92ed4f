/*
 * Carries no data; only its type tells it apart from other BaseModel events.
 */
package com.sysarix.kuasheng.biz.search.history;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class SearchHistoryGetEvent extends BaseModel {
}
