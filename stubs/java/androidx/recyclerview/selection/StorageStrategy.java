// Stand-in for AndroidX RecyclerView-Selection (not served): how a selection's keys would be saved; the
// stand-in keeps the selection in memory only.
package androidx.recyclerview.selection;

public abstract class StorageStrategy<K> {
    private final Class<K> type;

    protected StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) { };
    }
}
