package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The list adapter base the older app's friend screens call by this short name (written from its callers):
 * the rows' data, binding itself to its list (a(RecyclerView)), the row's item at a
 * position (a(int)) and the listener a tap on a row calls (a_4).
 */
public abstract class a_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Hears a tap on a row: the adapter and the row's position. */
    public interface a {
        void a(a_2 adapter, int position);
    }

    public a a_4;

    protected final List<T> data;

    protected a_2(List<T> data) {
        this.data = data;
    }

    public void a(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public T a(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public final void onBindViewHolder(final VH holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_4 != null) {
                    a_4.a(a_2.this, holder.getAdapterPosition());
                }
            }
        });
    }

    protected abstract void convert(VH holder, T item);
}
