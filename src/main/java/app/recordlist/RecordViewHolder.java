package app.recordlist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerix.passwordstash.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder for a password record grid item.
 *
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleView;

    /**
     * Creates a view holder for a record item.
     *
     * @param itemView root view of the item layout
     */
    public RecordViewHolder(View itemView) {
        super(itemView);
        View thumb = itemView.findViewById(R.id.record_image);
        // The item layout must contain record_image as an ImageView and record_title as a
        // TextView; other view types fail the casts.
        Intrinsics.checkNotNullExpressionValue(thumb, "findViewById(...)");
        this.thumbnail = (ImageView) thumb;
        View title = itemView.findViewById(R.id.record_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
    }

}
