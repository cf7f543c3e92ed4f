/*
 * Defines int constants, each naming one screen interaction, for use as request or result codes
 * when one activity starts another and reads the answer back. Some values are written in
 * hexadecimal and some in decimal, and they are not sorted, so the same number can look different
 * in two places. Nothing here checks for clashes, so before adding a code, convert it and search
 * the whole class for that value. Every current value is below 0x10000; the largest is
 * SHOW_PUBLISH at 0x9101, which is 37121.
 */
package im.yixin.b.qiye.module.teamsns.model;

public class ActivityResultCode {

    /**
     * The padded 0x00001xxx codes are still hexadecimal: CAPTURE_VIDEO is 4097, and
     * PREVIEW_IMAGE_FROM_CAMERA_SNAPCHAT (0x00001020) is 4128.
     */
    public static final int CAPTURE_VIDEO = 0x00001001; // 摄像
    public static final int GET_LOCAL_VIDEO = 0x00001002; // 本地视频
    public static final int CAPTURE_IMAGE = 0x00001003; // 拍照
    public static final int GET_LOCAL_IMAGE = 0x00001004; // 图库图片（选择图片）
    public static final int PREVIEW_PHOTO = 0x00001007;
    /**
     * RESULT_KEY_OK and RESULT_ONBACKPRESS are declared after PREVIEW_PHOTO (4103) but hold lower
     * values, 4102 and 4101, so declaration order says nothing about numeric order.
     */
    public static final int RESULT_KEY_OK = 0x00001006; // 发送按钮确认
    public static final int RESULT_ONBACKPRESS = 0x00001005; // 后退按钮
    public static final int LOCATION_ACTIVITY_CODE = 0x00001010;
    public static final int CHANGE_CHATTING_BACKGROUND = 0x00001008;//设置聊天背景
    public static final int CHANGE_CHATTING_BACKGROUND_CHOOSE_IMAGE = 0x00001009;
    public static final int REQUEST_CODE_MODIFY_ALIAS = 0x00001011; //修改群成员别名
    public static final int FORWARD_SURE = 0x00001012;//转发确认
    public static final int CHOSE_MUSIC_CODE = 0x00001013;
    public static final int CHOOSE_REPLY_TO_REQUEST_CODE = 0x00001014;
    public static final int SNS_WRITE_POST_MSG_ACTIVITY = 0x00001015;//发表说说
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 0x00001019;//拍照预览
    public static final int PREVIEW_IMAGE_FROM_CAMERA_SNAPCHAT = 0x00001020;//拍照预览阅后即焚
    /**
     * 0x64 is decimal 100, far below the 0x1000 block around it.
     */
    public static final int RESULT_OK_TO_CANCEL = 0x00000064;
    /**
     * 0x9001 is 36865, not the decimal 9001 that MULTI_SELECT_CITY_CODE uses further down, so the
     * two do not collide.
     */
    public static final int TEAMSNS_DETAIL = 0x9001;
    public static final int TEAMSNS_DETAIL_PREHANDLER_ACTIVITY = 0x9002;
    public static final int TEAMSNS_LOCATION_AMAP_ACTIVITY = 0x9003;

    /**
     * 添加好友
     */
    public static final int ADD_FRIEND_SETTING_SNS_PERMISSION = 0x1021; //跳转至社交圈权限设置界面
    /**
     * 0x1031 is 4145. Like ADD_FRIEND_SETTING_SNS_PERMISSION above (0x1021, 4129), it falls in the
     * same range as the padded 0x00001xxx codes.
     */
    public static final int WEB_VIEW_GET_IMAGE_HUNDSUN = 0x1031;
    /**
     * 0x0106 is 262.
     */
    public static final int SNS_REQUEST_POI = 0x0106;      //说说选择地理位置
    /*
    *拾取图片
     */
    public static final int PICKER_IMAGE_PREVIEW = 0x1017; //点击拾取图片，添加图片信息

    /**
     * 0x8001 is 32769.
     */
    public static final int REQUEST_BUY_STICKER_BY_STAR_COIN = 0x8001; //请求用户 开星星 购买贴纸

    //约见
    public static final int PULISH_QUESTION = 0x5001;//编辑约见活动信息界面
    public static final int MEET_SEETING_EDIT = 0x6002;//点击选择编辑约见信息

    //说说
    public static final int PICKER_IMAGE_EDIT = 0x1040;//图片选择选择界面
    /**
     * 0x1018 (4120) and PICKER_IMAGE_PREVIEW's 0x1017 (4119) fill values that the padded block
     * skips; 0x00001017 and 0x00001018 are not assigned there.
     */
    public static final int PICK_IMAGE = 0x1018; //点击拾取图片，选择编辑界面
    public static final int PICK_IMAGE_SNAPCHAT = 0x1022;//图片选择阅后即焚选择界面
    public static final int PREVIEW_IMAGE_FROM_QUICKLY_SEND = 0x1024;//图片预览编辑界面


    public static final int PICK_FAVOTITE_TO_SEND_MESSAGE = 0x00003329;  //选择收藏发送信息

    /**
     * PAY_TREATY (0x4414 = 17428) belongs with the other 0x44xx codes spread through the class,
     * such as SELECT_CITY (0x4413) and WALLET_SELECT_ADDR (0x4416). They are hexadecimal, unlike
     * the decimal agenda codes 4133 and 4134.
     */
    public static final int PAY_TREATY = 0x4414;
    public static final int CODE_PICK_IMAGE = 0x6003;

    //选择城市
    public static final int SELECT_CITY = 0x4413;
    public static final int WALLET_SELECT_ADDR = 0x4416;

    public static final int WATCH_SNAPCHAT_IMAGE_REQUEST = 0x7000; //查看阅后即焚图片

    //我的收藏
    public static final int FAVORITE_TEXT_DETAILS = 0x3450; //我的收藏-查看文本详情
    public static final int FAVORITE_AUDIO_DETAILS = 0x3451; //我的收藏-查看音频详情
    public static final int SHOW_PUBLISH = 0x9101;


    // 领取易信活动红包
    public static final int CONTACT_HANDLE_BONUS_TASK = 9069;    //领取任务红包
    /**
     * The bonus codes 9063 to 9070 are decimal and interleave with the contact-selection codes
     * below, which take 9066 and 9067. The three lines that share one trailing remark still hold
     * distinct values: 9065, 9064 and 9063.
     */
    public static final int CONTACT_SELECT_BONUS_ENTERPRISE = 9065;    //选择消息发送方式
    public static final int CONTACT_SELECT_BONUS_LUCKY = 9064;    //选择消息发送方式
    public static final int CONTACT_SELECT_BONUS_NORMAL = 9063;    //选择消息发送方式

    // 活动任务
    public static final int CONTACT_SELECT_BONUS_TASK = 9068;    //任务红包中选好友
    public static final int CONTACT_SELECT_BONUS_RANDOM = 9070;    //语音红包中选好友

    // 领取我的绑定银行卡
    public static final int BIND_CARD_PROCESS = 0x4407;
    /**
     * ADD_CITY_CODE_ACTIVITY (8992), the two city codes after it (8997, 8998) and
     * MULTI_SELECT_CITY_CODE (9001) fall inside the decimal contact-selection range 8961 to 9070,
     * next to neighbours such as 8996 and 8999.
     */
    public static final int ADD_CITY_CODE_ACTIVITY = 8992;

    public static final int ADD_CITY_CODE_FOR_SIP_ACTIVITY = 8997;

    public static final int ADD_CITY_CODE_FOR_CALL_ACTIVITY = 8998;

    public static final int MULTI_SELECT_CITY_CODE = 9001;

    // 申请专享卡密码
    public static final int PASSWPRD_PROCESS = 0x4408;


    //选择海外卡种类
    public static final int SELECT_BANK_CARD_TYPE = 0x4354;
    /**
     * 0x4412 is 17426. SELECT_BANK_CARD_TYPE above uses 0x4354 (17236), apart from the 0x44xx run.
     */
    public static final int CONFIRM_ADD_OR_OPEN = 0x4412;
    public static final int SELECT_CARD = 0x4410;
    public static final int WALLET_WITHDRAW = 0x4411;

    //卡号过期跳转卡详情页面
    public static final int WALLET_CARD_DETAIL = 0x4403;
    public static final int WALLET_UN_BIND = 0x4402;
    public static final int WALLET_PAY = 0x4406;
    public static final int WALLET_UPDATE_CARD = 0x4415;

    //选择联系人
    public static final int CONTACT_SELECT_MULTI_BUDDY_SEPARATELY = 9066;    //更多好友选择方式:多选，用逗号分隔返回
    public static final int CONTACT_SELECT_MULTI_BUDDY_TO_CREATE_TEAM = 9067;    //更多好友选择方式:用来创建新的群
    /**
     * The decimal contact-selection codes start at 8961 and are not contiguous; for example, 8966
     * is not assigned anywhere in this class.
     */
    public static final int CONTACT_SELECT_FORWARD = 8961;    //消息转发
    public static final int CONTACT_SELECT_ADD_MEMBER = 8962;    //选择群成员    //群聊中添加群成员。
    public static final int CONTACT_SELECT_CREATE_TEAM = 8963;    //通知消息中邀请好友，然后建群
    public static final int CONTACT_SELECT_VOICE_MSG = 8964;    //选择消息发送方式
    public static final int CONTACT_SELECT_SMS_MSG = 8965;    //选择消息发送方式
    public static final int CONTACT_SELECT_CARD = 8967;    //选择联系人名片
    public static final int CONTACT_SELECT_START_CHAT = 8968;    //选择联系人-发起会话
    public static final int CONTACT_SELECT_SEND_CARD = 8969;    //选择联系人 - 分享名片
    public static final int CONTACT_SELECT_SHARE_MESSAGE = 8993;    //选择联系人 分享到消息
    public static final int CONTACT_SELECT_SEND_OFFICIAL_CARD = 8994;    //选择联系人 点击服务号名片发送
    public static final int CONTACT_SELECT_FREE_CALL = 8979;    //选择联系人-免费通话
    public static final int CONTACT_SELECT_SEND_STICKER = 8995; // 发送贴纸给好友选择
    public static final int CONTACT_SELECT_CALL_FROM_PHONE_TAB = 8996; // 拨打电话选择联系人
    public static final int CONTACT_INVITE_LOCAL_FRIEND = 9056; // 从手机中邀请好友
    public static final int CONTACT_SELECT_OFFICIAL_SINGLE = 9058; // 易信公众帐号-创建单图文
    public static final int CONTACT_SELECT_OFFICIAL_MULTIPLE = 9059; // 易信公众帐号-创建多图文
    public static final int CONTACT_SELECT_BIZ = 9061; // 企信选择员工

    /**
     * 9008 to 9013 follow MULTI_SELECT_CITY_CODE (9001), leaving 9002 to 9007 unassigned.
     */
    public static final int CONTACT_DELETE_TEAM_MEMBER = 9008; // 从群组中删除联系人
    public static final int CONTACT_SELECT_SIP_CALL = 9009; // 选择联系人打电话
    public static final int CONTACT_SELECT_CALL_FROM_MAIN_PLUS = 9010; // 从主界面加号的 拨打语音电话
    public static final int CONTACT_SELECT_BIZ_ECP_CALL = 9011; // 企信选择联系人
    public static final int CONTACT_SELECT_BIZ_ECP_CONFERENCE = 9012;
    public static final int CONTACT_SELECT_BIZ_ECP_SMS = 9013;
    public static final int CONTACT_SELECT_ECP_CONFERENCE = 8999; // 选择员工发起电话会议
    public static final int CONTACT_SELECT_INTERNAL_SHARE_MESSAGE = 9000; // 选择联系人 分享到消息

    //安保功能页面 搜索列表
    public static final int CONTACT_SELECT_BLACK = 8978; //拖黑并报警
    /**
     * 8976 to 8988 sit between CONTACT_SELECT_SEND_CARD (8969) and the city codes that start at
     * 8992.
     */
    public static final int CONTACT_SELECT_SNS_BLACK = 8976;//拖黑盒举报页面前置页面
    public static final int CONTACT_SELECT_SNS_BLOCK = 8977;//屏蔽盒举报页面前置页面
    public static final int CONTACT_SELECT_SNS_OPEN_SCOPE = 8980;
    public static final int CONTACT_SELECT_TEAM_MESSAGE_AT = 8981;
    public static final int CONTACT_SELECT_TEAM_MEMBER_TO_TRANS_ADMIN = 8982;//转让管理员
    public static final int CONTACT_SELECT_TEAM_MEMBER_TO_REPORT = 8983;//群成员举报
    public static final int CONTACT_SELECT_TEAM_SHOW_ALL = 8984;//通告中展示全部人员
    public static final int CONTACT_SELECT_TEAM_SHOW_ADMINS = 8985;//通告中展示部分人员
    public static final int CONTACT_SELECT_TEAM_ADD_ADMINS = 8986;//添加管理员
    public static final int CONTACT_SELECT_TEAM_ADD_HOSTS = 8987;//添加主持人
    public static final int CONTACT_SELECT_MAP_BLACK = 9042; // 地图选择拖黑名单的好友
    public static final int CONTACT_SELECT_MAP_BLOCK = 9043; // 地图选择屏蔽的好友
    public static final int CONTACT_SELECT_TEAM_CONFERENCE = 8988; //创建多方会议
    public static final int CONTACT_SELECT_SMART_CAMERA = 9044;	//地图选择加入摄像头共享组
    public static final int CONTACT_SELECT_AGENDA = 9062;       //创建约会邀请好友


    //约会
    public static final int AGENDA_POST_CODE = 4133;    //创建约会
    /**
     * AGENDA_POST_CODE (4133) and AGENDA_DETAIL_CODE (4134) are decimal. In hex they are 0x1025
     * and 0x1026, right after PREVIEW_IMAGE_FROM_QUICKLY_SEND at 0x1024 (4132).
     */
    public static final int AGENDA_DETAIL_CODE = 4134;    //约会详细信息
}
