/*
 * Treats null and empty collections alike as empty.
 */
package listutil

object ListUtils {
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
