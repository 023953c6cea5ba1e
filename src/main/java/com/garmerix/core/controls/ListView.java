/*
 * Shows either a vertically scrolling RecyclerView or, after setText, a single message in its
 * place. The constructor inflates list_control, looks up the list, a placeholder element and the
 * message view, and gives the list a top-to-bottom linear layout manager.
 */
package com.garmerix.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerix.core.R;

/**
 * A simple component that can show several elements in a list with scrolling or show just a simple message.
 */
public final class ListView extends RelativeLayout {
    public final RecyclerView recyclerView;
    public final View placeholderView;
    public final TextView messageView;

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.list_control, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        placeholderView = view.findViewById(R.id.element);
        messageView = view.findViewById(R.id.text);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * Switches to message mode by hiding both the list and the placeholder; nothing in this class
     * makes them visible again.
     */
    public final void setText(String text) {
        recyclerView.setVisibility(GONE);
        placeholderView.setVisibility(GONE);
        messageView.setText(text);
        messageView.setVisibility(VISIBLE);
    }
}
