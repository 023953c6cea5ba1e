/*
 * Packs one data object and one integer, and each constructor gives them its own meaning that a
 * method later reads back. The Context constructor stores DialogParams and a theme for
 * buildDialog. The ArrayList constructor stores a list and an index for hasMoreItems. The
 * bottom-sheet constructor stores a behavior and a target state for perform. Each method casts
 * data to the type that its own constructor stored, so calling it on an instance made by a
 * different constructor fails with ClassCastException.
 */
package app.misc;

import actions.ViewAction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dialog.CheckedItemListAdapter;
import dialog.CompatDialog;
import dialog.DialogController;
import dialog.DialogParams;
import dialog.ItemClickForwarder;

import java.util.ArrayList;
import java.util.Collections;

public final class AlertDialogHolder implements ViewAction {
    public final Object data;
    public int position;

    /**
     * Resolves the theme into position, which buildDialog later passes to CompatDialog, and wraps
     * the context in a theme resolved from it so DialogParams works with the themed context.
     */
    public AlertDialogHolder(Context context) {
        int theme = CompatDialog.resolveTheme(context, 0);
        this.data = new DialogParams(new ContextThemeWrapper(context, CompatDialog.resolveTheme(context, theme)));
        this.position = theme;
    }

    public AlertDialogHolder() {
        this.position = 1;
        this.data = Collections.singletonList(null);
    }

    /**
     * Both branches store the list, but only the default branch writes position; in the other
     * branch position keeps its initial value of 0, so iteration starts at the first element
     * either way.
     */
    public AlertDialogHolder(ArrayList arrayList, int kind) {
        switch (kind) {
            case 2:
                this.data = arrayList;
                return;
            default:
                this.position = 0;
                this.data = arrayList;
                return;
        }
    }

    /**
     * state is the value that perform hands to BottomSheetBehavior.setState each time the action
     * runs.
     */
    public AlertDialogHolder(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.data = bottomSheetBehavior;
        this.position = state;
    }

    /**
     * Requires an instance from the Context constructor, since data must be DialogParams. A custom
     * title view replaces the title and icon entirely. Otherwise each value that is set goes to
     * the controller, and also straight onto the controller's view when that view already exists.
     */
    public CompatDialog buildDialog() {
        DialogParams builder   = (DialogParams) this.data;
        CompatDialog  dialog  = new CompatDialog(builder.context, this.position);
        DialogController  alert   = dialog.controller;

        if (builder.customTitleView != null) {
            alert.customTitleView = builder.customTitleView;
        } else {
            if (builder.title != null) {
                alert.title = builder.title;
                TextView titleView = alert.titleView;
                if (titleView != null) {
                    titleView.setText(builder.title);
                }
            }
            if (builder.icon != null) {
                Drawable icon = builder.icon;
                alert.icon = icon;
                ImageView iconView = alert.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    alert.iconView.setImageDrawable(icon);
                }
            }
        }

        // The list view is built only when an adapter is supplied; the click forwarder and
        // single-choice mode are attached before the list is handed to the controller.
        if (builder.adapter != null) {
            View inflated = builder.inflater.inflate(alert.listLayout, null);
            RecycleListView listView = (RecycleListView) inflated;
            int resId = builder.singleChoice ? alert.singleChoiceItemLayout : alert.listItemLayout;

            alert.adapter =
                    (builder.adapter != null)
                            ? (ListAdapter) builder.adapter
                            : new CheckedItemListAdapter(builder.context, resId, android.R.id.text1, null);
            alert.checkedItem = builder.checkedItem;

            if (builder.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickForwarder(builder, alert));
            }
            if (builder.singleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            alert.listView = listView;
        }

        // Cancel and dismiss listeners are cleared on every built dialog, while the key listener
        // is set only when DialogParams carries one.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        if (builder.keyListener != null) {
            dialog.setOnKeyListener(builder.keyListener);
        }
        return dialog;
    }

    /**
     * True while the index is below the list size; for example, position 2 on a three-item list
     * gives true and position 3 gives false.
     */
    public boolean hasMoreItems() {
        return this.position < ((ArrayList)this.data).size();
    }

    @Override
    public boolean perform(View view) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.data;
        final int targetState = this.position;
        bottomSheetBehavior.setState(targetState);
        return true;
    }
}
