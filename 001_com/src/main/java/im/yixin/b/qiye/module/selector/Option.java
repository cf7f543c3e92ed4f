/*
 * Collects every setting the contact selector is opened with, as public mutable fields with
 * defaults, and is Serializable so it can be serialized as a whole. SelectorHandler reads
 * requestCode to choose the action, teamId for team operations, isCorpTeamSelect to choose how
 * members are added, and filePath for sharing.
 */
package im.yixin.b.qiye.module.selector;

import im.yixin.b.qiye.module.contact.ContactsCustomization;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;

import java.io.Serializable;
import java.util.ArrayList;

public final class Option implements Serializable {

    /**
     * 列表模式
     */
    public int type = 65540;

    /**
     * 列表模式为MODE_NO_CHECKABLE_IN_TEAM时设置的teamId
     */
    public String teamId = null;

    public boolean isGetTeamMember = false;

    /**
     * 标题
     */
    public String title = "联系人选择器";

    /**
     * 是否多选
     */
    public boolean multi = true;

    /**
     * 最少选择数量（至少选择一个人）
     */
    public int minSelectNum = 1;

    public String minSelectedTip = null;

    /**
     * 最大选择数量
     */
    public int maxSelectNum = Integer.MAX_VALUE;

    public String maxSelectedTip = null;

    /**
     * 已选择的（不可修改，且列为已选联系人）
     */
    public ArrayList<String> alreadySelectedAccounts = null;

    /**
     * 是否可以选择部门的回调
     */
    public ContactItemFilter itemFilter = null;

    /**
     * 是否可选（部门）Disable模式
     */
    public ContactItemFilter itemSelectedDisabledFilter = null;

    /**
     * 是否可选（部门）Disable模式
     */
    public ContactItemFilter itemNotSelectDisableFilter = null;
    /**
     * 是否显示索引
     */
    public boolean showABC = false;

    /**
     * 返回的Contacts数据处理
     */
    public SelectorDatasHandler selectorDatasHandler;

    /**
     * SelectorHandler.handle acts on 100 (add admins), 101 (chat with one contact or create a
     * team), 103 (add team members) and 105 (create a team that includes the current user); for
     * any other value it returns false.
     */
    public int requestCode;

    /**
     * When an Option is serialized, a non-null value here is written with it, so it must be
     * serializable.
     */
    public Object extra;  //业务中需要使用的extra数据

    public String emptyText = "";
    /**
     * 是否有全选按钮
     */
    public boolean isCanAllSelect = true;
    /**
     * 是否支持选择部门
     */
    public boolean isCanSelectDepartment = true;

    /**
     * 自定义
     */
    public ContactsCustomization customization;

    /**
     * 是否创建企业群
     */
    public boolean isCorpTeamSelect = false;
    /**
     * 选择要转发选项是的传的文件路径
     */
    public String filePath = "";

}
