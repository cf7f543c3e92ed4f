/*
 * Shared integer codes for where a favorite came from, its sync state and its content type, plus
 * the empty-id marker, search settings and a key used across the favor package.
 */
package im.yixin.b.qiye.module.favor.model;

/**
 * 收藏相关接口常量
 */
public interface FavorConstants {
    /**
     * 收藏来源及状态
     */
    public static final int SRC_P2P = 1;//单聊
    public static final int SRC_TEAM = 2;//群聊
    public static final int SRC_AIDE = 3;//小秘书
    /**
     * Online states 1 and 2 are the ones syncFavors accepts from the server, while offline states
     * 11 and 12 are set by local adds and deletes in FavorManager.
     */
    public static final int STATUS_ONLINE_NORMAL = 1;//在线正常状态
    public static final int STATUS_ONLINE_DELETE = 2;//在线删除状态
    public static final int STATUS_OFFLINE_NORMAL = 11;//离线正常状态
    public static final int STATUS_OFFLINE_DELETE = 12;//离线删除状态
    public static final int NO_PROCESS = STATUS_ONLINE_NORMAL;//表示不需要进行操作

    /**
     * 收藏模型属性
     */
    public static final int TYPE_TEXT = 1;  // 文本
    public static final int TYPE_AUDIO = 2;  // 音频
    public static final int TYPE_PIC = 3;  // 图片
    public static final int TYPE_FILE = 4;  // 文件
    public static final int TYPE_OA = 5;  // 自定义-OA企业
    public static final int TYPE_THIRD = 6;  // 自定义-第三方
    public static final int TYPE_LINK = 7;  // 自定义-链接转发
    public static final int TYPE_MERGE = 8;  // 自定义-合并转发
    public static final int TYPE_LOCATION = 9;  // 位置
    public static final int NUM_OF_TYPE = 7;  // 收藏所有类型
    /**
     * FavorModel.init sets -1 on new records, and FavorManager then deletes such rows only locally
     * and leaves them out of server delete requests.
     */
    public static final long ID_EMPTY = -1;  // 没有收藏ID
    public static final String SEARCH_DELIMITER = "┇";
    public static final String SEARCH_LIMIT = "50";

    /**
     * 收藏模块内使用的key
     */
    String EXTRA_FAVOR = "EXTRA_FAVOR";
}
