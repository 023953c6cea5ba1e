/*
 * Builds a collapsible section: a header with a title and an arrow, and a content container that
 * receives the children declared for this view in XML. The expanded flag drives updateExpansion,
 * which shows or hides the content and rotates the arrow. Clicking the arrow flips the flag and
 * reapplies it, but callers that set expanded directly must call updateExpansion themselves.
 */
package com.garmerix.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerix.core.R;

import java.util.ArrayList;

/**
 * A simple component that shows a list or a set of elements with the option to expand/minimize the view.
 */
public class ExpendableView extends LinearLayout {
    public final ImageView arrowView;
    public final TextView titleView;
    public final LinearLayout contentView;

    public boolean expanded;

    public ExpendableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.control_expendable, this);
        arrowView = view.findViewById(R.id.arrow);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);

        // Starts expanded, but the constructor does not call updateExpansion, so the content and
        // the arrow keep the layout's own initial state until the first toggle or explicit update.
        expanded = true;

        setOrientation(VERTICAL);
        arrowView.setOnClickListener(v -> {
            expanded = !expanded;
            updateExpansion();
        });
    }

    public final void updateExpansion() {
        int visibility = expanded ? View.VISIBLE : View.GONE;
        contentView.setVisibility(visibility);

        // The arrow sits at 0 degrees when open and 180 when collapsed, animated over 200 ms.
        float rotation = expanded ? 0f : 180f;
        arrowView.animate()
                .rotation(rotation)
                .setDuration(200)
                .start();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // move the children declared in XML into the collapsible content area
        ArrayList<View> list = new ArrayList<>();
        // Children are collected first and moved afterwards, because removing them inside this
        // index loop would shift later children down and skip some. The header and content views
        // stay in place.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != R.id.header && child.getId() != R.id.content) {
                list.add(child);
            }
        }

        for (View child : list) {
            removeView(child);
            contentView.addView(child);
        }
    }
}
