/*
 * Lists the records, sorted by name, that the shared view model holds, and filters them by a
 * search query. onViewCreated wraps those records in a RecordsViewModel and observes its
 * sortedRecords. Each time the list changes, the fragment keeps it in sortedRecords and either
 * shows the "no records" text or builds a new adapter. onQueryTextChange filters that kept list
 * and builds a new adapter with the matches. The menu offers add, import/export and search, and
 * HomeMenuProvider is registered on the activity for as long as this view lives.
 */
package com.garmerix.passwordstash.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import app.callbacks.ResponseHandler;
import app.menu.BaseViewModelFragment;
import app.recordlist.RecordListAdapter;
import app.ui.callbacks.FormValidationAction;
import app.util.CommonUtils;

import com.garmerix.core.controls.ListView;
import com.garmerix.passwordstash.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import model.PasswordRecord;

import ui.home.HomeMenuProvider;
import ui.home.RecordsViewModel;
import ui.home.UnitTask;

/**
 * The records sorted by name, with a search in the action bar that filters them by name.
 */
public final class HomeFragment extends BaseViewModelFragment implements SearchView.OnQueryTextListener {
    public RecordsViewModel recordsViewModel;
    public ListView listView;
    /**
     * Empty until the first list arrives, so a query typed before then shows no rows.
     */
    public ArrayList sortedRecords = new ArrayList();

    public HomeFragment() {
        super(R.layout.fg_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.records_list);
        Function0 add = () -> {
            CommonUtils.findNavController(this).navigate(R.id.action_nav_home_to_addNewFragment, null, null);
            return Unit.INSTANCE;
        };
        addMenuProvider(MapsKt.linkedMapOf(new Pair(R.id.action_add, add), new Pair(R.id.action_import_export, new FormValidationAction(this, 1)),
                new Pair(R.id.action_search, new UnitTask())), CollectionsKt.listOf(R.menu.home_menu), true);
        // Tied to the view's lifecycle owner, so the provider is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(new HomeMenuProvider(this), getViewLifecycleOwner());
        recordsViewModel = new RecordsViewModel(getSharedViewModel().records);
        recordsViewModel.sortedRecords.observe(getViewLifecycleOwner(), records -> {
            sortedRecords = (ArrayList) records;
            // The empty case only sets the text and does not build an adapter.
            if (sortedRecords.isEmpty()) {
                listView.setText(getString(R.string.no_records));
            } else {
                show(sortedRecords);
            }
            return Unit.INSTANCE;
        });
    }

    public void show(ArrayList records) {
        listView.recyclerView.setAdapter(new RecordListAdapter(records, new ResponseHandler(2, this)));
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Locale.ROOT keeps case folding the same on every device locale, e.g. "BA" becomes "ba"
        // and matches "bank".
        String wanted = query.toLowerCase(Locale.ROOT);
        ArrayList matching = new ArrayList();
        // Filtering walks the sorted list, so the matches stay in name order, and an empty query
        // matches every record because contains("") is true.
        for (Object record : sortedRecords) {
            if (((PasswordRecord) record).name.toLowerCase(Locale.ROOT).contains(wanted)) {
                matching.add(record);
            }
        }
        // A new adapter is built on every keystroke.
        show(matching);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
