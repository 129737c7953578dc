/*
 * Keeps the amount input and its container in step with three observables of a
 * BetAmountInputEditText host: a lose-focus flag, the hint and the content text. setHost marks bit
 * 0x8, and each observable change, routed through slots 0 to 2 in onFieldChange, marks 0x1, 0x2 or
 * 0x4. executeBindings takes and clears the bits under a lock, re-reads and re-registers only the
 * observables whose own bit, host bit or invalidate-all bit is set, then applies hint and enabled
 * state, text, and focus and selection.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.LastInputEditText;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewBetAmountInputEdittextBindingImpl extends ViewBetAmountInputEdittextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views listed here are found by id into slots 2 to 4. The input (slot 1) and
        // the root layout (slot 0) are found through their tags, giving the five slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.shimmer_frame_layout, 3);
        sViewsWithIds.put(R.id.action_clear_bet_amount, 4);
    }

    public ViewBetAmountInputEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewBetAmountInputEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the lose-focus flag, 1 for the hint and 2 for the content.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[4]
            , (LastInputEditText) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[3]
            );
        // The tags on these two views served only for mapBindings and are cleared once the
        // references are held.
        this.input.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks (0x19, 0x1a, 0x1c), so every output is
                // recomputed on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((BetAmountInputEditText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable BetAmountInputEditText Host) {
        this.mHost = Host;
        synchronized(this) {
            // 0x8 is in every mask, so a new host causes all three observables to be read and
            // registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers match the slot indexes used with updateRegistration in
                // executeBindings.
                return onLoseFocusChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onHintChanged((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoseFocusChanged(ObservableBoolean Host, int fieldId) {
        // ObservableBoolean and ObservableField report value changes with BR._all, so that is the
        // only id that marks work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<CharSequence> hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContentChanged(ObservableField<String> Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during binding queue a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean hostLoseFocus = null;
        ObservableField<CharSequence> hostHint = null;
        BetAmountInputEditText host = mHost;
        boolean loseFocusGet = false;
        boolean hostHintAndroidxDatabindingViewDataBindingSafeUnboxHostHint0 = false;
        CharSequence hostHintGet = null;
        ObservableField<String> hostContent = null;
        CharSequence contentValue0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoseFocusGet1 = false;

        // 0x1f covers every flag, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                // host != null ? host.loseFocusWhenFocusChanged : null
                hostLoseFocus = ((host != null) ? host.getLoseFocusWhenFocusChanged() : null);

                updateRegistration(0, hostLoseFocus);


                if (hostLoseFocus != null) {
                    // read hostLoseFocus.get()
                    loseFocusGet = hostLoseFocus.get();
                }


                // read !loseFocusGet
                androidxDatabindingViewDataBindingSafeUnboxLoseFocusGet1 = !loseFocusGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // host != null ? host.hint : null
                hostHint = ((host != null) ? host.getHint() : null);

                updateRegistration(1, hostHint);


                if (hostHint != null) {
                    // read hostHint.get()
                    hostHintGet = hostHint.get();
                }


                // read !isEmpty(hostHintGet)
                hostHintAndroidxDatabindingViewDataBindingSafeUnboxHostHint0 = !TextUtils.isEmpty(hostHintGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // host != null ? host.content : null
                hostContent = ((host != null) ? host.getContent() : null);

                updateRegistration(2, hostContent);


                // With no host or no content observable, null is passed on as the text.
                if (hostContent != null) {
                    // read hostContent.get()
                    contentValue0 = hostContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.input.setHint(hostHintGet);
            // The input is enabled only while the hint has at least one character.
            this.input.setEnabled(hostHintAndroidxDatabindingViewDataBindingSafeUnboxHostHint0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Updates the text only when the host, its content or invalidate-all is dirty, so hint
            // or focus changes alone leave the typed text untouched.
            TextViewAdapter.setTextIfChanged(this.input, contentValue0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The flag drives both views. For example true clears focus on input and root and
            // leaves root unselected, while false leaves focus alone and selects root.
            BindingsKt.clearFocusIf(this.input, loseFocusGet);
            ViewBindAdapter.setViewSelected(this.root, androidxDatabindingViewDataBindingSafeUnboxLoseFocusGet1);
            BindingsKt.clearFocusIf(this.root, loseFocusGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: host.loseFocusWhenFocusChanged
        0x2L: host.hint
        0x4L: host.content
        0x8L: host
        0x10L: invalidate all
    */
}
