/*
 * Integer codes for profile-card row types, compared against getViewTpe() by the adapters.
 */
package im.yixin.b.qiye.module.contact.card;

public class ViewEntryType {

    public static final int VIEW_TYPE_SPLITE = 0;

    public static final int VIEW_TYPE_PHONE = 1;

    public static final int VIEW_TYPE_EMAIL = 2;

    public static final int VIEW_TYPE_TIME = 3;

    public static final int VIEW_TYPE_STRING = 4;
    /**
     * 空view
     */
    public static final int VIEW_TYPE_EMPTY = 5;
    /**
     * 部门
     */
    public static final int VIEW_TYPE_DEPARTMENT = 6;
    /**
     * 个性签名
     */
    public static final int VIEW_TYPE_SIGN = 7;
    /**
     * 绑定的手机
     */
    public static final int VIEW_TYPE_BIND_PHONE = 8;
    /**
     * 上下级关系
     */
    public static final int VIEW_TYPE_LEADER = 9;
    /**
     * Returns 10, one for each code from VIEW_TYPE_SPLITE 0 through VIEW_TYPE_LEADER 9; adding a
     * code means raising it.
     */
    public static int getTypeCount(){
        int count = 10;
        return count;
    }
}
