package com.norvonor.sport.ui.extension.android.databinding

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * [CompoundButton] [OnCheckedChangeListener]'s and Data Binding Library support.
 */
object CompoundButtonAdapter {
    /**
     * Sets the [OnCheckedChangeListener] for a [View].
     *
     * @param view The view on which to set the listener.
     * @param listener The listener to set.
     * @param attrChange The change listener to notify of changes.
     */
    @BindingAdapter(value = ["app:onCheckedChanged", "app:onCheckedChangedAttrChanged"], requireAll = false)
    @JvmStatic
    fun setOnCheckedChanged(
        view: CompoundButton,
        listener: OnCheckedChangeListener?,
        attrChange: InverseBindingListener?
    ) {
        // A CompoundButton holds a single OnCheckedChangeListener. Without an inverse listener,
        // the user listener is set directly, and null removes any existing one. Otherwise a
        // wrapper feeds both listeners.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener)
        } else {
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                dispatchCheckedChanged(
                    listener,
                    attrChange,
                    buttonView,
                    isChecked
                )
            }
        }
    }

    /**
     * Dispatches a change to [InverseBindingListener] and any [OnCheckedChangeListener]
     * that may have also been set.
     *
     * @param listener The listener to set.
     * @param attrChange The change listener to notify of changes.
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    private fun dispatchCheckedChanged(
        listener: OnCheckedChangeListener?,
        attrChange: InverseBindingListener,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The user listener sees the new state before two-way binding is told of the change.
        listener?.onCheckedChanged(buttonView, isChecked)
        attrChange.onChange()
    }
}
