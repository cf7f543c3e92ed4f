/*
 * Defines the string keys used in the extras that start the selector (roles, visible departments,
 * the select-all-departments switch) and in its result data (id, name, type).
 */
package im.yixin.b.qiye.module.selector;

/**
 * 启动相关系人选择时可以依赖的Extras
 */

public class SelectorExtras {

    /**
     * 所有角色
     */
    public static final String KEY_ROLES = "roles";

    /**
     * 可显示的部门
     */
    public static final String KEY_DEPARTS = "departs";


    /**
     * 全选部门开关
     */
    public static final String KEY_ALL_DEPART_SELECTED = "select_all_depart";

    //==========================================================

    public static final String RESULT_DATA_ID = "RESULT_DATA_ID";

    public static final String RESULT_DATA_NAME = "RESULT_DATA_NAME";

    public static final String RESULT_DATA_TYPE = "RESULT_DATA_TYPE";

}
