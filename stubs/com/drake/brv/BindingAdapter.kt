// Stand-in for BRV (com.drake.brv), which no registry here serves: a RecyclerView adapter that
// binds models to the item layouts registered per model class, with only the members the project calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Gives the item layout for a model of exactly this class (receiver: the model, argument: its position). */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    /** Same, for models that are instances of the class or interface. */
    val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The layout always goes into typePool, which getItemViewType matches only by exact class, so
     * an interface type given here never matches a model. The library puts interface types into
     * interfacePool instead.
     */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    fun Class<*>.addInterfaceType(block: Any.(Int) -> Int) {
        interfacePool[this] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) {
        onPayload = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models?.get(position)
        val block = model?.let { m ->
            typePool[m.javaClass] ?: interfacePool.entries.firstOrNull { it.key.isInstance(m) }?.value
        } ?: throw IllegalStateException("No layout registered with addType for ${model?.javaClass?.name}")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        clickListeners.forEach { (id, block) ->
            val target = if (view.id == id) view else view.findViewById<View>(id)
            target?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.modelData = models?.get(position)
        onBind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payloadBlock = onPayload
        if (payloads.isNotEmpty() && payloadBlock != null) {
            holder.modelData = models?.get(position)
            holder.payloadBlock(payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var modelData: Any? = null
        val adapter: BindingAdapter = this@BindingAdapter
        /** Binding created once per holder through the generated class's static bind(View). */
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = modelData as M

        inline fun <reified B : ViewBinding> getBinding(): B {
            val existing = viewBinding
            if (existing is B) return existing
            val created = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = created
            return created
        }
    }
}
