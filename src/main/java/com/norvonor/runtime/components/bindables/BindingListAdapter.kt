package com.norvonor.runtime.components.bindables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.ObservableImpl

/**
 * A [ListAdapter] whose rows are data bindings; binding adapters hand it lists with submitList.
 * Data binding observes it (the generated bindings register it as an observable variable).
 */
abstract class BindingListAdapter<T, VH : RecyclerView.ViewHolder>(callback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(callback), ObservableImpl {
    override val registry = PropertyChangeRegistry()
}

/**
 * Inflates the data binding of [layoutRes] for a row of this parent.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutRes: Int, attachToParent: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, attachToParent)
