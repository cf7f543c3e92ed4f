package im.yixin.b.qiye.module.contact;

import java.io.Serializable;

public interface IContact extends Serializable {

    /**
     * 联系人 Contact UID
     */
    String getContactId();

    /**
     * 联系人 真实姓名
     */
    String getRealName();

    /**
     * 联系人 用户昵称
     */
    String getNickName();

    /**
     * 联系人 显示名
     */
    String getDisplayName();

    /**
     * 联系人 搜索权重
     */
    int getSearchWeight();

    /**
     * 联系人 类型
     */
    int getContactType();

    /**
     * Values returned by IContact.getContactType().
     */
    interface Type {
        int Contact = 1;
        int Team = 2;
        int TeamMember = 3;
        int RecentContact = 4;
    }
}
