/*
 * Maps profile item field names to constants. getEnum scans the values in declaration order with
 * exact, case-sensitive matching and returns null when nothing matches, so callers must handle
 * null.
 */
package im.yixin.b.qiye.module.profile;

@SuppressWarnings("unused")
public enum ItemEnum {
    ICON("icon"),
    NAME("name"),       // 姓名
    SEX("sex"),         // 性别
    EMAIL("email"),     // 工作邮箱
    DEPARTMENT("department"), // 所属部门
    BIND_MOBILE("bindMobile"), //绑定手机
    POSITION("position"), //职位
    MOBILE("mobile"),  //办公电话
    JOBNO("jobNo"),    //工号
    NOTE("remark"),    //备注名
    SIGN("Sign");    //签名

    private String fieldName;

    public final String getFieldName() {
        return fieldName;
    }

    private ItemEnum(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * SIGN's field name is "Sign", so "sign" returns null. NOTE matches "remark", not "note", and
     * a null argument also returns null.
     */
    public static ItemEnum getEnum(String typeName) {
        for (ItemEnum m : ItemEnum.values()) {
            if (m.getFieldName().equals(typeName)) {
                return m;
            }
        }
        return null;
    }
}
