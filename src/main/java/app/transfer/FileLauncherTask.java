package app.transfer;

import android.content.Intent;

import app.transform.ResultSupplier;

import collectionutil.IterableUtils;

import com.garmerix.passwordstash.ui.importexport.ImportExportFragment;

import common.UnitValue;

import data.RecordsRepository;

import launch.IntentLauncher;

import model.PasswordRecord;

import runtime.NullChecks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FileLauncherTask implements ResultSupplier {
    public final int mode;
    public final ImportExportFragment fragment;

    public FileLauncherTask(ImportExportFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object supply() {
        try {
            switch (this.mode) {
                case 0: {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("text/plain");
                    ImportExportFragment fragment = this.fragment;
                    IntentLauncher launcher = fragment.importFileLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                        return UnitValue.INSTANCE;
                    }
                    NullChecks.throwUninitialized("importFileLauncher");
                    throw null;
                }
                default: {
                    ImportExportFragment fragment = this.fragment;
                    ImportExportViewModel importExportViewModel = fragment.viewModel;
                    Iterable<PasswordRecord> list = ((RecordsRepository) fragment.getRepository()).records;
                    importExportViewModel.getClass();
                    NullChecks.checkParameter("records", list);
                    ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(list));
                    for (PasswordRecord passwordRecord : list) {
                        passwordRecord.getClass();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Id", passwordRecord.id);
                        jsonObject.put("Name", passwordRecord.name);
                        jsonObject.put("Url", passwordRecord.url);
                        jsonObject.put("Username", passwordRecord.username);
                        jsonObject.put("Password", passwordRecord.password);
                        jsonObject.put("Comment", passwordRecord.comment);
                        String json = jsonObject.toString();
                        NullChecks.checkExpression("toString(...)", json);
                        arrayList.add(json);
                    }
                    String exportJson = new JSONArray(arrayList).toString();
                    NullChecks.checkExpression("toString(...)", exportJson);
                    importExportViewModel.exportedJson = exportJson;
                    Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.TITLE", "Passwords.txt");
                    IntentLauncher launcher2 = fragment.exportFileLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(intent2);
                        return UnitValue.INSTANCE;
                    }
                    NullChecks.throwUninitialized("exportFileLauncher");
                    throw null;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
