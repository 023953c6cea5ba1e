package ui.home;

import A1.h;

import androidx.lifecycle.P_2;
import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.List;

import p1.g_2;

public final class RecordsViewModel extends P_2 {


    public RecordsViewModel(ArrayList initRecordsList) {
        super();
        h.e("initRecordsList", initRecordsList);
        ArrayList initialList = initRecordsList;
        // Keeps the caller's list itself, in its original order.
        this.recordsList = initialList;

        final y_2 liveData = new y_2();
        final List list;
        ArrayList destination = new ArrayList();
        // records sorted by name, ignoring case
        list = g_2.X(initRecordsList, new SortComparator(0));
        g_2.Z(list, destination);

        liveData.e(destination);
        this.sortedRecords = liveData;
        // sortedRecords and sortedRecordsView refer to the same object.
        this.sortedRecordsView = liveData;
    }



    public final ArrayList recordsList;
    public final y_2 sortedRecords;
    public final y_2 sortedRecordsView;

}
