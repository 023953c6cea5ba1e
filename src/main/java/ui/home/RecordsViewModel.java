/*
 * Holds the raw record list and a LiveData with a name-sorted copy of it. The copy is built once,
 * in the constructor, using SortComparator kind 0.
 */
package ui.home;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecordsViewModel extends ViewModel {


    public RecordsViewModel(ArrayList initRecordsList) {
        Intrinsics.checkNotNullParameter(initRecordsList, "initRecordsList");
        // The given list itself is kept, not a copy.
        this.recordsList = initRecordsList;

        final MutableLiveData liveData = new MutableLiveData();
        final List list;
        ArrayList destination = new ArrayList();
        // records sorted by name, ignoring case
        list = CollectionsKt.sortedWith(initRecordsList, new SortComparator(0));
        // sortedWith returns a new list and its elements are copied into a fresh ArrayList, so
        // later changes to recordsList do not reach the LiveData value.
        CollectionsKt.toCollection(list, destination);

        // setValue must run on the main thread, so this constructor must be called there.
        liveData.setValue(destination);
        this.sortedRecords = liveData;
        // Both fields reference the same LiveData object.
        this.sortedRecordsView = liveData;
    }



    public final ArrayList recordsList;
    public final MutableLiveData sortedRecords;
    public final MutableLiveData sortedRecordsView;

}
