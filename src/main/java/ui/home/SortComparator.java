package ui.home;

import kotlin.jvm.internal.Intrinsics;

import K.G_2;
import K.O_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.comparisons.ComparisonsKt;

import j0.l_2;

import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

import model.PasswordRecord;

import s.i_2;

/**
 * Each sortKind casts its arguments to a different type, so passing objects of another kind throws
 * ClassCastException.
 */
public final class SortComparator implements Comparator {

    public SortComparator(int i) {
        this.sortKind = i;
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
                // Ascending by top edge, so the view nearest the top sorts first.
                return view.getTop() - view2.getTop();
            case 4:
                l_2 itemInfo = (l_2) o1;
                l_2 itemInfo2 = (l_2) o2;
                RecyclerView recyclerView = itemInfo.d;
                // entries with a RecyclerView come first
                if ((recyclerView == null) != (itemInfo2.d == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                // Ties are broken in this order: entries with a set first, then larger b first,
                // then smaller c first.
                if (itemInfo.a != itemInfo2.a) {
                    return itemInfo.a ? -1 : 1;
                }
                // Reversed operands sort b descending, e.g. b of 5 against 2 gives -3, so 5 sorts
                // first.
                int difference = itemInfo2.b - itemInfo.b;
                if (difference != 0) {
                    return difference;
                }
                return itemInfo.c - itemInfo2.c;
            case 5:
                i_2 position1 = (i_2) o1;
                i_2 position = (i_2) o2;

                // Ascending by b.
                return (position1.b - position.b);

            default:
                View leftView = (View) o1;
                View rightView = (View) o2;
                WeakHashMap viewMap = O_2.a;

                float zAxis = G_2.g(leftView);
                float mZAxis = G_2.g(rightView);

                // higher z comes first
                boolean isHigher = (zAxis > mZAxis);
                // Returns -1, 0 or 1 rather than a float difference, which would lose fractions
                // when cast to int.
                int returnDouble = 1;
                if(isHigher) {
                     returnDouble = -1;
                }
                else {
                     if(!(zAxis < mZAxis)) {
                        returnDouble = 0;
                     }
                }
                return returnDouble;
        }

    }
    public final int sortKind;

}
