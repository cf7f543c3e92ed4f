/*
 * Concrete binding for item_team_evaluation. It has no variables of its own and passes its work on
 * to the included item_team_announce binding. The constructor maps the FrameLayout root to slot 0
 * and the include to slot 1, links the child as a contained binding, then invalidates both. After
 * that, invalidation, pending checks, the lifecycle owner and executeBindings all cascade to the
 * child. A whole-binding change reported by the child sets dirty bit 0x1 here.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;

public class ItemTeamEvaluationBindingImpl extends ItemTeamEvaluationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include set is registered for slot 0, the root. The include named item_team_announce
        // fills slot 1 and is inflated from that layout, giving the 2-slot array passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_team_announce"},
            new int[] {1},
            new int[] {R.layout.item_team_announce});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemTeamEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTeamEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the child binding. onFieldChange maps
        // that id back to onChangeEvaluation.
        super(bindingComponent, root, 1
            , (ItemTeamAnnounceBinding) bindings[1]
            );
        // Links the included binding to this one as its container before anything is invalidated.
        setContainedBinding(this.evaluation);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag and 0x1 is kept for child changes. The child is
                // invalidated as well, so both schedule a rebind.
                mDirtyFlags = 0x2L;
        }
        evaluation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are clear, it still reports pending work while the
        // included binding has some.
        if (evaluation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle as this
        // one.
        evaluation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluation((ItemTeamAnnounceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluation(ItemTeamAnnounceBinding Evaluation, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Any other field id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's own pending bindings run through
        // executeBindingsOn.
        executeBindingsOn(evaluation);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
