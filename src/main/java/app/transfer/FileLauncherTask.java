/*
 * Starts the document picker for importing or exporting password records, choosing the job by
 * mode. Mode 0 opens an existing plain-text document through the fragment's import launcher. Any
 * other mode first serializes the shared records and stores the text in the view model, then asks
 * for a new document through the export launcher. ImportExportResultHandler receives the picked
 * document and reads it or writes the stored text into it.
 */
package app.transfer;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import com.garmerix.passwordstash.ui.importexport.ImportExportFragment;

import kotlin.Unit;

import launch.IntentLauncher;

import model.PasswordRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FileLauncherTask implements Function0 {
    public final int mode;
    public final ImportExportFragment fragment;

    public FileLauncherTask(ImportExportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0: {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("text/plain");
                    ImportExportFragment fragment = this.fragment;
                    IntentLauncher launcher = fragment.importFileLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                        return Unit.INSTANCE;
                    }
                    // If the launcher has not been set yet, this call throws the Kotlin
                    // uninitialized-property exception; the throw null that follows only satisfies
                    // the compiler, because that call never returns.
                    Intrinsics.throwUninitializedPropertyAccessException("importFileLauncher");
                    throw null;
                }
                default: {
                    ImportExportFragment fragment = this.fragment;
                    ImportExportViewModel importExportViewModel = fragment.viewModel;
                    Iterable<PasswordRecord> list = fragment.getSharedViewModel().records;
                    Intrinsics.checkNotNullParameter(list, "records");
                    // The list is presized to the collection's size, or to 10 when the records are
                    // a plain Iterable.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (PasswordRecord passwordRecord : list) {
                        // Each record becomes its own JSON object string, and the outer array
                        // holds those strings rather than nested objects. One record therefore
                        // gives a one-element array whose element is a quoted copy of that
                        // object's JSON. The import handler matches this by reading each element
                        // with getString and parsing it again.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Id", passwordRecord.id);
                        jsonObject.put("Name", passwordRecord.name);
                        jsonObject.put("Url", passwordRecord.url);
                        jsonObject.put("Username", passwordRecord.username);
                        jsonObject.put("Password", passwordRecord.password);
                        jsonObject.put("Comment", passwordRecord.comment);
                        String json = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        arrayList.add(json);
                    }
                    String exportJson = new JSONArray(arrayList).toString();
                    Intrinsics.checkNotNullExpressionValue(exportJson, "toString(...)");
                    importExportViewModel.exportedJson = exportJson;
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("text/plain");
                    // The picker proposes Passwords.txt as the file name, and the user may change
                    // it.
                    intent.putExtra(Intent.EXTRA_TITLE, "Passwords.txt");
                    IntentLauncher launcher = fragment.exportFileLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("exportFileLauncher");
                    throw null;
                }
            }
        } catch (Throwable undeclared) {
            // JSONObject.put declares a checked JSONException; every throwable is rethrown
            // unchanged, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
