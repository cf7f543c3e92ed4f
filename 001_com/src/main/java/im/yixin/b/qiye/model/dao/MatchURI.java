/*
 * Maps each logical table to the SQLTable object that runs its SQL and to the DB constant whose
 * tDb holds the open database. AppDbProvider reads uri.table and uri.db.tDb on every call, and
 * AppDatabaseHelper.initApp walks values() to register each table with its database, so adding a
 * table means adding one constant here.
 */
package im.yixin.b.qiye.model.dao;

import im.yixin.b.qiye.model.dao.db.DB;
import im.yixin.b.qiye.model.dao.table.AppAideTable;
import im.yixin.b.qiye.model.dao.table.AtListTable;
import im.yixin.b.qiye.model.dao.table.BgRecordTable;
import im.yixin.b.qiye.model.dao.table.ContactTable;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTable;
import im.yixin.b.qiye.model.dao.table.CorpTeamTable;
import im.yixin.b.qiye.model.dao.table.DepartmentTable;
import im.yixin.b.qiye.model.dao.table.DraftTable;
import im.yixin.b.qiye.model.dao.table.EmailTable;
import im.yixin.b.qiye.model.dao.table.FavorTable;
import im.yixin.b.qiye.model.dao.table.FreqContactTable;
import im.yixin.b.qiye.model.dao.table.LabelTable;
import im.yixin.b.qiye.model.dao.table.NoticeTable;
import im.yixin.b.qiye.model.dao.table.RfListTable;
import im.yixin.b.qiye.model.dao.table.SQLTable;
import im.yixin.b.qiye.model.dao.table.StickersCollectionTable;
import im.yixin.b.qiye.model.dao.table.TaskMessageTable;
import im.yixin.b.qiye.model.dao.table.TaskTable;
import im.yixin.b.qiye.model.dao.table.TeamNoticeTable;
import im.yixin.b.qiye.model.dao.table.UrgeTable;
import im.yixin.b.qiye.model.dao.table.VoiceTransTable;

/**
 * 数据层位置信息
 * <p>里面记录了每个表对应的数据库与数据库操作类
 */
public enum MatchURI {
    /**
     * Constants that name the same DB constant, such as CONTACT and DEPARTMENT, share one database
     * handle, because initDb reads the tDb of that one constant.
     */
    DRAFT(new DraftTable(), DB.BASE), // 草稿
    CONTACT(new ContactTable(), DB.CONTACT), // 联系人
    DEPARTMENT(new DepartmentTable(), DB.CONTACT), // 组织架构
    FREQ_CONTACT(new FreqContactTable(), DB.FL),
    TEAMNOTICE(new TeamNoticeTable(), DB.FL), // 群提醒
    ATLIST(new AtListTable(), DB.FL), // @自己的
    RFLIST(new RfListTable(), DB.FL), // 回复我的
    APPAIDE(new AppAideTable(), DB.FL), // 应用小助手
    NOTICE(new NoticeTable(), DB.FL), // 通知
    EMAIL(new EmailTable(), DB.FL), // 邮件
    STICKERS_COLLECTION(new StickersCollectionTable(), DB.FL), // 表情收藏
    VOICE_TRANS(new VoiceTransTable(), DB.FL), // 语音转文字
    BGRECORD(new BgRecordTable(), DB.FL),
    FAVOR(new FavorTable(), DB.FL), // 收藏
    TASKS(new TaskTable(), DB.FL), // 任务
    LABELS(new LabelTable(), DB.FL), // 标签
    TASK_UNREAD_MESSAGES(new TaskMessageTable(), DB.FL), // 任务未读消息
    CORP_TEAMS(new CorpTeamTable(), DB.CORP_TEAM), // 团队
    CORP_TEAM_MEMBERS(new CorpTeamMemberTable(), DB.CORP_TEAM), // 团队成员

    URGE(new UrgeTable(), DB.FL), // 消息催办

    ;

    // 管理表
    public SQLTable table;
    // 管理数据库
    public DB db;

    /**
     * Each constant builds its own table object once, when the enum class is loaded.
     */
    MatchURI(SQLTable t, DB db) {
        this.table = t;
        this.db = db;
    }
}
