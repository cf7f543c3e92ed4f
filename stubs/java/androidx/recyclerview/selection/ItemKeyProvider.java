// Stand-in for AndroidX RecyclerView-Selection (not served): maps a list's positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    final int getScope() {
        return scope;
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
