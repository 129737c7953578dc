package com.norvonor.runtime.components.bindables

import com.norvonor.runtime.BR
import kotlin.reflect.KProperty

/**
 * Binding ids of bindable properties, by name: the ids of [BR], and for a name BR lacks, an id of
 * its own (notifying it reaches no binding expression).
 */
object BindingManager {
    private val ids = HashMap<String, Int>().apply {
        BR::class.java.fields.forEach { put(it.name, it.getInt(null)) }
    }
    private var nextId = (ids.values.maxOrNull() ?: 0) + 1

    @Synchronized
    fun requestBindingId(name: String): Int = ids.getOrPut(name) { nextId++ }

    /**
     * A Boolean property named isX is bound as x, as data binding names its getter isX().
     */
    fun getBindingId(property: KProperty<*>): Int {
        val name = property.name
        val bindableName = if (name.length > 2 && name.startsWith("is") && name[2].isUpperCase() &&
            property.returnType.classifier == Boolean::class
        ) {
            name[2].lowercaseChar() + name.substring(3)
        } else {
            name
        }
        return requestBindingId(bindableName)
    }
}
