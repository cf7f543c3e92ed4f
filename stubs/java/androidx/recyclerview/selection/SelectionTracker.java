// Stand-in for AndroidX RecyclerView-Selection (not served): keeps the selected keys of a RecyclerView,
// selects the item the user taps (through the list's ItemDetailsLookup), rebinds the rows whose state
// changed and tells the observers.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionTracker<K> {
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;
    private final Set<K> selection = new LinkedHashSet<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        final GestureDetector taps = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = SelectionTracker.this.detailsLookup.getItemDetails(e);
                        if (details == null || details.getSelectionKey() == null) return false;
                        return select(details.getSelectionKey());
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
        if (!predicate.canSelectMultiple()) {
            for (K old : new ArrayList<>(selection)) {
                selection.remove(old);
                changed(old, false);
            }
        }
        selection.add(key);
        changed(key, true);
        for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onSelectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
        selection.remove(key);
        changed(key, false);
        for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onSelectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        for (K old : new ArrayList<>(selection)) {
            selection.remove(old);
            changed(old, false);
        }
        for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onSelectionChanged();
        return true;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    private void changed(K key, boolean selected) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int position = keyProvider.getPosition(key);
            if (position == RecyclerView.NO_POSITION) adapter.notifyDataSetChanged();
            else adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onItemStateChanged(key, selected);
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) { }

        public void onSelectionChanged() { }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
