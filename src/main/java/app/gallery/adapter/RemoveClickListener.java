/*
 * Deletes one row when the button is pressed: it removes the URI at the captured position from the
 * adapter's shared list. It then notifies the adapter so that rows from that position onward
 * rebind.
 */
package app.gallery.adapter;

import android.view.View;

public class RemoveClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final int position;

    public RemoveClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.imageUris.remove(position);
        adapter.notifyItemRemoved(position);
        // The second argument is the count of items, here the whole remaining list size, starting
        // at the removed position.
        adapter.notifyItemRangeChanged(position, adapter.imageUris.size());
    }
}
