// Stand-in for AndroidX RecyclerView-Selection (not served): which keys may be selected, one or many.
package androidx.recyclerview.selection;

public final class SelectionPredicates {
    private SelectionPredicates() { }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
            @Override public boolean canSelectMultiple() { return false; }
        };
    }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
            @Override public boolean canSelectMultiple() { return true; }
        };
    }
}
