/*
 * An annotation carrying Cut names a CutProvider. The provider creates a PointCut, which receives
 * a ProceedJoinPoint and the annotation instance and decides whether and how to call proceed.
 */
package pointcut

import java.lang.reflect.Method
import kotlin.reflect.KClass

/** Marks an annotation as a cut: calls of a method carrying it run through [provider]'s cut. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cut(val provider: KClass<out CutProvider>)

/** Marker for cut-related classes. */
interface CutMarker

/**
 * create builds the PointCut that handles calls for one Cut annotation.
 */
interface CutProvider {
    fun create(): PointCut
}

/** Runs around one call; [joinPoint].proceed() runs the rest of the chain and the method body. */
interface PointCut {
    fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any?
}

/**
 * next continues the chain with the given arguments.
 */
class ProceedJoinPoint(val target: Any?, val method: Method, val args: Array<Any?>?, private val next: (Array<Any?>?) -> Any?) {
    fun proceed(): Any? = next(args)
    /**
     * Replaces the arguments, so proceed("a") passes arrayOf("a").
     */
    fun proceed(vararg newArgs: Any?): Any? = next(arrayOf(*newArgs))
}
