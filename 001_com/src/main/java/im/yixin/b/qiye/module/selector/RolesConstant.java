/*
 * Lists four roles with their Chinese titles and converts between ordinal positions and titles.
 */
package im.yixin.b.qiye.module.selector;

public enum  RolesConstant {
    Major("总监"),
    Manager("经理"),
    Supervisor("主管"),
    Leader("组长")
    ;

    String role;

    RolesConstant(String role) {
        this.role = role;
    }

    public final String getRole() {
        return role;
    }

    /**
     * Returns the constant at that ordinal, or null when the index is outside 0 to 3.
     */
    public static RolesConstant get(int index) {
        for (RolesConstant p : RolesConstant.values()) {
            if (p.ordinal() == index) {
                return p;
            }
        }
        return null;
    }

    /**
     * An unknown or null title returns 0, the same index as Major, so a miss cannot be told apart
     * from Major.
     */
    public static final int getIndex(String role) {
        for (RolesConstant p : RolesConstant.values()) {
            if (p.role.equals(role)) {
                return p.ordinal();
            }
        }
        return 0;
    }

}
