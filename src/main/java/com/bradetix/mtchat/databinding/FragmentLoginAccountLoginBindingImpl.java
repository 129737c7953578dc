/*
 * Concrete binding for the account login screen: a static table maps each view id to a slot,
 * mapBindings fills an 18-slot array from the inflated tree, and the constructor hands those slots
 * to the parent's fields. The layout has no variables or expressions, so dirty tracking only
 * records that a rebind was requested, and executeBindings just clears that record.
 */
package com.bradetix.mtchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bradetix.mtchat.R;

public class FragmentLoginAccountLoginBindingImpl extends FragmentLoginAccountLoginBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings; slot 0 is the root, so the 17 ids here
        // take slots 1 to 17, giving the size 18 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.text_view_account_login, 2);
        sViewsWithIds.put(R.id.edit_text_enter_username, 3);
        sViewsWithIds.put(R.id.view_enter_password, 4);
        sViewsWithIds.put(R.id.edit_text_enter_password, 5);
        sViewsWithIds.put(R.id.image_view_clear, 6);
        sViewsWithIds.put(R.id.image_view_hide, 7);
        sViewsWithIds.put(R.id.edit_text_enter_google_code, 8);
        sViewsWithIds.put(R.id.text_view_phone_number_login, 9);
        sViewsWithIds.put(R.id.button_login, 10);
        sViewsWithIds.put(R.id.ll_version, 11);
        sViewsWithIds.put(R.id.tvNetCheck, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.text_view_forget_password, 14);
        sViewsWithIds.put(R.id.view_short_middle_line, 15);
        sViewsWithIds.put(R.id.text_view_user_register, 16);
        sViewsWithIds.put(R.id.tv_log, 17);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentLoginAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoginAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange always returning
        // false. Slot 1 is the included action bar, which is wrapped with its own bind when found
        // and left null otherwise.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.bradetix.mtchat.databinding.AViewActionbarBinding.bind((View) bindings[1]) : null
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // be mapped back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; bit 0 is the only flag this layout
                // uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only resets the flags, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
