package app.recordlist;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.ResponseHandler;
import app.model.ImageItem;

import com.garmerix.passwordstash.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows a list of password records as grid items and reports clicks on them.
 *
 */
public final class RecordListAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so later changes to the caller's list change what
     * getItemCount() and onBindViewHolder() see.
     */
    public final ArrayList records;

    public final ResponseHandler clickListener;

    public final int layoutId;

    /**
     * Creates a RecordListAdapter with the given records and click listener.
     *
     * @param records       the list of records
     * @param clickListener the click callback
     */
    public RecordListAdapter(ArrayList records, ResponseHandler clickListener) {
        this.records = records;
        this.clickListener = clickListener;
        this.layoutId = R.layout.item_password_record_grid;
    }

    /**
     * @return the number of records in the list
     */
    @Override
    public final int getItemCount() {
        return records.size();
    }

    /**
     * Binds a record item to a view holder.
     *
     * @param holder   the view holder
     * @param position the position in the list
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object entry = this.records.get(position);
        final RecordViewHolder recordHolder = (RecordViewHolder) holder;
        // Every entry must be an ImageItem; anything else throws ClassCastException.
        ImageItem item = (ImageItem) entry;
        Intrinsics.checkNotNullParameter(item, "item");
        // A new listener per bind replaces the one from the view's previous row, so a click
        // reports the current item.
        ItemClickListener clickListener = new ItemClickListener(this, item);
        recordHolder.itemView.setOnClickListener(clickListener);
        recordHolder.titleView.setText(item.name);
        ImageView thumbnail;
        // Both branches set an image, so a reused view never keeps the bitmap of an earlier row.
        if (item.image != null) {
            thumbnail = recordHolder.thumbnail;
            thumbnail.setImageBitmap(item.image);
        } else {
            thumbnail = recordHolder.thumbnail;
            thumbnail.setImageResource(R.drawable.ic_placeholder);
        }
    }

    /**
     * Creates a view holder for a grid item.
     *
     * @param parent   the parent view group
     * @param viewType the view type
     * @return the created view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is false: the parent only supplies layout parameters, and the view is not
        // added to it here.
        View view = inflater.inflate(layoutId, parent, false);
        Intrinsics.checkNotNull(view);
        return new RecordViewHolder(view);
    }
}
