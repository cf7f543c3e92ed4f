/*
 * Keeps a file-private ActivityMoveToFrontObserver list, created on first access.
 */
package com.tencent.wemeet.sdk.util

private val simpleActivityObserverList: MutableList<ActivityMoveToFrontObserver> by lazy { ArrayList<ActivityMoveToFrontObserver>() }
