/*
 * Binds the quoted-reply message item layout to an ImMessage and redraws its reply text whenever
 * the message or its read state changes. The public constructor locates 17 views in the inflated
 * tree and hands them to the base class, then marks everything dirty. setMessage, and change
 * notices from the observed message, set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and passes the reply text view, the message and its readStateBean to
 * DataBindingHelper.refreshAtUserList. Every read or write of mDirtyFlags happens while holding
 * this binding's lock.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper;

public class MessageItemQuoteBindingImpl extends MessageItemQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slot indexes in the bindings array that mapBindings fills. Slots 0 and
        // 1 are not listed here; the constructor uses them for the root RelativeLayout and the
        // reply AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nim_message_item_replyed_layout_text, 2);
        sViewsWithIds.put(R.id.nim_message_item_name_replyed, 3);
        sViewsWithIds.put(R.id.nim_message_item_text_replyed, 4);
        sViewsWithIds.put(R.id.nim_message_item_layout_export, 5);
        sViewsWithIds.put(R.id.nim_message_item_tv_export, 6);
        sViewsWithIds.put(R.id.nim_message_item_iv_replyed_more, 7);
        sViewsWithIds.put(R.id.layout_media, 8);
        sViewsWithIds.put(R.id.iv_cover, 9);
        sViewsWithIds.put(R.id.iv_video_image, 10);
        sViewsWithIds.put(R.id.layout_location, 11);
        sViewsWithIds.put(R.id.tv_location, 12);
        sViewsWithIds.put(R.id.iv_map, 13);
        sViewsWithIds.put(R.id.barrer1, 14);
        sViewsWithIds.put(R.id.nim_message_item_at_reply_btn_parent, 15);
        sViewsWithIds.put(R.id.nim_message_item_text_at_reply_btn, 16);
    }

    public MessageItemQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, so it must be one more than the highest slot used (16); a larger
        // index added above would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MessageItemQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the message, registered as field 0 in
        // setMessage and dispatched as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[12]
        );
        // Only the two views found by slot 0 and slot 1 have their tags cleared; the views in the
        // id map do not need this.
        this.nimMessageItemTextReply.setTag(null);
        this.quoteContainer.setTag(null);
        setRootTag(root);
        // Forces a first bind so the reply text is refreshed even if setMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, replacing any pending bits; 0x4 lies inside
            // the 0x7 mask in executeBindings, so a full invalidate always refreshes the reply
            // text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.message == variableId) {
            // Only BR.message is accepted; a value that is not an ImMessage throws
            // ClassCastException, and any other id returns false without changing state.
            setMessage((com.sysarix.kuasheng.func.imsdk.model.ImMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable com.sysarix.kuasheng.func.imsdk.model.ImMessage Message) {
        // Moves observation to the new message, so later property changes on it arrive in
        // onFieldChange with localFieldId 0; passing null stops observing.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((com.sysarix.kuasheng.func.imsdk.model.ImMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.sysarix.kuasheng.func.imsdk.model.ImMessage Message, int fieldId) {
        // A whole-object change sets 0x1 and a readStateBean change sets 0x2; any other field
        // returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.readStateBean) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that lands during this bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysarix.kuasheng.func.imsdk.read.MsgReadBean readStateBean = null;
        com.sysarix.kuasheng.func.imsdk.model.ImMessage message = mMessage;

        // The 0x7 mask covers all three bits, so any pending change re-reads the read state; for
        // example, a readStateBean-only change gives 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no message, readStateBean stays null and refreshAtUserList is still called
                // with both values null.
                if (message != null) {
                    // read message.readStateBean
                    readStateBean = message.getReadStateBean();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Both checks use the same mask, so the helper runs exactly when the read above ran.
            DataBindingHelper.refreshAtUserList(this.nimMessageItemTextReply, message, readStateBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
