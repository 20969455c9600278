// Stand-in for AndroidX's RecyclerView: a small vertical list that creates and binds one row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    /**
     * Drops every row and creates and binds one per item.
     */
    public void rebuild() {
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            recyclerView.rebuild();
        }

        public final void notifyItemRemoved(int position) {
            recyclerView.holders.remove(position);
            recyclerView.removeViewAt(position);
        }

        /**
         * Binds the existing rows from positionStart on again; a count past the end (the app passes
         * the whole list size) stops at the last row.
         */
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            int end = Math.min(positionStart + itemCount, recyclerView.holders.size());
            for (int i = positionStart; i < end; i++) {
                onBindViewHolder(recyclerView.holders.get(i), i);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
