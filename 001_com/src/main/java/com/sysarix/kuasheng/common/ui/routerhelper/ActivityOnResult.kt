/*
 * Starts an activity for result and delivers the result either to a ResultCallback or through an
 * RxJava Observable. When the host is a BaseActivity, the request goes through that activity's own
 * request-code bookkeeping. Otherwise a headless ActivityOnResult fragment is added to the host;
 * it launches the intent through the Activity Result API, forwards the result and then removes
 * itself. getAvoidOnResultFragment runs the add transaction at once, so the fragment is attached
 * before start launches anything.
 */
package com.sysarix.kuasheng.common.ui.routerhelper

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.sysarix.kuasheng.common.ui.BaseActivity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * @desc: ActivityForResult
 */
class ActivityOnResult : Fragment() {
    /**
     * Each start overload sets only one of these two fields, so an instance delivers to a
     * callback, a subject, or neither.
     */
    private var mCallback: ResultCallback? = null
    private var mSubject: PublishSubject<ActivityResult>? = null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mSubject?.let {
            // The subject completes right after its single result, so subscribers see exactly one
            // item.
            it.onNext(result)
            it.onComplete()
        }

        mCallback?.onActivityResult(result)



        // Removing the fragment after delivery means each instance serves one request; allowing
        // state loss keeps the removal from throwing after the host has saved its state.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.remove(this)
            ?.commitAllowingStateLoss()
    }

    fun start(intent: Intent?, subject: PublishSubject<ActivityResult>) {
        mSubject = subject
        startActivity.launch(intent)
    }


    fun start(intent: Intent?, callback: ResultCallback) {
        mCallback = callback
        startActivity.launch(intent)
    }

    companion object {
        @JvmStatic
        fun startForResult(context: FragmentActivity, intent: Intent?, callback: ResultCallback) {
            // BaseActivity hosts call their own startActivityForResult with a request code instead
            // of using a fragment.
            if (context is BaseActivity) {
                context.startForResult({ requestCode: Int ->
                    context.startActivityForResult(
                        intent,
                        requestCode
                    )
                }, callback)
            } else {
                val avoidOnResultFragment = getAvoidOnResultFragment(context)
                avoidOnResultFragment.start(intent, callback)
            }
        }

        @JvmStatic
        fun startForResult(context: FragmentActivity, intent: Intent?): Observable<ActivityResult> {
            val publisher = PublishSubject.create<ActivityResult>()
            // Nothing is launched until subscription, and each subscriber triggers its own launch.
            return publisher.doOnSubscribe {
                if (context is BaseActivity) {
                    // Items, completion and errors from the activity's Observable are relayed into
                    // publisher, which is the Observable the caller holds.
                    context.startForResult { requestCode: Int ->
                        context.startActivityForResult(
                            intent,
                            requestCode
                        )
                    }
                        .doOnComplete { publisher.onComplete() }
                        .subscribe({ result: ActivityResult -> publisher.onNext(result) }) { throwable: Throwable ->
                            publisher.onError(
                                throwable
                            )
                        }
                } else {
                    val avoidOnResultFragment = getAvoidOnResultFragment(context)

                    avoidOnResultFragment.start(intent,publisher)

                }
            }
        }

        /**
         * Adds a new instance on every call, tagged with its hash code, and never reuses an
         * existing one.
         */
        internal fun getAvoidOnResultFragment(activity: FragmentActivity): ActivityOnResult {
            val fragment = ActivityOnResult()

            val fragmentManager: FragmentManager = activity.supportFragmentManager
            fragmentManager
                .beginTransaction()
                .add(fragment, fragment.hashCode().toString())
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            return fragment
        }
    }

}
