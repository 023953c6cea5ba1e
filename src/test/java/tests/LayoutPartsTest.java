package tests;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.AbsSavedState;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GapWorker;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ConstraintMeasurer;
import app.ui.coordinator.CoordinatorLayoutParams;
import app.ui.coordinator.SparseParcelableState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.home.SortComparator;

@RunWith(RobolectricTestRunner.class)
public class LayoutPartsTest {
    static ConstraintWidget widget(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.setLayoutParams(new ConstraintLayout.LayoutParams(-2, -2));
        ConstraintWidget widget = new ConstraintWidget();
        widget.mCompanionWidget = view;
        return widget;
    }

    static BasicMeasure.Measure measure(ConstraintWidget widget, int horizontal, int vertical, int width, int height) {
        ConstraintMeasurer measurer = new ConstraintMeasurer(new ConstraintLayout(RuntimeEnvironment.getApplication()));
        measurer.widthSpec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        measurer.heightSpec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        BasicMeasure.Measure result = new BasicMeasure.Measure();
        result.horizontalBehavior = horizontal;
        result.verticalBehavior = vertical;
        result.horizontalDimension = width;
        result.verticalDimension = height;
        measurer.measure(widget, result);
        return result;
    }

    @Test
    public void constraintMeasurer() {
        BasicMeasure.Measure fixed = measure(widget("Hello"), 1, 1, 100, 40);
        assertEquals("100x40", fixed.measuredWidth + "x" + fixed.measuredHeight);

        ConstraintWidget wrapped = widget("Hello");
        BasicMeasure.Measure wrap = measure(wrapped, 2, 2, 0, 0);
        assertEquals(wrapped.mCompanionWidget.getMeasuredWidth() + "x" + wrapped.mCompanionWidget.getMeasuredHeight(), wrap.measuredWidth + "x" + wrap.measuredHeight);
        assertTrue(wrap.measuredWidth > 0 && wrap.measuredNeedsSolverPass);

        ConstraintWidget bounded = widget("Hello");
        bounded.mMatchConstraintMinWidth = 300;
        assertEquals(300, measure(bounded, 2, 2, 0, 0).measuredWidth);

        ConstraintWidget ratio = widget("Hello");
        ratio.mDimensionRatio = 1.5F;
        BasicMeasure.Measure ratioResult = measure(ratio, 3, 1, 0, 101);
        assertEquals("152x101", ratioResult.measuredWidth + "x" + ratioResult.measuredHeight);

        ConstraintWidget gone = widget("Hello");
        gone.mVisibility = View.GONE;
        BasicMeasure.Measure goneResult = measure(gone, 1, 1, 100, 40);
        assertEquals("0x0", goneResult.measuredWidth + "x" + goneResult.measuredHeight);

        BasicMeasure.Measure untouched = new BasicMeasure.Measure();
        untouched.measuredWidth = 7;
        new ConstraintMeasurer(null).measure(null, untouched);
        assertEquals(7, untouched.measuredWidth);
    }

    @Test
    public void coordinatorLayoutParamsReadTheirAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "10dp")
                .addAttribute(android.R.attr.layout_height, "10dp").addAttribute(android.R.attr.layout_gravity, "center").build();
        CoordinatorLayoutParams params = new CoordinatorLayoutParams(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(Gravity.CENTER, params.gravity);
        assertFalse(params.behaviorResolved);
        assertNull(params.behavior);
        assertEquals(-1, params.keyline);
        params.isTouchBlocked = true;
        assertTrue(params.isBlockingType(0));
        assertFalse(params.isBlockingType(1));
        params.isInteractionBlocked = true;
        assertTrue(params.isBlockingType(1));
        assertFalse(params.isBlockingType(2));
    }

    @Test
    public void sparseStateSurvivesAParcel() {
        SparseParcelableState state = new SparseParcelableState(AbsSavedState.EMPTY_STATE);
        state.childStates = new SparseArray();
        state.childStates.append(3, new SparseParcelableState(AbsSavedState.EMPTY_STATE));
        state.childStates.append(9, AbsSavedState.EMPTY_STATE);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SparseParcelableState back = SparseParcelableState.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.childStates.size());
        assertEquals(9, back.childStates.keyAt(1));
        assertTrue(back.childStates.get(3) instanceof SparseParcelableState);

        Parcel empty = Parcel.obtain();
        new SparseParcelableState(AbsSavedState.EMPTY_STATE).writeToParcel(empty, 0);
        empty.setDataPosition(0);
        assertEquals(0, SparseParcelableState.CREATOR.createFromParcel(empty).childStates.size());
    }

    static GapWorker.Task task(boolean withView, boolean immediate, int viewVelocity, int distanceToItem) {
        GapWorker.Task task = new GapWorker.Task();
        task.view = withView ? new RecyclerView(RuntimeEnvironment.getApplication(), null) : null;
        task.immediate = immediate;
        task.viewVelocity = viewVelocity;
        task.distanceToItem = distanceToItem;
        return task;
    }

    @Test
    public void sortComparatorKinds() {
        View low = new View(RuntimeEnvironment.getApplication());
        View high = new View(RuntimeEnvironment.getApplication());
        low.layout(0, 50, 10, 60);
        high.layout(0, 5, 10, 15);
        List<View> views = new ArrayList<>(Arrays.asList(low, high));
        views.sort(new SortComparator(3));
        assertSame(high, views.get(0));

        SortComparator tasks = new SortComparator(4);
        assertTrue(tasks.compare(task(true, false, 0, 0), task(false, true, 9, 0)) < 0);
        assertTrue(tasks.compare(task(true, true, 0, 0), task(true, false, 9, 0)) < 0);
        assertTrue(tasks.compare(task(true, true, 5, 9), task(true, true, 2, 0)) < 0);
        assertTrue(tasks.compare(task(true, true, 5, 1), task(true, true, 5, 4)) < 0);

        SolverVariable first = new SolverVariable();
        SolverVariable second = new SolverVariable();
        first.id = 1;
        second.id = 4;
        assertTrue(new SortComparator(5).compare(first, second) < 0);

        low.setZ(3);
        high.setZ(1);
        SortComparator byZ = new SortComparator(6);
        assertEquals(-1, byZ.compare(low, high));
        assertEquals(1, byZ.compare(high, low));
        high.setZ(3);
        assertEquals(0, byZ.compare(low, high));
    }
}
