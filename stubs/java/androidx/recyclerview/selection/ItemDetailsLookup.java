// Stand-in for AndroidX RecyclerView-Selection (androidx.recyclerview:recyclerview-selection, not served):
// the item under a touch, as the app's lists describe it.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
