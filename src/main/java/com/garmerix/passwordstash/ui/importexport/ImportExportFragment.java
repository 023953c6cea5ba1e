/*
 * Offers two buttons, import and export, each bound to a FileLauncherTask of matching kind. The
 * two file launchers are created when the fragment is built and give their results to
 * ImportExportResultHandler, kind 0 for import and kind 1 for export.
 */
package com.garmerix.passwordstash.ui.importexport;

import android.os.Bundle;
import android.view.View;

import app.menu.BaseViewModelFragment;
import app.transfer.FileLauncherTask;
import app.transfer.ImportExportResultHandler;
import app.transfer.ImportExportViewModel;

import com.garmerix.core.controls.ButtonPrimaryView;
import com.garmerix.passwordstash.R;

import launch.IntentLauncher;

/**
 * Imports records from a file the user picks, replacing all records, or exports them to one.
 */
public final class ImportExportFragment extends BaseViewModelFragment {
    public final ImportExportViewModel viewModel = new ImportExportViewModel();
    /**
     * Registered in field initializers, so both launchers exist from construction, before any view
     * is created.
     */
    public final IntentLauncher importFileLauncher = registerForActivityResult(new ImportExportResultHandler(this, 0));
    /**
     * Same registration as for import, with handler kind 1 for export.
     */
    public final IntentLauncher exportFileLauncher = registerForActivityResult(new ImportExportResultHandler(this, 1));

    public ImportExportFragment() {
        super(R.layout.fg_import_export);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ButtonPrimaryView) view.findViewById(R.id.import_button)).bind(getString(R.string.import_records), new FileLauncherTask(this, 0));
        ((ButtonPrimaryView) view.findViewById(R.id.export_button)).bind(getString(R.string.export_records), new FileLauncherTask(this, 1));
    }
}
