package app.recordlist;

import android.view.View;

import app.model.ImageItem;

public final class ItemClickListener implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final ImageItem item;

    /**
     * Creates a click listener for a grid item.
     *
     * @param adapter the parent adapter
     * @param item    the image item data
     */
    public ItemClickListener(RecordListAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Informs the adapter's click listener of the item click.
     *
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        // Reports the item captured when the row was bound, not whatever sits at that position
        // now.
        adapter.clickListener.transform(item);
    }
}
