/*
 * Prepares iterables for set-style lookups and splits two collections into the elements found only
 * in either one or in both.
 */
package com.tencent.wemeet.sdk.collection

fun <T> Iterable<T>.convertToSetForSetOperationWith(source: Iterable<T>): Collection<T> =
    when (this) {
        is Set -> this
        is Collection -> {
            if (source is Collection) {
                if (source.size < 2) {
                    this
                } else {
                    if (safeToConvertToSet(this)) toHashSet() else this
                }
            } else {
                if (safeToConvertToSet(this)) toHashSet() else this
            }
        }

        else -> toHashSet()
    }

/**
 * Only an ArrayList receiver with more than 2 elements is copied into a HashSet; a list of size 2
 * stays as it is.
 */
private fun <T> safeToConvertToSet(collection: Collection<T>): Boolean =
    collection.size > 2 && collection is ArrayList

/**
 * Splits the elements into those only in this, those only in [another] and those in both.
 */
fun <T> Iterable<T>.diff(another: Collection<T>): DiffResult<T> {
    val diffWithAnother = HashSet<T>(another)
    val onlyInSelf = mutableListOf<T>()
    val onlyInAnother = mutableListOf<T>()
    val common = mutableListOf<T>()
    forEach {
        // Each remove takes away one match, so [a, a] diffed against [a] puts one a in common and
        // one in onlyInSelf.
        diffWithAnother.remove(it).let { ok ->
            if (ok) {
                common += it
            } else {
                onlyInSelf += it
            }
        }
    }
    // Whatever was never removed exists only in another; its order follows HashSet iteration, not
    // the order of another.
    diffWithAnother.forEach {
        onlyInAnother += it
    }
    return DiffResult(onlyInSelf, onlyInAnother, common)
}
