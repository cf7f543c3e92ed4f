/*
 * Keeps a file-private ActivityResultObserver list, created on first access.
 */
package com.tencent.wemeet.sdk.util

private val simpleActivityObserverList: MutableList<ActivityResultObserver> by lazy { ArrayList<ActivityResultObserver>() }
