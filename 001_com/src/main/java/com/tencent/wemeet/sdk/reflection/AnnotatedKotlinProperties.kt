/*
 * List of one class's annotated properties, with values typed as Any?.
 */
package com.tencent.wemeet.sdk.reflection

class AnnotatedKotlinProperties<T, A : Annotation> : ArrayList<AnnotatedKotlinProperty<T, Any?, A>>()
