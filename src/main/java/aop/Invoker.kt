/*
 * AopInvoker calls this with the receiver, which is null for static methods, and the arguments.
 */
package aop

/** Calls the original body of a woven method. */
interface Invoker {
    fun invoke(target: Any?, args: Array<Any?>?): Any?
}
