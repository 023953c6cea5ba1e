/*
 * One comparator class that serves several orderings, selected by sortKind at construction. The
 * kinds order records by lowercased name, views by top edge, GapWorker tasks by priority, solver
 * variables by id, and views by elevation. Each kind casts both arguments to its own type, so
 * passing objects of another type throws ClassCastException.
 */
package ui.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.GapWorker;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import model.PasswordRecord;

import androidx.constraintlayout.solver.SolverVariable;

public final class SortComparator implements Comparator {

    /**
     * Kinds 0 to 5 select the matching case; any other value selects ordering by Z.
     */
    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        switch(sortKind) {
            // Kinds 0, 1 and 2 behave the same: names are lowercased with the root locale before
            // compareValues, so letter case does not affect order.
            case 0:
                PasswordRecord r = (PasswordRecord) o1;
                PasswordRecord r2 = (PasswordRecord) o2;
                 String a = (r.name.toLowerCase(Locale.ROOT));
                 Intrinsics.checkNotNullExpressionValue(a, "toLowerCase(...)");
                 String b = (r2.name.toLowerCase(Locale.ROOT));
                 Intrinsics.checkNotNullExpressionValue(b, "toLowerCase(...)");
                // "apple" against "Banana" compares "apple" with "banana" and gives a negative
                // value, so "apple" sorts first.
                return ComparisonsKt.compareValues(a, b);

            case 1:
                PasswordRecord record1 = (PasswordRecord) o1;
                PasswordRecord record2 = (PasswordRecord) o2;
                String a2 = (record1.name.toLowerCase(Locale.ROOT));
                Intrinsics.checkNotNullExpressionValue(a2, "toLowerCase(...)");
                String b2 = (record2.name.toLowerCase(Locale.ROOT));
                Intrinsics.checkNotNullExpressionValue(b2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(a2, b2);
            case 2:
                PasswordRecord record = (PasswordRecord) o1;
                PasswordRecord record3 = (PasswordRecord) o2;
                String a3 = (record.name.toLowerCase(Locale.ROOT));
                Intrinsics.checkNotNullExpressionValue(a3, "toLowerCase(...)");
                String b3 = (record3.name.toLowerCase(Locale.ROOT));
                Intrinsics.checkNotNullExpressionValue(b3, "toLowerCase(...)");
                return ComparisonsKt.compareValues(a3, b3);
            case 3:
                View view = (View) o1;
                View view2 = (View) o2;
                // Ascending by top edge: tops 10 and 40 give -30, so the upper view sorts first.
                return view.getTop() - view2.getTop();
            case 4:
                GapWorker.Task task = (GapWorker.Task) o1;
                GapWorker.Task task2 = (GapWorker.Task) o2;
                RecyclerView recyclerView = task.view;
                // entries with a RecyclerView come first
                if ((recyclerView == null) != (task2.view == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                // Ties are broken in this order: immediate entries first, then larger viewVelocity
                // first, then smaller distanceToItem first.
                if (task.immediate != task2.immediate) {
                    return task.immediate ? -1 : 1;
                }
                // Reversed operands sort viewVelocity descending, e.g. 5 against 2 gives -3, so 5
                // sorts first.
                int difference = task2.viewVelocity - task.viewVelocity;
                if (difference != 0) {
                    return difference;
                }
                // Smaller distance sorts first: 3 against 8 gives -5.
                return task.distanceToItem - task2.distanceToItem;
            case 5:
                SolverVariable variable = (SolverVariable) o1;
                SolverVariable variable2 = (SolverVariable) o2;

                // Ascending by id.
                return (variable.id - variable2.id);

            default:
                View leftView = (View) o1;
                View rightView = (View) o2;

                // ViewCompat.getZ combines elevation and translationZ.
                float leftZ = ViewCompat.getZ(leftView);
                float rightZ = ViewCompat.getZ(rightView);

                // higher z comes first
                boolean isHigher = (leftZ > rightZ);
                int result = 1;
                if(isHigher) {
                     result = -1;
                }
                else {
                     // Equal Z values give 0 and keep their relative order in a stable sort.
                     if(!(leftZ < rightZ)) {
                        result = 0;
                     }
                }
                return result;
        }

    }
    /**
     * Chosen once at construction and fixed for the comparator's lifetime.
     */
    public final int sortKind;

}
