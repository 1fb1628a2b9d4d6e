/*
 * Caches one RuntimeModuleData per class loader. Values are held through weak references in a
 * concurrent map, so modules no longer in use can be collected and rebuilt later.
 */
package reflect

import java.lang.ref.WeakReference
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

private val moduleCache: ConcurrentMap<ModuleKey, WeakReference<RuntimeModuleData>> = ConcurrentHashMap()

fun Class<*>.getOrCreateModule(): RuntimeModuleData {
    val classLoader = ReflectClassUtilKt.getSafeClassLoader(this)
    val key = ModuleKey(classLoader)

    val cachedRef = moduleCache[key]
    if(cachedRef != null) {
        cachedRef.get()?.let { return it }
        // The two-argument remove drops the entry only if it still maps to this cleared reference,
        // so a newer entry from another thread is left in place.
        moduleCache.remove(key, cachedRef)
    }

    // Creation takes no lock, so two threads may each build a module, and the loop below keeps
    // only one.
    val module = RuntimeModuleData.Companion.create(classLoader)

    try {
        // Another thread may publish a module for the same loader first; retry until a live one is found or ours is stored
        while (true) {
            var prev = moduleCache.putIfAbsent(key, WeakReference(module))
            if(prev ==null ) return module
            prev.get()?.let { return it }
            moduleCache.remove(key, prev)
        }
    }
    finally {
        key.setLoader(null)
    }
}

/**
 * Drops every entry, and later lookups build new modules on demand.
 */
fun clearModuleCache() {
    moduleCache.clear()
}
