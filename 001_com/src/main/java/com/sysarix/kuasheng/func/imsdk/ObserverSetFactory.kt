/*
 * Each call returns a fresh, empty LinkedHashSet of user-list observers, which keeps insertion
 * order and rejects duplicates.
 */
package com.sysarix.kuasheng.func.imsdk

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

internal object ObserverSetFactory : () -> Set<Observer<List<ImUserInfo>>> {
    override fun invoke(): Set<Observer<List<ImUserInfo>>> = LinkedHashSet()
}
