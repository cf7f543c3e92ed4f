package com.sysarix.kuasheng.im.ui.collect.mode.database;

import com.sysarix.kuasheng.im.ui.chat.emoji.dao.BaseDao;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

import java.util.List;

/**
 * Data access for collect_table, one instance per account database. The type argument in the query
 * methods is a collect category filter, and openId narrows the results to a single source.
 */
public interface CollectModelTableDao extends BaseDao<CollectModel> {
    /**
     * 查询所有数据
     */
    List<CollectModel> queryAll();

    /**
     * 查询最新的一条数据
     */
    CollectModel queryLastCollect();

    /**
     * 根据type查询数据
     */
    List<CollectModel> query(int type);

    /**
     * 根据type 和 openId 查询数据
     */
    List<CollectModel> query(long openId, int type);

    /**
     * 根据msgId删除收藏
     */
    void delCollectByMsgId(String msgId);

    /**
     * query all pic
     */
    List<CollectModel> queryPic(int type);

    /**
     * query pic with openid
     */
    List<CollectModel> queryPic(long openId, int type);

    /**
     * query all msg record
     */
    List<CollectModel> queryMessageRecord(int type);

    /**
     * query msg record with openid
     */
    List<CollectModel> queryMessageRecord(long openId, int type);

    /**
     * query all link
     */
    List<CollectModel> queryLink(int type);

    /**
     * query link with openid
     */
    List<CollectModel> queryLink(long openId, int type);

    /**
     * 根据状态查
     */
    List<CollectModel> queryByState(int state);

    /**
     * query all file
     */
    List<CollectModel> queryFile(int type);

    /**
     * query file with openid
     */
    List<CollectModel> queryFile(long openId, int type);

    /**
     * 关键字搜索
     */
    List<CollectModel> queryByKey(String key);

    /**
     * 查询未同步的新增收藏
     */
    List<CollectModel> queryUnSyncAddFavors();

    /**
     * 查询未同步的删除收藏
     */
    List<CollectModel> queryUnSyncDeleteFavors();

    /**
     * 获取所有的收藏数量
     */
    int queryAllCount();


}
