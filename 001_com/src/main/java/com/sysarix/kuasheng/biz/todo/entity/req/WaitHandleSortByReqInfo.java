/*
 * Request model holding the list sort rule as a single int code, read and written through
 * getSortBy and setSortBy.
 */
package com.sysarix.kuasheng.biz.todo.entity.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * @desc : 待处理业务-列表排序方式查询参数
 */
public class WaitHandleSortByReqInfo extends BaseModel {

  /**
   * 排序规则：1.交付时间正序;2.交付时间逆序;3.开始时间正序;4.开始时间逆序;5.提交时间正序;6.提交时间逆序
   */
  private int sortBy;
  /**
   * 得到：排序规则：1.交付时间正序;2.交付时间逆序;3.开始时间正序;4.开始时间逆序;5.提交时间正序;6.提交时间逆序
   *
   * @return int
   */
  public int getSortBy() {
    return sortBy;
  }

  /**
   * 设置值：排序规则：1.交付时间正序;2.交付时间逆序;3.开始时间正序;4.开始时间逆序;5.提交时间正序;6.提交时间逆序
   *
   * @param sortBy 排序规则：1.交付时间正序;2.交付时间逆序;3.开始时间正序;4.开始时间逆序;5.提交时间正序;6.提交时间逆序
   */
  public void setSortBy(int sortBy) {
    // The code is stored as given with no range check, and an unset field stays 0.
    this.sortBy = sortBy;
  }
}
