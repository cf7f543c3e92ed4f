package com.sysarix.kuasheng.contacts.model

import kotlin.jvm.Transient

// 本地联系人对象
class ContactModel : BaseContact() {
    /**
     * 0 is the unset value, since the field is non-null.
     */
    var employeeId: Long = 0;
    var imUserId: Long? = null;
    var openId: String? = null;
    var employeeName: String? = null;
    var employeeType = 0; // 员工类型
    var departmentName: String? = null; // 部门名称
    var departmentId = 0; // 部门id
    var state = 0; // 员工状态 1:在职、2:离职、3.内部转岗、 4.不在职
    var sex = 0; // 员工性别 1:男 2:女
    var shortPhone: String? = null; // 手机号码后四位数字
    var virtualPhone: String? = null; // 手机号码中间4位数字转换成#号
    var personData: String? = null; // 保存加密的个人资料所有数据
    var remark: String? = null; // 员工备注信息
    var headUrl: String? = null; //用户个人头像地址
    var saveLocalTime: Long = 0;
    var autograph: String? = null; // 个性签名
    /**
     * Code 12 appears here but not in the workingIconUrl list, so it may have no matching icon.
     */
    var workType = 0; // 工作状态(用于端侧渲染): 1 加班中 2 出差中 3 广播中 4 派遣中 5 请假中 6 上课中 7 休假中 8 值班中 9 实习中 10 旷工 11 忙碌不受打扰 12 出差
    var workingContent: String? = null; // 工作内容
    var workingYearsStr: String? = null; // 入职年限
    var searchType = 0; // 搜索方式(0人员(邮箱或员工编号或手机号匹配) 1拼音 2汉字)
    var workingIconUrl: String? = null; // 工作状态类型对应图片地址: 1 加班中 2 出差中 3 广播中 4 派遣中 5 请假中 6 上课中 7 休假中 8 值班中 9 实习中 10 旷工 11 忙碌不受打扰

    var clockTime: String? = null; // 格式为时间戳
    /**
     * Defaults to "4" (other). It stays a string code, so compare it against "1" to "4", never
     * against ints.
     */
    var selSource = "4"; // page change: 1 corp_contact 2 corp_add_invite_join 3 select_group_member 4 other
    var employeeNumber: String? = null;
    var extField: String? = null;
    var departmentRole = 0; // 部门角色 1:普通员工2:部门经理3:副经理（预留）4:专员（预留）
    var inductionDate: String? = null; // 入职时间,选中字段
    var leaderName: String? = null; // 直属主管,选中字段
    var leaderNumber: String? = null; // 直属主管,选中字段
    var leaderOpenId: String? = null; // 直属主管,选中字段
    var techLeaderName: String? = null; // 所属技术经理,选中字段
    var techLeaderNumber: String? = null; // 所属技术经理,选中字段
    var techLeaderOpenId: String? = null; // 所属技术经理,选中字段

    var supportLeaderEmployeeOpenId: String? = null;
    var supportLeaderName: String? = null;
    var supportLeaderEmployeeNumber: String? = null;

    var sequence: String? = null; // A,B,C,D,E,F,......Z,title字段
    /**
     * The field is marked transient, so Java serialization and transient-aware JSON mappers such
     * as Gson skip it. It is only a per-list display flag and comes back false after any round
     * trip.
     */
    @Transient
    var isLast: Boolean = false; // 每组群聊列表最后一个是分割色block

    var editDesc = 0; // 主动编辑过标签描述：1:未主动编辑 2:主动编辑
    var scheduleEndTime: String? = null; // 工作日程截至时间
    var scheduleStartTime: String? = null; // 工作日程开始时间
    var scheduleDuration = 0; // 工作日程持续时间，单位秒
    var workHandoverPersonOpenId: String? = null; // 工作交接人openId，拉结束交接工作显示使用
    var workHandoverNameAndPositionTitle: String? = null; // 工作交接人岗位职责，拉结束交接工作显示使用
    var workStatus = 0; // 员工实际工作状态
    var isShouldSalaryFlag = false; // 是否是合作项目已离职,是不显示工资页面
    var destination: String? = null; // 用户所在城市
    var onlineTime: String? = null; // 上次上线时间
    var birthdayYearMonth: String? = null; // 生日yyyy-MM,生日日期是当月时,才显示
    var dutyType: String? = null; // 岗位类型，1.管理类岗位 2.专种类岗位
    var sitePerSonQrCode: String? = null; // 个人二维码
    var sitePerSonLocation: String? = null; // 个人位置
    var duty: String? = null; // 岗位
    var dutyDesc: String? = null; // 岗位职责
    var repositioning = 0; // 是否已换岗
    var email: String? = null; // 员工邮箱
    var departmentRoute: String? = null; // 部门+间隔符+部门
    var nickName: String? = null; // 花名
    var laborType = 0; // 1:合同制 2:劳务制 3:外包-现场 4:外包-驻场 5:外包-传统 6:离职员工 7:外包-销售2.5+2
    var addressReportTime: String? = null;
    /**
     * Pipe-separated medal values, for example "0|0|501". lightMedalsPrefix uses the same format,
     * so the two can be compared field by field.
     */
    var lightMedals: String? = null; // 点亮勋章信息：0|0|501
    var lightMedalsPrefix: String? = null; // 点亮前勋章信息：0|0|501
    /**
     * Semicolon-separated codes, for example "501;708". This is a different separator from
     * lightMedals, so split each with its own delimiter.
     */
    var lightMedalCodes: String? = null; // 点亮勋章codes,501;708,用于保存勋章动画播放状态

    var aliveMedalVO: MedalField? = null; //勋章墙
    var aliveActivityVo: UserActInfo? = null; //活动信息

    var education: String? = null; //学历情况

    /**
     * Every ContactModel reports item type 1, so list adapters that switch on itemType render it
     * with the contact layout.
     */
    override fun getItemType(): Int
        = 1

}
