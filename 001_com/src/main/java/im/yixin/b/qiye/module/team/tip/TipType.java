/*
 * Lists the team tip types, each with a fixed integer id, and looks one up by that id.
 */
package im.yixin.b.qiye.module.team.tip;

public enum TipType {

    BARCODE_ADD_TEAM(1),
    REVOKE(2),                  // 撤回
    URGE_ACCEPT(3),
    URGE_REFUSED(4),
    REVOKE_FAILURE(5);
    int id;
    TipType(int id) {
        this.id = id;
    }
    public final int getId() { return id; }

    /**
     * A linear search over values(), so an id such as 6 that matches no type returns null.
     */
    public static TipType getTypeByid(int id) {
        TipType[] values = values();
        for (TipType type : values) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }

}
