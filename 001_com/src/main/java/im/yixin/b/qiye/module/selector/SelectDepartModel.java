/*
 * Pairs a department id with a mutable selected flag. Both fields are package-visible as well as
 * reachable through the accessors.
 */
package im.yixin.b.qiye.module.selector;

public class SelectDepartModel {

    String departId;
    boolean selected;

    public SelectDepartModel(String departId, boolean selected) {
        this.departId = departId;
        this.selected = selected;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
