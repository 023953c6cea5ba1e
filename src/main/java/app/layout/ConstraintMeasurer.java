package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import s.h;
import t.c_2;
import t.d_2;
import t.g_2;
import u.b_2;

/**
 * Measures the view behind a {@link d_2} and writes the resulting size and baseline into a
 * {@link b_2}.
 */
public final class ConstraintMeasurer {
    public int heightSpec;
    public int innerHeight;
    public int innerWidth;
    public int startX;
    public int startY;
    public int widthSpec;
    public final ConstraintLayout constraintLayout;

    public ConstraintMeasurer(ConstraintLayout constraintLayout) {
        this.constraintLayout = constraintLayout;
    }

    /**
     * Measures the view of widget and fills measureResult: e is width, f height, g baseline, h
     * whether a baseline applies, and i whether the size or baseline changed. A null widget leaves
     * measureResult untouched.
     */
    public final void measure(d_2 widget, b_2 measureResult) {
        if (widget == null) {
            return;
        }
        // When widget.V is 8 the view is not measured and width, height and baseline are reported
        // as 0, while h and i keep their old values.
        if (widget.V == 8) {
            measureResult.e = 0;
            measureResult.f = 0;
            measureResult.g = 0;
            return;
        }
        int horizontalBehaviour = measureResult.a;
        int verticalBehaviour = measureResult.b;
        int horizontalDimension = measureResult.c;
        int verticalDimension = measureResult.d;
        // Vertical padding is startX plus startY, and horizontal padding is innerWidth alone.
        int heightPadding = this.startX + this.startY;
        int widthPadding = this.innerWidth;
        View view = widget.U;
        int horizontalOrdinal = h.a(horizontalBehaviour);
        c_2 secondAnchor = widget.z;
        c_2 firstAnchor = widget.x;
        int[] measuredDimensions = widget.g;

        int widthMeasureSpec;
        boolean keepHorizontalMeasure;
        if (horizontalOrdinal == 0) {
            // 1073741824 is View.MeasureSpec.EXACTLY, so the view must take exactly the given
            // size.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
            measuredDimensions[2] = horizontalDimension;
            keepHorizontalMeasure = false;
        } else if (horizontalOrdinal == 1) {
            // -2 is LayoutParams.WRAP_CONTENT, so the spec comes from widthSpec minus the padding.
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
            measuredDimensions[2] = -2;
            keepHorizontalMeasure = true;
        } else if (horizontalOrdinal == 2) {
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
            boolean wrapDefault = widget.j == 1;
            measuredDimensions[2] = 0;
            // With measureResult.j set, the width is fixed to widget.l() unless wrapDefault holds.
            // Even with wrapDefault, it is fixed when a height was recorded and the stored width
            // differs from widget.l().
            if (measureResult.j) {
                boolean remeasure = wrapDefault && measuredDimensions[3] != 0
                        && measuredDimensions[0] != widget.l();
                if (!wrapDefault || remeasure) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widget.l(), 1073741824);
                    keepHorizontalMeasure = false;
                } else {
                    keepHorizontalMeasure = true;
                }
            } else {
                keepHorizontalMeasure = true;
            }
        } else if (horizontalOrdinal == 3) {
            int margins = firstAnchor != null ? firstAnchor.e : 0;
            // -1 is LayoutParams.MATCH_PARENT. Both anchor margins are added to the padding, and a
            // null anchor counts as 0.
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec,
                    widthPadding + (secondAnchor != null ? margins + secondAnchor.e : margins), -1);
            measuredDimensions[2] = -1;
            keepHorizontalMeasure = false;
        } else {
            widthMeasureSpec = 0;
            keepHorizontalMeasure = false;
        }

        int verticalOrdinal = h.a(verticalBehaviour);
        int heightMeasureSpec;
        boolean keepVerticalMeasure;
        if (verticalOrdinal == 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
            measuredDimensions[3] = verticalDimension;
            keepVerticalMeasure = false;
        } else if (verticalOrdinal == 1) {
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
            measuredDimensions[3] = -2;
            keepVerticalMeasure = true;
        } else if (verticalOrdinal == 2) {
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
            boolean wrapDefault = widget.k == 1;
            measuredDimensions[3] = 0;
            // This mirrors the width rule, using widget.i() and the recorded width.
            if (measureResult.j) {
                boolean remeasure = wrapDefault && measuredDimensions[2] != 0
                        && measuredDimensions[1] != widget.i();
                if (!wrapDefault || remeasure) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widget.i(), 1073741824);
                    keepVerticalMeasure = false;
                } else {
                    keepVerticalMeasure = true;
                }
            } else {
                keepVerticalMeasure = true;
            }
        } else if (verticalOrdinal == 3) {
            // The null checks use the same anchors as the horizontal case.
            int margins = firstAnchor != null ? widget.y.e : 0;
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec,
                    heightPadding + (secondAnchor != null ? margins + widget.A.e : margins), -1);
            measuredDimensions[3] = -1;
            keepVerticalMeasure = false;
        } else {
            heightMeasureSpec = 0;
            keepVerticalMeasure = false;
        }

        boolean horizontalMatchConstraint = horizontalBehaviour == 3;
        boolean verticalMatchConstraint = verticalBehaviour == 3;
        boolean verticalFixedOrParent = verticalBehaviour == 4 || verticalBehaviour == 1;
        boolean horizontalFixedOrParent = horizontalBehaviour == 4 || horizontalBehaviour == 1;
        boolean horizontalUsesRatio = horizontalMatchConstraint && widget.L > 0.0F;
        boolean verticalUsesRatio = verticalMatchConstraint && widget.L > 0.0F;
        e_2 layoutParams = (e_2) view.getLayoutParams();

        int width;
        int height;
        int baseline;
        // When both behaviours are 3, widget.j and widget.k are 0 and measureResult.j is false,
        // the view is not measured and size and baseline are reported as 0.
        if (!measureResult.j && horizontalMatchConstraint && widget.j == 0
                && verticalMatchConstraint && widget.k == 0) {
            width = 0;
            height = 0;
            baseline = 0;
        } else {
            // A view of type r_2 measures through its own h method when the widget is a g_2.
            if (view instanceof r_2 && widget instanceof g_2) {
                g_2 virtualWidget = (g_2) widget;
                ((r_2) view).h(virtualWidget, widthMeasureSpec, heightMeasureSpec);
            } else {
                view.measure(widthMeasureSpec, heightMeasureSpec);
            }
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            if (keepHorizontalMeasure) {
                measuredDimensions[0] = measuredWidth;
                measuredDimensions[2] = measuredHeight;
            } else {
                measuredDimensions[0] = 0;
                measuredDimensions[2] = 0;
            }
            if (keepVerticalMeasure) {
                measuredDimensions[1] = measuredHeight;
                measuredDimensions[3] = measuredWidth;
            } else {
                measuredDimensions[1] = 0;
                measuredDimensions[3] = 0;
            }
            // The minimums m and p are applied before the maximums n and q, so the maximum wins
            // when they conflict. A bound of 0 or less is ignored.
            if (widget.m > 0) {
                width = Math.max(widget.m, measuredWidth);
            } else {
                width = measuredWidth;
            }
            if (widget.n > 0) {
                width = Math.min(widget.n, width);
            }
            if (widget.p > 0) {
                height = Math.max(widget.p, measuredHeight);
            } else {
                height = measuredHeight;
            }
            if (widget.q > 0) {
                height = Math.min(widget.q, height);
            }
            // The ratio L derives one side from the other, rounded to nearest. For example, height
            // 101 with L 1.5 gives width 152, and width 200 gives height 133.
            if (horizontalUsesRatio && verticalFixedOrParent) {
                width = (int) (height * widget.L + 0.5F);
            } else if (verticalUsesRatio && horizontalFixedOrParent) {
                height = (int) (width / widget.L + 0.5F);
            }
            // Only an axis whose size changed is re-measured with an exact spec, and the other
            // axis keeps its original spec. Size and baseline are then taken from this second
            // measure.
            if (measuredWidth != width || measuredHeight != height) {
                view.measure(
                        measuredWidth != width ? View.MeasureSpec.makeMeasureSpec(width, 1073741824) : widthMeasureSpec,
                        measuredHeight != height ? View.MeasureSpec.makeMeasureSpec(height, 1073741824) : heightMeasureSpec);
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }

        boolean hasBaseline = baseline != -1;
        // i is set when the final size differs from the requested c and d.
        measureResult.i = width != measureResult.c || height != measureResult.d;
        // layoutParams.X forces h to true even when the view reports baseline -1.
        if (layoutParams.X) {
            hasBaseline = true;
        }
        // A real baseline that differs from widget.P also sets i.
        if (hasBaseline && baseline != -1 && widget.P != baseline) {
            measureResult.i = true;
        }
        measureResult.e = width;
        measureResult.f = height;
        measureResult.h = hasBaseline;
        measureResult.g = baseline;
    }
}
