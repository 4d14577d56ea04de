/*
 * Runs a method through a chain of cuts built from its annotations. Each annotation whose class
 * carries Cut adds one layer. That Cut's provider class is instantiated, its create() gives a cut,
 * and the cut gets a ProceedJoinPoint built from the target, the method, the arguments and the
 * next layer. The chain is built with foldRight, so the first annotation is outermost and the body
 * sits innermost. Woven methods come in through invoke, which needs setArgClasses and setCallback
 * first; hand-woven code uses weave.
 */
package aopcore

import aop.Invoker
import pointcut.Cut
import pointcut.ProceedJoinPoint
import java.lang.reflect.Method

/**
 * The join point of one woven method: on [invoke] it runs the cuts of the method's annotations
 * (each annotation class names its provider with [Cut]), innermost the original body.
 */
@Suppress("UNUSED_PARAMETER")
class AopInvoker(
    key: String, private val targetClass: Class<*>, private val methodName: String,
    invokeMethodName: String, private val isStatic: Boolean, private val target: Any?,
) {
    /**
     * Parameter types for getDeclaredMethod. Until setArgClasses is called the array is empty, so
     * only a no-argument method matches.
     */
    private var argClasses: Array<out Class<*>> = emptyArray()
    private var callback: Invoker? = null

    // Names, parameter names and return type only describe the method; the cuts come from its annotations.
    fun setCutMatchClassNames(vararg names: String) {}
    fun setParamNames(vararg names: String) {}
    fun setReturnClass(cls: Class<*>) {}
    fun setArgClasses(vararg classes: Class<*>) { argClasses = classes }
    /**
     * The lambda flag is not kept. invoke dereferences the callback with !!, so it must be set
     * before the first call.
     */
    fun setCallback(invoker: Invoker, lambda: Boolean) { callback = invoker }

    fun invoke(target: Any?, args: Array<Any?>?): Any? {
        // A static method gets a null receiver. Otherwise the target passed to invoke wins,
        // falling back to the one given at construction.
        val receiver = if (isStatic) null else target ?: this.target
        // The method is looked up again on every call; a wrong name or argument types throw
        // NoSuchMethodException here.
        val method = targetClass.getDeclaredMethod(methodName, *argClasses)
        return run(receiver, method, args) { callback!!.invoke(receiver, it) }
    }

    companion object {
        /** Runs [body] inside the cuts of [target]'s method [name]; for methods woven by hand. */
        @JvmStatic
        fun <T> weave(target: Any, name: String, vararg args: Any?, body: () -> T): T? {
            // Takes the first declared method with this name that has at least one Cut-marked
            // annotation; if there is none, first throws NoSuchElementException.
            val method = target.javaClass.declaredMethods.first { it.name == name && it.annotations.any(::isCut) }
            // The chain returns Any?, so the result is cast back to T unchecked.
            @Suppress("UNCHECKED_CAST")
            return run(target, method, arrayOf(*args)) { body() } as T?
        }

        private fun isCut(anno: Annotation) = anno.annotationClass.java.isAnnotationPresent(Cut::class.java)

        private fun run(target: Any?, method: Method, args: Array<Any?>?, body: (Array<Any?>?) -> Any?): Any? =
            method.annotations.filter(::isCut).foldRight(body) { anno, next ->
                val cut = anno.annotationClass.java.getAnnotation(Cut::class.java)!!.provider.java.getDeclaredConstructor().newInstance().create()
                return@foldRight { a: Array<Any?>? -> cut.invoke(ProceedJoinPoint(target, method, a, next), anno) }
            }(args)
    }
}
