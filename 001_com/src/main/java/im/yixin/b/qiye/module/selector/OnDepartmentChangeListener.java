/*
 * Declares a callback that receives one department id and whether it is now selected.
 */
package im.yixin.b.qiye.module.selector;

public interface OnDepartmentChangeListener {

    void onDepartmentChange(String departId, boolean selected);

}
