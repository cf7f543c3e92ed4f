/*
 * Reified shortcut that builds a KotlinAnnotationReflection for the receiver class and annotation
 * type A.
 */
package com.tencent.wemeet.sdk.reflection

inline fun <T : Any, reified A : Annotation> Class<T>.findPropertiesWithAnnotation(): AnnotatedKotlinProperties<T, A> {
    return KotlinAnnotationReflection(this, A::class.java).findPropertiesWithAnnotation()
}
