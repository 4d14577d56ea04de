/*
 * Lets callers observe with a plain Kotlin lambda. block receives every value dispatched to the
 * observer tied to owner's lifecycle.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }
