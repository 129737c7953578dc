/*
 * Compound header that inflates a layout into itself and gives callers its head view and its name
 * label. Every constructor calls init(), so the child references are set before any getter or
 * setter can run.
 */
package com.sk.weichat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetix.mtchat.R;

public class HeadTitleView extends RelativeLayout {
    private View layout;
    private HeadView headView;
    private TextView tvName;

    public HeadTitleView(Context context) {
        super(context);
        init();
    }

    public HeadTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeadTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With this as the root, the inflated views are attached as children and the root is
        // returned, so layout is this view and the lookups search its new subtree.
        layout = View.inflate(getContext(), R.layout.view_head_and_title, this);
        headView = layout.findViewById(R.id.head_view);
        tvName = layout.findViewById(R.id.tv_name);
    }

    /**
     * Hands back the inflated child itself, so callers set the avatar on it directly rather than
     * through this class.
     */
    public HeadView getHeadView() {
        return headView;
    }

    public void setName(String name) {
        tvName.setText(name);
    }
}
