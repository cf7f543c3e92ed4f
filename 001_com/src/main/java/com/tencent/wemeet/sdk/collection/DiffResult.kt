/*
 * Groups a comparison's added, removed and intersecting elements as lists.
 */
package com.tencent.wemeet.sdk.collection

data class DiffResult<T>(val added: List<T>, val removed: List<T>, val intersection: List<T>)
