package im.yixin.b.qiye.model.common;

/**
 * 登出退回服务器拒绝原因的枚举类
 */
public interface LogoutType {
    /**
     * Codes are not in declaration order; callers compare by value, so keep each number unchanged
     * when reordering or adding.
     */
    int TYPE_ERROR_KEY2 = 1; //token错误，key2错误
    int TYPE_ERROR_PW  = 3; // 密码错误
    int TYPE_UPDATE_PW = 0; //更新密码的情况
    int TYPE_DELETED = 2; // 删除账号的情况
    int TYPE_KICKOUT_BY_OTHER_CLIENT = 4; // 被踢出
    int TYPE_UPDATE_PW_FOR_TEST_MGR = 5;
    int TYPE_DISMISS_ENTERPRISE = 6; // 解散企业
    int TYPE_CLOSE_ENTERPRISE = 7;  // 关闭企业
    int TYPE_DISABLE = 8; // 停用账号
    int TYPE_REMOVE_MOBILE = 9; // 解绑手机
    int TYPE_NORMOL = 10; // 正常登出
    int TYPE_REMOVE_MOBILE_ON_OTHER_CLIENT = 11; // 在其他设备上解绑


    /**
     * Returned when no reason applies; lies outside the 0 to 11 range of real codes.
     */
    int DEF = -1; // 默认
}
