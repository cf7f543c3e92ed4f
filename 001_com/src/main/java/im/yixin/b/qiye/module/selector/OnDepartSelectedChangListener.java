/*
 * Declares a no-argument callback; the new selection must be read elsewhere.
 */
package im.yixin.b.qiye.module.selector;

public interface OnDepartSelectedChangListener {

    //选中的部门发生改变
    void onDepartSelectedChange();
}
