/*
 * Base fragment that inflates contentLayoutId through data binding in onCreateView. It keeps the
 * binding until onDestroyView clears it, so the fragment holds no view after its view is gone.
 * Reading binding outside that window throws IllegalStateException.
 */
package com.norvonor.runtime.components.bindables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data binding of [contentLayoutId]; [binding] lives from
 * onCreateView to onDestroyView.
 */
abstract class BindingFragment<T : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) : Fragment() {

    private var _binding: T? = null

    val binding: T
        get() = checkNotNull(_binding) { "binding of ${javaClass.simpleName} is used outside its view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the view hierarchy while the fragment itself
        // may stay alive, for example on the back stack.
        _binding = null
    }

    companion object {
        /**
         * Reads through binding, so the same lifetime check applies.
         */
        fun <T : ViewDataBinding> bindingOf(fragment: BindingFragment<T>): T = fragment.binding
    }
}
