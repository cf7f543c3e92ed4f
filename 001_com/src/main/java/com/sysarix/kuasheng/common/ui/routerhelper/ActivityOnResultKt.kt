/*
 * Extension functions for starting an activity for result. The FragmentActivity versions forward
 * to ActivityOnResult. The BaseActivity versions first store a callback or subject in the
 * activity's maps under a request code, then let the caller launch with that code.
 */
@file:JvmName("ActivityOnResultKt")

package com.sysarix.kuasheng.common.ui.routerhelper

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

import com.sysarix.kuasheng.common.ui.BaseActivity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * @desc: ActivityForResultKt
 */
/**
 * Call this API to start an activity for result.
 *
 * @param intent [Intent] to start using [FragmentActivity].
 */
fun FragmentActivity.startForResult(intent: Intent, callback: ResultCallback) {
    ActivityOnResult.startForResult(this,intent,callback)
}

fun FragmentActivity.startForResult(intent: Intent):Observable<ActivityResult> {
    return ActivityOnResult.startForResult(this,intent)
}


fun BaseActivity.startForResult(startAction: (Int) -> Unit, callback: ResultCallback) {
    // The request code is the callback's hash code, and the map keys it by its decimal string.
    val requestCode = callback.hashCode()
    this.startForResultCallbacks.put(requestCode.toString(),callback)
    startAction(requestCode)
}

fun BaseActivity.startForResult(startAction: (Int) -> Unit): Observable<ActivityResult> {
    val publisher = PublishSubject.create<ActivityResult>()
    val requestCode = publisher.hashCode()
    this.startForResultSubjects.put(requestCode.toString(), publisher)
    // The subject is registered immediately, but startAction runs only when something subscribes.
    return publisher.doOnSubscribe { startAction(requestCode) }
}
