/*
 * Data binding for the text message layout that keeps the main text view's @-user display in sync
 * with an ImMessage and its read state. The constructor maps 8 views, passes them to the base
 * class and marks everything dirty. setMessage and change notices from the observed message set
 * bits in mDirtyFlags and request a rebind. executeBindings takes those bits atomically and calls
 * DataBindingHelper.refreshAtUserList on messageItemTextBody. The lock on this binding guards
 * mDirtyFlags throughout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper;

public class MessageItemTextBindingImpl extends MessageItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes for views located by id; the root and the text body use slots 0 and 1,
        // which are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(R.id.text_parent, 3);
        sViewsWithIds.put(R.id.rich_text_image, 4);
        sViewsWithIds.put(R.id.expend_tip, 5);
        sViewsWithIds.put(R.id.nim_message_item_at_reply_btn_parent, 6);
        sViewsWithIds.put(R.id.nim_message_item_text_at_reply_btn, 7);
    }

    public MessageItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots (0 to 7), which must be one more than the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessageItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field, the message, matches registration index 0 used in setMessage.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (com.sysarix.kuasheng.im.widget.RichTextImageView) bindings[4]
                , (com.sysarix.kuasheng.im.widget.EdgeTransparentView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        );
        // Only these two views, taken from slots 1 and 0, have their tags cleared.
        this.messageItemTextBody.setTag(null);
        this.nimMessageItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which the 0x7 mask treats as a reason to
            // refresh, so the first executeBindings always calls the helper.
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
            setMessage((com.sysarix.kuasheng.func.imsdk.model.ImMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable ImMessage Message) {
        // Re-points the observer at the new message so its changes route to onChangeMessage.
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
                return onChangeMessage((ImMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(ImMessage Message, int fieldId) {
        // Bit 0x1 means the whole message changed and 0x2 means readStateBean changed; other
        // fields are ignored and return false.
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
        // Snapshot-and-clear inside the lock lets concurrent setMessage calls queue a new pass
        // without racing this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysarix.kuasheng.func.imsdk.read.MsgReadBean readStateBean = null;
        com.sysarix.kuasheng.func.imsdk.model.ImMessage message = mMessage;

        // Any of bits 0x1, 0x2 or 0x4 triggers a fresh read; a null message leaves readStateBean
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (message != null) {
                    // read message.readStateBean
                    readStateBean = message.getReadStateBean();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The helper is called even when both values are null, so it must handle an unset
            // message.
            DataBindingHelper.refreshAtUserList(this.messageItemTextBody, message, readStateBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
