/*
 * A MutableList that hands every call to a private ArrayList it creates and owns, adding no
 * behaviour of its own. Every read, write and index rule, including IndexOutOfBoundsException on
 * bad indexes and acceptance of duplicates and nulls, is ArrayList's.
 */
package com.sysarix.kuasheng.biz.selectcontacts.util

import java.util.ArrayList

class FastList<T> : MutableList<T> {

    /**
     * Created empty with each instance and never handed out directly. Only the iterators and
     * subList give callers views into it.
     */
    private val _list: ArrayList<T> = ArrayList()
    override val size: Int
        get() = _list.size

    override fun contains(element: T): Boolean {
        return _list.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return _list.containsAll(elements)
    }

    override fun indexOf(element: T): Int {
        return _list.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return _list.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return _list.iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return _list.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<T> {
        return _list.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return _list.listIterator(index)
    }

    override fun get(index: Int): T {
        return _list.get(index)
    }

    /**
     * Returns a live view of the backing list, so writes through it change this list. A structural
     * change made directly on this list afterwards makes the view throw
     * ConcurrentModificationException.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return _list.subList(fromIndex, toIndex)
    }

    override fun add(element: T): Boolean {
        return _list.add(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return _list.addAll(elements)
    }

    override fun clear() {
        _list.clear()
    }

    /**
     * Removes only the first element equal to the argument. It reports false, with no change, when
     * none matches.
     */
    override fun remove(element: T): Boolean {
        return _list.remove(element)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return _list.removeAll(elements)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return _list.retainAll(elements)
    }

    /**
     * Valid indexes run from 0 to size inclusive. Later elements shift one place right, so adding
     * at index 1 of [a, b] gives [a, x, b].
     */
    override fun add(index: Int, element: T) {
        _list.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return _list.addAll(index, elements)
    }

    override fun removeAt(index: Int): T {
        return _list.removeAt(index)
    }

    override fun set(index: Int, element: T): T {
        return _list.set(index, element)
    }
}
