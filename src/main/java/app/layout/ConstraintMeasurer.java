package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.solver.widgets.VirtualLayout;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

/**
 * Measures the view behind a {@link ConstraintWidget} and writes the resulting size and baseline
 * into a {@link BasicMeasure.Measure}.
 */
public final class ConstraintMeasurer {
    public int heightSpec;
    public int paddingHeight;
    public int paddingWidth;
    public int paddingTop;
    public int paddingBottom;
    public int widthSpec;
    public final ConstraintLayout constraintLayout;

    public ConstraintMeasurer(ConstraintLayout constraintLayout) {
        this.constraintLayout = constraintLayout;
    }

    /**
     * Measures the view of widget and fills measureResult's measured width, height and baseline,
     * measuredHasBaseline and measuredNeedsSolverPass (whether the size or baseline changed). A
     * null widget leaves measureResult untouched.
     */
    public final void measure(ConstraintWidget widget, BasicMeasure.Measure measureResult) {
        if (widget == null) {
            return;
        }
        // When the widget is gone the view is not measured and width, height and baseline are
        // reported as 0, while measuredHasBaseline and measuredNeedsSolverPass keep their old values.
        if (widget.mVisibility == View.GONE) {
            measureResult.measuredWidth = 0;
            measureResult.measuredHeight = 0;
            measureResult.measuredBaseline = 0;
            return;
        }
        int horizontalBehaviour = measureResult.horizontalBehavior;
        int verticalBehaviour = measureResult.verticalBehavior;
        int horizontalDimension = measureResult.horizontalDimension;
        int verticalDimension = measureResult.verticalDimension;
        // Vertical padding is paddingTop plus paddingBottom, and horizontal padding is paddingWidth
        // alone.
        int heightPadding = this.paddingTop + this.paddingBottom;
        int widthPadding = this.paddingWidth;
        View view = widget.mCompanionWidget;
        int horizontalOrdinal = DimensionBehaviour.ordinal(horizontalBehaviour);
        ConstraintAnchor rightAnchor = widget.mRight;
        ConstraintAnchor leftAnchor = widget.mLeft;
        int[] measuredDimensions = widget.wrapMeasure;

        int widthMeasureSpec;
        boolean keepHorizontalMeasure;
        if (horizontalOrdinal == 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, View.MeasureSpec.EXACTLY);
            measuredDimensions[2] = horizontalDimension;
            keepHorizontalMeasure = false;
        } else if (horizontalOrdinal == 1) {
            // The spec comes from widthSpec minus the padding.
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            measuredDimensions[2] = ViewGroup.LayoutParams.WRAP_CONTENT;
            keepHorizontalMeasure = true;
        } else if (horizontalOrdinal == 2) {
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            boolean wrapDefault = widget.mMatchConstraintDefaultWidth == 1;
            measuredDimensions[2] = 0;
            // With useCurrentDimensions set, the width is fixed to the widget's width unless
            // wrapDefault holds. Even with wrapDefault, it is fixed when a height was recorded and
            // the stored width differs from the widget's width.
            if (measureResult.useCurrentDimensions) {
                boolean remeasure = wrapDefault && measuredDimensions[3] != 0
                        && measuredDimensions[0] != widget.getWidth();
                if (!wrapDefault || remeasure) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                    keepHorizontalMeasure = false;
                } else {
                    keepHorizontalMeasure = true;
                }
            } else {
                keepHorizontalMeasure = true;
            }
        } else if (horizontalOrdinal == 3) {
            int margins = leftAnchor != null ? leftAnchor.mMargin : 0;
            // Both anchor margins are added to the padding, and a null anchor counts as 0.
            widthMeasureSpec = ViewGroup.getChildMeasureSpec(this.widthSpec,
                    widthPadding + (rightAnchor != null ? margins + rightAnchor.mMargin : margins), ViewGroup.LayoutParams.MATCH_PARENT);
            measuredDimensions[2] = ViewGroup.LayoutParams.MATCH_PARENT;
            keepHorizontalMeasure = false;
        } else {
            widthMeasureSpec = 0;
            keepHorizontalMeasure = false;
        }

        int verticalOrdinal = DimensionBehaviour.ordinal(verticalBehaviour);
        int heightMeasureSpec;
        boolean keepVerticalMeasure;
        if (verticalOrdinal == 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, View.MeasureSpec.EXACTLY);
            measuredDimensions[3] = verticalDimension;
            keepVerticalMeasure = false;
        } else if (verticalOrdinal == 1) {
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            measuredDimensions[3] = ViewGroup.LayoutParams.WRAP_CONTENT;
            keepVerticalMeasure = true;
        } else if (verticalOrdinal == 2) {
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            boolean wrapDefault = widget.mMatchConstraintDefaultHeight == 1;
            measuredDimensions[3] = 0;
            // This mirrors the width rule, using the widget's height and the recorded width.
            if (measureResult.useCurrentDimensions) {
                boolean remeasure = wrapDefault && measuredDimensions[2] != 0
                        && measuredDimensions[1] != widget.getHeight();
                if (!wrapDefault || remeasure) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), View.MeasureSpec.EXACTLY);
                    keepVerticalMeasure = false;
                } else {
                    keepVerticalMeasure = true;
                }
            } else {
                keepVerticalMeasure = true;
            }
        } else if (verticalOrdinal == 3) {
            // The null checks use the same anchors as the horizontal case.
            int margins = leftAnchor != null ? widget.mTop.mMargin : 0;
            heightMeasureSpec = ViewGroup.getChildMeasureSpec(this.heightSpec,
                    heightPadding + (rightAnchor != null ? margins + widget.mBottom.mMargin : margins), ViewGroup.LayoutParams.MATCH_PARENT);
            measuredDimensions[3] = ViewGroup.LayoutParams.MATCH_PARENT;
            keepVerticalMeasure = false;
        } else {
            heightMeasureSpec = 0;
            keepVerticalMeasure = false;
        }

        boolean horizontalMatchConstraint = horizontalBehaviour == 3;
        boolean verticalMatchConstraint = verticalBehaviour == 3;
        boolean verticalFixedOrParent = verticalBehaviour == 4 || verticalBehaviour == 1;
        boolean horizontalFixedOrParent = horizontalBehaviour == 4 || horizontalBehaviour == 1;
        boolean horizontalUsesRatio = horizontalMatchConstraint && widget.mDimensionRatio > 0.0F;
        boolean verticalUsesRatio = verticalMatchConstraint && widget.mDimensionRatio > 0.0F;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();

        int width;
        int height;
        int baseline;
        // When both behaviours are 3, both match-constraint defaults are 0 and
        // useCurrentDimensions is false, the view is not measured and size and baseline are
        // reported as 0.
        if (!measureResult.useCurrentDimensions && horizontalMatchConstraint && widget.mMatchConstraintDefaultWidth == 0
                && verticalMatchConstraint && widget.mMatchConstraintDefaultHeight == 0) {
            width = 0;
            height = 0;
            baseline = 0;
        } else {
            // A VirtualLayout view measures itself when the widget is a VirtualLayout.
            if (view instanceof androidx.constraintlayout.widget.VirtualLayout && widget instanceof VirtualLayout) {
                VirtualLayout virtualWidget = (VirtualLayout) widget;
                ((androidx.constraintlayout.widget.VirtualLayout) view).onMeasure(virtualWidget, widthMeasureSpec, heightMeasureSpec);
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
            // The minimums are applied before the maximums, so the maximum wins when they
            // conflict. A bound of 0 or less is ignored.
            if (widget.mMatchConstraintMinWidth > 0) {
                width = Math.max(widget.mMatchConstraintMinWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            if (widget.mMatchConstraintMaxWidth > 0) {
                width = Math.min(widget.mMatchConstraintMaxWidth, width);
            }
            if (widget.mMatchConstraintMinHeight > 0) {
                height = Math.max(widget.mMatchConstraintMinHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            if (widget.mMatchConstraintMaxHeight > 0) {
                height = Math.min(widget.mMatchConstraintMaxHeight, height);
            }
            // The dimension ratio derives one side from the other, rounded to nearest. For example,
            // height 101 with ratio 1.5 gives width 152, and width 200 gives height 133.
            if (horizontalUsesRatio && verticalFixedOrParent) {
                width = (int) (height * widget.mDimensionRatio + 0.5F);
            } else if (verticalUsesRatio && horizontalFixedOrParent) {
                height = (int) (width / widget.mDimensionRatio + 0.5F);
            }
            // Only an axis whose size changed is re-measured with an exact spec, and the other
            // axis keeps its original spec. Size and baseline are then taken from this second
            // measure.
            if (measuredWidth != width || measuredHeight != height) {
                view.measure(
                        measuredWidth != width ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : widthMeasureSpec,
                        measuredHeight != height ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : heightMeasureSpec);
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }

        boolean hasBaseline = baseline != -1;
        // measuredNeedsSolverPass is set when the final size differs from the requested one.
        measureResult.measuredNeedsSolverPass = width != measureResult.horizontalDimension || height != measureResult.verticalDimension;
        // needsBaseline forces measuredHasBaseline to true even when the view reports baseline -1.
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        // A real baseline that differs from the widget's baseline distance also sets it.
        if (hasBaseline && baseline != -1 && widget.mBaselineDistance != baseline) {
            measureResult.measuredNeedsSolverPass = true;
        }
        measureResult.measuredWidth = width;
        measureResult.measuredHeight = height;
        measureResult.measuredHasBaseline = hasBaseline;
        measureResult.measuredBaseline = baseline;
    }
}
