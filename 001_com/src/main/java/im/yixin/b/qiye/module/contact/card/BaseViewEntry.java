/*
 * Holds a view type and a sort position for one card entry, so a sorted collection of entries
 * orders them by ascending order value.
 */
package im.yixin.b.qiye.module.contact.card;

public class BaseViewEntry implements Comparable<BaseViewEntry>{
    protected int viewTpe ;
    protected int order ;

    public BaseViewEntry(){

    }
    public BaseViewEntry(int viewTpe, int order) {
        this.viewTpe = viewTpe;
        this.order = order;
    }



    public int getOrder() {
        return order;
    }

    public int getViewTpe() {
        return viewTpe;
    }

    @Override
    public int compareTo(BaseViewEntry o) {
        // A negative result puts this entry first; for example, orders 2 and 5 give -3, so order 2
        // sorts ahead of order 5.
        return getOrder() - o.getOrder();
    }
}
