/*
 * Binds an InputEditTextWithClear host to this layout. The host's hint and content observables
 * drive the edit text's hint and text. Its loseFocusWhenFocusChanged observable drives focus
 * clearing on the edit text and the root, and the root's selected state. Setting the host, or a
 * change in any of the three observables, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * affected observables and re-registers listeners on them.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.norvonor.sport.ui.widget.InputEditTextWithClear;

public class ViewInputEdittextWithClearBindingImpl extends ViewInputEdittextWithClearBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have no binding expression to their slots in the bindings array.
     * Slots 0 and 1 (root layout and input) are located through their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.action_clear, 3);
    }

    public ViewInputEdittextWithClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 is input, 2 is iv_left and 3 is action_clear.
        // These match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewInputEdittextWithClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved because executeBindings registers up to three
        // observables, under ids 0 to 2.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[3]
            , (LastInputEditText) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find the two bound views, so they hold no
        // leftover binding tag.
        this.input.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass binds everything. It replaces the all-ones value that the
        // field initializer set after super returned with the single 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here and is part of every mask in executeBindings, so it
                // forces all three bindings to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to take and clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.host is accepted; any other id returns false and leaves the state untouched.
        if (BR.host == variableId) {
            setHost((InputEditTextWithClear) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(InputEditTextWithClear Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new host, even null, makes every observable
            // be re-read and re-registered. For example, 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are
            // all non-zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 is the focus flag, 1 the
        // hint and 2 the content. Returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoseFocusChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoseFocusChanged(ObservableBoolean Host, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit. Any other field id is ignored
        // and returns false, and the two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<String> Host, int fieldId) {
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
            // Copies and clears the flags under the lock, so changes that arrive while binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean hostLoseFocusWhenFocusChanged = null;
        InputEditTextWithClear host = mHost;
        boolean boolHostLoseFocusWhenFocusChangedGetAndHostLoseFocusWhenFocusChanged = false;
        boolean notHostLoseFocusWhenFocusChanged = false;
        String hostContentGet = null;
        ObservableField<String> hostContent = null;
        String hostHintGet = null;
        ObservableField<String> hostHint = null;

        // 0x1f covers bits 0 to 4, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the focus observable changed, the host changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (host != null) {
                        // read host.loseFocusWhenFocusChanged
                        hostLoseFocusWhenFocusChanged = host.getLoseFocusWhenFocusChanged();
                    }
                    // Registering null when there is no host drops the listener on any previous
                    // observable; a non-null observable is watched as local field 0.
                    updateRegistration(0, hostLoseFocusWhenFocusChanged);


                    if (hostLoseFocusWhenFocusChanged != null) {
                        // read host.loseFocusWhenFocusChanged.get()
                        boolHostLoseFocusWhenFocusChangedGetAndHostLoseFocusWhenFocusChanged = hostLoseFocusWhenFocusChanged.get();
                    }
                // A missing host or observable leaves the flag false, so its negation is true. For
                // example, a null host leads to clearFocusIf(..., false) and
                // setViewSelected(rootLayout, true).
                notHostLoseFocusWhenFocusChanged = !boolHostLoseFocusWhenFocusChangedGetAndHostLoseFocusWhenFocusChanged;
            }
            // 0x1a is bits 1, 3 and 4: the hint, the host or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (host != null) {
                        // read host.hint
                        hostHint = host.getHint();
                    }
                    updateRegistration(1, hostHint);


                    if (hostHint != null) {
                        // read host.hint.get()
                        hostHintGet = hostHint.get();
                    }
            }
            // 0x1c is bits 2, 3 and 4: the content, the host or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (host != null) {
                        // read host.content
                        hostContent = host.getContent();
                    }
                    updateRegistration(2, hostContent);


                    if (hostContent != null) {
                        // read host.content.get()
                        hostContentGet = hostContent.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so each view is updated only from a value
        // read in this pass. A null host or hint observable sets a null hint.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.input.setHint(hostHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null content when the host or its content observable is missing.
            TextViewAdapter.setTextIfChanged(this.input, hostContentGet);
        }
        // Both focus calls get the raw flag, while the root's selected state gets its negation.
        // With the flag true this gives clearFocusIf(input, true), setViewSelected(rootLayout,
        // false) and clearFocusIf(rootLayout, true).
        if ((dirtyFlags & 0x19L) != 0) {

            BindingsKt.clearFocusIf(this.input, boolHostLoseFocusWhenFocusChangedGetAndHostLoseFocusWhenFocusChanged);
            ViewBindAdapter.setViewSelected(this.rootLayout, notHostLoseFocusWhenFocusChanged);
            BindingsKt.clearFocusIf(this.rootLayout, boolHostLoseFocusWhenFocusChangedGetAndHostLoseFocusWhenFocusChanged);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it before any pass. After
     * that, bits are only OR-ed in by setHost and the observable callbacks, and cleared by
     * executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host.loseFocusWhenFocusChanged
        flag 1 (0x2L): host.hint
        flag 2 (0x4L): host.content
        flag 3 (0x8L): host
        flag 4 (0x10L): null
    flag mapping end*/
}
