package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData of one-off events: an observer that starts watching gets only values set after it
 * started, never the last one again.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = version
        var last = seen
        super.observe(owner) {
            if (version != seen && version != last) {
                last = version
                observer.onChanged(it)
            }
        }
    }
}
