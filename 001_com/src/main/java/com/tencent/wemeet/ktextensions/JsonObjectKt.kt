/*
 * Makes a JSONObject iterable as key-value pairs and copies it into a HashMap. Each iterator()
 * call starts a new key walk.
 */
package com.tencent.wemeet.ktextensions

import org.json.JSONObject

fun JSONObject.entries(): Iterable<Pair<String, Any>> {
    return Entries(this)
}

private class Entries(val json: JSONObject) : Iterable<Pair<String, Any>> {
    override fun iterator(): Iterator<Pair<String, Any>> {
        return JsonIterator(json)
    }
}

fun JSONObject.toMap(): Map<String, Any> {
    val map = HashMap<String, Any>()
    for ((key, value) in entries()) {
        map[key] = value
    }
    return map
}
