/*
 * Builds one menu page as a RecyclerView grid of MenuEntity items. onCreateView inflates the
 * layout once and returns the same view on every later call. The grid uses mNumColumns as its span
 * count. The adapter reports clicks, which are turned into an index across all pages for the
 * listener and also passed to ClickTracker. doAnimator forwards the animation to the adapter.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.actionsheet2.adapter.ActionSheetAdapter
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity
import com.umeng.analytics.autotrack.ClickTracker

class RecyclerMenuViewHandler : MenuViewHandler() {
    private var mRecyclerView: RecyclerView? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private lateinit var mMenuRVAdapter: ActionSheetAdapter
    /**
     * Must be set before onCreateView, because the adapter is built from this list at that point.
     */
    var mMenuEntities: List<MenuEntity> = ArrayList()


    override val contentView: View?
        get() = mRecyclerView

    fun setOnMenuItemClickListener(onFragmentInteractionListener: OnFragmentInteractionListener?) {
        this.mOnFragmentInteractionListener = onFragmentInteractionListener
    }

    override fun onCreateView(container: ViewGroup): View {
        return onCreateRecycleView(container)
    }


    private fun onCreateRecycleView(container: ViewGroup): View {
        // Inflates only on the first call, so the setup in onRecycleViewCreated runs once per
        // handler.
        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(container.context)
                .inflate(R.layout.wm_layout_grid_menu, container, false)
            onRecycleViewCreated(mLayoutView!!)
        }
        return mLayoutView!!
    }

    private fun onRecycleViewCreated(view: View) {
        mRecyclerView = view.findViewById<View>(R.id.rv) as RecyclerView
        //2.获得并设置layoutManager
        if (mRecyclerView != null) {
            val layoutManager = GridLayoutManager(view.context, mNumColumns)
            mRecyclerView!!.setLayoutManager(layoutManager)
            mRecyclerView!!.setHasFixedSize(true)
            mMenuRVAdapter = ActionSheetAdapter(mMenuEntities, SweetSheet.Type.Viewpager)
            mMenuRVAdapter.onItemClickListener =
                AdapterView.OnItemClickListener { parent, childView, position, _ ->
                    if (mOnFragmentInteractionListener != null) {
                        // Example: a click at position 3 on page 2 of a grid with 4 columns and 2
                        // rows gives 2*4*2+3 = 19.
                        mOnFragmentInteractionListener!!.onFragmentInteraction(
                            mIndex * mNumColumns * mNumRows + position
                        )
                    }
                    // Tracking runs whether or not a listener is set.
                    ClickTracker.trackListView(parent, childView, position)
                }
            mRecyclerView!!.setAdapter(mMenuRVAdapter)
            // Applies any hide or show request that was made before the RecyclerView existed.
            mRecyclerView!!.setVisibility(contentViewVisibility)
        }
    }

    /**
     * Reached through notifyAnimation only once mRecyclerView is non-null, by which point the
     * lateinit adapter has been assigned.
     */
    override fun doAnimator() {
        super.doAnimator()
        mMenuRVAdapter.notifyAnimation()
    }
}
