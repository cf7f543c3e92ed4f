/*
 * Declares a no-argument callback for role changes; it carries no details of the change.
 */
package im.yixin.b.qiye.module.selector;

public interface OnRoleChangeListener {

    void onRoleChange();
}
