/*
 * Forwards the three constructors to RecyclerView and sets no layout manager itself, so the
 * horizontal layout and adapter must be supplied by the code or XML that uses it.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** A list laid out across the screen. */
public class HorizontalListView extends RecyclerView {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
