/*
 * Holds the one shared observer that the face check screen sends its capture results to.
 */
package com.sysarix.kuasheng.func.face.helper

import androidx.lifecycle.Observer

object FaceCheckDetectHelper {
    var observer: Observer<Triple<String?, String?, Observer<Triple<Int, String?, String?>>>>? = null
}
