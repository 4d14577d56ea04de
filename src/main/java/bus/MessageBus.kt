/*
 * Keyed event channels. MessageBus creates one Channel per key on first request, under a lock on
 * the map. Each Channel wraps a LiveData that is only set on the main thread. A version counter
 * lets a new observer skip the value already held, unless the last send was sticky. All getters
 * share one map, so the type argument is only an unchecked cast, whatever type asked first.
 */
package bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** App-wide event bus: one channel per key, delivered on the main thread to lifecycle-bound observers. */
object MessageBus {
    private val channels = HashMap<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, type: Class<T>): Channel<T> =
        synchronized(channels) { channels.getOrPut(key) { Channel<Any>() } as Channel<T> }

    fun get(key: String): Channel<Any> = get(key, Any::class.java)

    @JvmName("getOf")
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): Channel<T> = get(key, Any::class.java) as Channel<T>

    fun with(key: String) = get(key)

    fun channel(key: String) = get(key)

    fun <T> typedChannel(key: String, type: Class<T>) = get(key, type)
}

/** Observers get only values posted after they subscribe, except the last value of postStickyData. */
class Channel<T> {
    private val data = MutableLiveData<T?>()
    private val main = Handler(Looper.getMainLooper())
    private var version = 0
    private var sticky = false

    fun post(value: T?) = send(value, false)

    fun postStickyData(value: T?) = send(value, true)

    private fun send(value: T?, sticky: Boolean) {
        // A send from another thread is re-posted to the main looper, so version, sticky and the
        // LiveData value change only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { main.post { send(value, sticky) }; return }
        version++
        this.sticky = sticky
        data.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Example: after two posts version is 2, so a new observer gets start 2. LiveData's replay
        // of the held value then fails 2 > 2 and is dropped. After a sticky post start is 1, so
        // the held value is delivered.
        val start = if (sticky) version - 1 else version
        // version is read at delivery time, so every value posted after subscribing passes.
        data.observe(owner) { if (version > start) observer.onChanged(it as T) }
    }
}
