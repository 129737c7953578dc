/*
 * A centred text view that calls the registered LoadingEvent on every tap and shows the
 * load-failed string when showFailed() is called; with no event set a tap does nothing.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradetix.mtchat.R;

/** Stands where data failed to load; a tap runs the loading event again. */
public class DataLoadView extends AppCompatTextView {
    public interface LoadingEvent {
        void load();
    }

    private LoadingEvent mLoadingEvent;

    public DataLoadView(Context context) {
        // Goes through the two-argument constructor so the one-argument form also gets the
        // centring and tap handler.
        this(context, null);
    }

    public DataLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (mLoadingEvent != null) mLoadingEvent.load();
        });
    }

    public void setLoadingEvent(LoadingEvent event) {
        mLoadingEvent = event;
    }

    public void showFailed() {
        setText(R.string.data_load_failed);
    }
}
