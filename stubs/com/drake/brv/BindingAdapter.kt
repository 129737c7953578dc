// Stand-in for BRV's BindingAdapter (com.drake.brv, not served by any registry), written from the
// app's calls. Does: item types by model class (a fixed layout or one picked per model), view
// holders with data binding (the model is set to BRV.modelId before onBind), onCreate/onBind,
// click (debounced), fast click and long click by view id, checked state with single mode,
// expand/collapse of ItemExpand models (their sublists are flattened into the list), ItemPosition
// indexes, stable ids from ItemStableId. Does not: headers/footers, drag, swipe, pinned hover
// headers (the hover listener is kept but never called). Item animation: only an enter animation
// (setAnimation) run on each item view as it is attached.
package com.drake.brv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.animation.ItemAnimation
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout chooser per registered model class, in registration order. */
    val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Minimum time between two clicks (onClick) on one view, in ms. */
    var clickThrottle: Long = 500

    /** Kept for the callers that turn it off; the stand-in animates nothing on expand. */
    var expandAnimationEnabled: Boolean = true

    @set:JvmName("assignOnHoverAttachListener")
    var onHoverAttachListener: OnHoverAttachListener? = null

    fun setOnHoverAttachListener(listener: OnHoverAttachListener?) {
        onHoverAttachListener = listener
    }

    // <editor-fold desc="types">
    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val modelClass = model?.javaClass ?: Any::class.java
        val block = typePool[modelClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no item type added for ${modelClass.name} at position $position")
        return model.block(position)
    }
    // </editor-fold>

    // <editor-fold desc="callbacks">
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    private var onViewAttached: (BindingViewHolder.() -> Unit)? = null
    private var itemAnimation: ItemAnimation? = null
    private var onItemCount: (BindingAdapter.() -> Int?)? = null

    /** Runs when an item view is attached to the window. */
    fun onViewAttachedToWindow(block: BindingViewHolder.() -> Unit) {
        onViewAttached = block
    }

    /** The enter animation run on each item view as it is attached. */
    fun setAnimation(itemAnimation: ItemAnimation) {
        this.itemAnimation = itemAnimation
    }

    /** The item count to show instead of the model count, where the block gives one (not null). */
    fun onItemCount(block: BindingAdapter.() -> Int?) {
        onItemCount = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * Click on the views with these ids; the block gets the clicked id. A second click within
     * clickThrottle ms is dropped.
     */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to true
    }

    /** onClick for the view with this id, written `R.id.x.onClick { }`. */
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block = block)

    /** Like onClick, but every click runs the block (no anti-repeat). */
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to false
    }

    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    /** Called for each change of an item's checked state (the third argument: all are checked). */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }
    // </editor-fold>

    // <editor-fold desc="models">
    private var _data: MutableList<Any?>? = null

    /** The items shown, expanded sublists included; null when none were set. */
    var models: List<Any?>?
        get() = _data
        @JvmName("assignModels") set(value) {
            _data = value?.let { flat(it) }
            checkedPositions.clear()
            updatePositions()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The items as a mutable list; the adapter is not notified of changes made through it. */
    var mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }
        set(value) {
            models = value
        }

    /** Appends models (their expanded sublists flattened) and notifies the insertion. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val start = list.size
        val added = flat(models)
        list.addAll(added)
        updatePositions()
        notifyItemRangeInserted(start, added.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    fun <M> getModelOrNull(position: Int): M? = _data?.getOrNull(position) as? M

    /** The number of models in the list (expanded sublists included). */
    val modelCount: Int get() = _data?.size ?: 0

    override fun getItemCount(): Int = onItemCount?.invoke(this) ?: modelCount

    override fun getItemId(position: Int): Long =
        (getModelOrNull<Any?>(position) as? ItemStableId)?.getItemId() ?: RecyclerView.NO_ID

    private fun flat(list: List<Any?>): MutableList<Any?> {
        val out = ArrayList<Any?>(list.size)
        fun add(items: List<Any?>) {
            for (item in items) {
                out.add(item)
                if (item is ItemExpand && item.itemExpand) item.itemSublist?.let { add(it) }
            }
        }
        add(list)
        return out
    }

    private fun updatePositions() {
        _data?.forEachIndexed { index, item -> if (item is ItemPosition) item.itemPosition = index }
    }
    // </editor-fold>

    // <editor-fold desc="check">
    private val checkedPositions = LinkedHashSet<Int>()

    /** When true, checking an item unchecks the one checked before. */
    var singleMode: Boolean = false

    val checkedCount: Int get() = checkedPositions.size

    fun isChecked(position: Int): Boolean = position in checkedPositions

    fun setChecked(position: Int, checked: Boolean) {
        if (position !in 0 until itemCount || isChecked(position) == checked) return
        if (checked && singleMode) {
            for (previous in checkedPositions.toList()) {
                checkedPositions.remove(previous)
                onChecked?.invoke(previous, false, false)
            }
        }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }
    // </editor-fold>

    // <editor-fold desc="expand">
    /** Number of list items under an expanded model, nested expanded sublists included. */
    private fun expandedCount(item: ItemExpand): Int {
        if (!item.itemExpand) return 0
        var n = 0
        item.itemSublist?.forEach { n += 1 + ((it as? ItemExpand)?.let { sub -> expandedCount(sub) } ?: 0) }
        return n
    }

    /** Shows the sublist of the ItemExpand model at [position]; returns the number of items added. */
    fun expand(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        if (item.itemExpand) return 0
        item.itemExpand = true
        val sublist = item.itemSublist
        notifyItemChanged(position)
        if (sublist.isNullOrEmpty()) return 0
        val added = flat(sublist)
        mutable.addAll(position + 1, added)
        updatePositions()
        notifyItemRangeInserted(position + 1, added.size)
        if (scrollTop) rv?.scrollToPosition(position)
        return added.size
    }

    /** Hides the sublist of the ItemExpand model at [position]; returns the number of items removed. */
    fun collapse(position: Int, depth: Int = 0): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        if (!item.itemExpand) return 0
        val count = expandedCount(item)
        item.itemExpand = false
        notifyItemChanged(position)
        if (count == 0) return 0
        val list = mutable
        repeat(count) { list.removeAt(position + 1) }
        updatePositions()
        notifyItemRangeRemoved(position + 1, count)
        return count
    }

    fun expandOrCollapse(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        return if (item.itemExpand) collapse(position, depth) else expand(position, scrollTop, depth)
    }

    fun expandGroup(position: Int): Int = expand(position)

    fun collapseGroup(position: Int): Int = collapse(position)
    // </editor-fold>

    // <editor-fold desc="holders">
    var rv: RecyclerView? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (rv === recyclerView) rv = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        onViewAttached?.invoke(holder)
        itemAnimation?.onItemEnterAnimation(holder.itemView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The model last bound to this holder. */
        var _data: Any? = null
            private set

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** Position of the model in the adapter's list. */
        val modelPosition: Int get() = layoutPosition

        private val viewBinding: ViewBinding? = try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: RuntimeException) {
            null // not a data-binding layout
        }

        init {
            for ((id, listener) in clickListeners) {
                val view = itemView.findViewById<View>(id) ?: continue
                var last = -clickThrottle // the first click always runs, even on a clock that starts near 0 (Robolectric's)
                view.setOnClickListener {
                    if (listener.second) {
                        val now = SystemClock.elapsedRealtime()
                        if (now - last < clickThrottle) return@setOnClickListener
                        last = now
                    }
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener.first(this, id)
                }
            }
            for ((id, listener) in longClickListeners) {
                val view = itemView.findViewById<View>(id) ?: continue
                view.setOnLongClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener(this, id)
                    true
                }
            }
        }

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding
            if (binding is ViewDataBinding && BRV.modelId != -1) {
                binding.setVariable(BRV.modelId, model)
            }
            onBind?.invoke(this)
            if (binding is ViewDataBinding) binding.executePendingBindings()
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <M> getModelOrNull(): M? = _data as? M

        /** The item's data binding; throws if the layout is not a data-binding layout. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B =
            viewBinding as? B ?: throw NullPointerException("the item layout has no data binding")

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBindingOrNull(): B? = viewBinding as? B

        @Suppress("UNCHECKED_CAST")
        fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id) as V

        fun expand(scrollTop: Boolean = false, depth: Int = 0): Int =
            this@BindingAdapter.expand(layoutPosition, scrollTop, depth)

        fun collapse(depth: Int = 0): Int = this@BindingAdapter.collapse(layoutPosition, depth)

        fun expandOrCollapse(scrollTop: Boolean = false, depth: Int = 0): Int =
            this@BindingAdapter.expandOrCollapse(layoutPosition, scrollTop, depth)
    }
    // </editor-fold>
}
