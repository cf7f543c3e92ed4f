/*
 * Walks a JSONObject's keys once, giving key-value pairs in the order that keys() returns them.
 */
package com.tencent.wemeet.ktextensions

import org.json.JSONObject
import java.util.NoSuchElementException

class JsonIterator(private val jsonObject: JSONObject) : Iterator<Pair<String, Any>> {
    /**
     * Counts the pairs returned so far. In this class it only feeds the error message.
     */
    var current = 0
    private val keys = jsonObject.keys()

    override fun hasNext(): Boolean {
        return keys.hasNext()
    }

    override fun next(): Pair<String, Any> {
        if (hasNext()) {
            current++
            val key = keys.next()
            return key to jsonObject[key]
        } else {
            throw NoSuchElementException("current index is $current beyond length ${jsonObject.length()}")
        }
    }
}
