package com.tencent.wemeet.sdk.collection

val AND: (Boolean, Boolean) -> Boolean = { left, right -> left && right }
val OR: (Boolean, Boolean) -> Boolean = { left, right -> left or right }

class PredicateSet<T>(
    internal val predicate: (T) -> Boolean,
    internal val operator: (Boolean, Boolean) -> Boolean,
    private val set: MutableSet<T> = mutableSetOf()
) {
    var testValue: Boolean = false
        private set

    init {
        updateTestValue()
    }

    fun add(element: T) {
        if (set.add(element)) {
            // Folds only the new element into the cached result, so adding costs one predicate
            // call, not a full scan.
            testValue = operator(testValue, predicate(element))
        }
    }

    fun remove(element: T): Boolean {
        val isRemoved = set.remove(element)
        if (isRemoved) {
            // A removal can't be undone incrementally, so the whole set is refolded.
            updateTestValue()
        }
        return isRemoved
    }

    private fun updateTestValue() {
        // The fold starts from the operator's identity: true for AND (an empty set gives true) and
        // false otherwise (with OR an empty set gives false).
        testValue = set.fold(operator === AND) { accumulator, element ->
            operator(predicate(element), accumulator)
        }
    }
}
