/*
 * Shows one PasswordRecord taken from the fragment's arguments in five text views. It adds a menu
 * whose open-site and delete items run DetailsActionRunner kinds 1 and 0.
 */
package com.garmerix.passwordstash.ui.details;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.menu.BaseViewModelFragment;

import backnav.BackInvokeHelper;
import backnav.DetailsActionRunner;

import com.garmerix.passwordstash.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import model.PasswordRecord;

/**
 * One record's fields, with actions to open its site and to delete it.
 */
public final class DetailsFragment extends BaseViewModelFragment {
    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    public PasswordRecord record;

    public DetailsFragment() {
        super(R.layout.fg_details);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // On Tiramisu and later the record comes through BackInvokeHelper, while earlier releases
        // read the parcel stored under "SelectedRecord". The fragment must be opened with
        // arguments that hold the record, or the setText calls below fail.
        record = (PasswordRecord) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? BackInvokeHelper.getSelectedRecord(arguments)
                : arguments.getParcelable("SelectedRecord"));
        ((TextView) view.findViewById(R.id.details_name)).setText(record.name);
        ((TextView) view.findViewById(R.id.details_url)).setText(record.url);
        ((TextView) view.findViewById(R.id.details_username)).setText(record.username);
        ((TextView) view.findViewById(R.id.details_password)).setText(record.password);
        ((TextView) view.findViewById(R.id.details_comment)).setText(record.comment);
        // Each menu item id maps to the action it runs, and the linked map keeps the order in
        // which the pairs are given.
        addMenuProvider(MapsKt.linkedMapOf(new Pair(R.id.action_open_url, new DetailsActionRunner(this, 1)),
                new Pair(R.id.action_delete, new DetailsActionRunner(this, 0))), CollectionsKt.listOf(R.menu.details_menu), true);
    }
}
