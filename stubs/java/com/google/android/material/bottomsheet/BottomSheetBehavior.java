// Stand-in for Material's BottomSheetBehavior: the sheet's state (3 expanded, 4 collapsed, 5 hidden, ...).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state = 4;

    public void setState(int state) {
        if (state < 1 || state > 6) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        this.state = state;
    }
}
