/*
 * Finds a class's properties that carry a given annotation by scanning for the synthetic methods
 * whose names end in $annotations, which Kotlin emits to hold property-targeted annotations. Each
 * match is paired with its public getter and, if present, its setter. Results are kept in a cache
 * shared by all instances, keyed by class and annotation class.
 */
package com.tencent.wemeet.sdk.reflection

import com.tencent.wemeet.ktextensions.capitalize
import com.tencent.wemeet.ktextensions.isPublic
import java.lang.reflect.Method

class KotlinAnnotationReflection<T : Any, A : Annotation>(
    private val clazz: Class<T>, private val annotationClass: Class<A>
) {
    fun findPropertiesWithAnnotation(): AnnotatedKotlinProperties<T, A> {
        // On a miss the list is built and stored, so later lookups for the same class and
        // annotation pair reuse it.
        return propertiesCache.get(clazz, annotationClass) ?: run {
            val properties = findPropertiesWithAnnotationInternal()
            propertiesCache.put(clazz, annotationClass, properties)
            properties
        }
    }

    private fun findPropertiesWithAnnotationInternal(): AnnotatedKotlinProperties<T, A> {
        val properties = AnnotatedKotlinProperties<T, A>()

        val annotatedProperties: List<Method> = clazz.declaredMethods
            .filter { it.name.endsWith(annotationPostfix) && it.isAnnotationPresent(annotationClass) }

        for (annotationMethod in annotatedProperties) {
            val annotation = annotationMethod.getAnnotation(annotationClass) ?: continue

            // Annotation method name is eg: getURL$annotations
            // Extract property name between the "get" prefix and the postfix
            val name = annotationMethod.name.substring(3, annotationMethod.name.length - annotationPostfix.length)

            // A missing getter throws NoSuchMethodException, and a non-public one fails check with
            // IllegalStateException; either one aborts the whole scan.
            val getter = findGetter(name)
            val type = getter.returnType
            val setter = findSetter(name, type)

            properties.add(AnnotatedKotlinProperty(name, annotation, getter, setter))
        }

        return properties
    }

    private fun findGetter(propertyName: String): Method {
        val methodName = "get${propertyName.capitalize()}"
        return clazz.getDeclaredMethod(methodName).also {
            check(it.isPublic)
        }
    }

    /**
     * A missing setter marks the property read-only by returning null, but a setter that exists
     * and is not public still fails check rather than being skipped.
     */
    private fun findSetter(propertyName: String, propertyType: Class<*>): Method? {
        val methodName = "set${propertyName.capitalize()}"
        return try {
            clazz.getDeclaredMethod(methodName, propertyType).also {
                check(it.isPublic)
            }
        } catch (ignored: NoSuchMethodException) {
            null
        }
    }

    companion object {
        private const val annotationPostfix = "\$annotations"
        private val propertiesCache = PropertiesCache()
    }

}
