package com.torrelia.workcircle.data.net;

/**
 * @Description: 工作圈接口常量
 */
public interface WorkCircleApiConsts {

    /**
     * 首次进头像列表接口
     */
    @Deprecated
    String index = "kuasheng.ksCommunity.api.index";

    /**
     * 首次进头像列表接口 v2
     */
    String getHomeTimeline = "kuasheng.ksCommunity.getHomeTimeline";

    /**
     * 校验工作圈用户身份
     */
    String checkUser = "kuasheng.ksCommunityWhitelist.checkUser";

    /**
     * 获得人员可见数据定义
     */
    String getVisiblePersonData = "kuasheng.communityLabel.labels";

    /**
     * 获得人员可见数据定义（自定义标签用）
     */
    String getVisiblePersonCustomLabel = "kuasheng.communityLabel.getLabel";

    /**
     * 根据id查看一条的详情
     */
    String getCommunityById = "kuasheng.ksCommunity.api.getCommunityById";

    /**
     * 更新工作圈隐藏状态
     */
    String updateCommunityHidden = "kuasheng.ksCommunity.updateCommunityHidden";

    /**
     * 删除自己的工作圈
     */
    String deleteCommunity = "kuasheng.ksCommunity.api.deleteCommunity";

    /**
     * 新增自定义场景图标
     */
    String requestUpdateCustomLabel = "kuasheng.communityLabel.update";

    /**
     * 删除自定义场景图标
     */
    String requestDeleteCustomLabel = "kuasheng.communityLabel.delete";

    /**
     * 发布图片或视频
     */
    String creatCommunity = "kuasheng.ksCommunity.api.creatCommunity";

    /**
     * 查看他人工作圈
     */
    String getVisitEmployeeCommunity = "kuasheng.ksCommunity.visitEmployeeCommunity";

    /**
     * 点赞
     */
    String thumbsUp = "kuasheng.ksCommunityThumb.thumbsUp";

    /**
     * 增加评论
     */
    String publishComment = "kuasheng.ksCommunityComment.publishComment";

    /**
     * 删除评论
     */
    String delectComment = "kuasheng.ksCommunityComment.delectComment";

    /**
     * 点评详情（消息列表）
     */
    String noticeList = "kuasheng.ksCommunity.api.noticeList";

    /**
     * 清空消息（消息列表）
     */
    String clearNoticeList = "kuasheng.communityNotice.empty";

    /**
     * 通知列表
     */
    String getNoticeList = "kuasheng.communityNotice.notices";

    /**
     * 新增通知
     */
    String newNoticeCount = "kuasheng.communityNotice.countV2";

    /**
     * 记录点评数量（消息列表）
     */
    String noticeCount = "kuasheng.ksCommunity.api.noticeCount";

    /**
     * 检查是否在内部版本黑名单中
     */
    String checkBlack = "kuasheng.api.checkBlack";

    /**
     * 去掉某人工作圈（黑名单 提供给社区）
     */
    String updateClient = "kuasheng.ksCommunityBlacklist.updateClient";

    /**
     * 举报接口
     */
    String reportCommunity = "kuasheng.ksCommunity.reportCommunity";

    /**
     * 用于获取token验证其有效性（根据token获取员工信息）
     */
    String validate = "auth.basic.validate";


}
