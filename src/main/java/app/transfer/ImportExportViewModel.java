/*
 * Holds the export JSON text from the picker launch until the file is written.
 */
package app.transfer;

import androidx.lifecycle.ViewModel;

public final class ImportExportViewModel extends ViewModel {
    public String exportedJson = "";
}
