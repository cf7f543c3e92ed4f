/*
 * Updates the file message row from an ImMessage: the progress row is shown only while msgStatus
 * equals -1001, and the progress bar is filled from sendProgress. Bit 0x1 marks a new message or a
 * change of all properties, 0x2 marks a sendProgress change, and 0x4 marks invalidateAll.
 * executeBindings clears the bits under the lock and updates only the views their masks select.
 * msgStatus has no bit of its own, so the row's visibility changes only on a new message, a change
 * of all properties, or invalidateAll.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class MessageItemFileBindingImpl extends MessageItemFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding tags go to slots 3 to 8; the three tagged views fill
        // slots 0 to 2.
        sViewsWithIds.put(R.id.layout_file, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.message_item_file_name_label, 5);
        sViewsWithIds.put(R.id.message_item_file_status_label, 6);
        sViewsWithIds.put(R.id.message_item_file_icon_image, 7);
        sViewsWithIds.put(R.id.message_item_file_tv_opt, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll resets the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MessageItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: three tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the message. Array slot 0 is the root
        // RelativeLayout, passed on as fileContainer.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (QMUIQQFaceView) bindings[5]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[8]
            );
        // Clears the layout's binding tags on the three tagged views, the root included.
        this.fileContainer.setTag(null);
        this.messageItemFileLlProgress.setTag(null);
        this.messageItemFileTransferProgressBar.setTag(null);
        setRootTag(root);
        // 0x4 matches both masks in executeBindings, so the first pass sets the progress row and
        // the bar even with no message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask, so other pending bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.message == variableId) {
            setMessage((ImMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable ImMessage Message) {
        // Registers the message in observed slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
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
    /**
     * Returns true for BR._all or sendProgress so a rebind is scheduled. Any other property
     * returns false, so a msgStatus change on its own does not reach the views.
     */
    private boolean onChangeMessage(ImMessage Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.sendProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes arriving during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageItemFileLlProgressVisibility = 0;
        int messageSendProgress = 0;
        ImMessage Message = mMessage;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means a new message or invalidateAll. A null message counts as status 0 and
            // hides the row; for example, status -1001 gives VISIBLE and any other value gives
            // GONE.
            if((dirtyFlags & 0x5L) != 0) {
                    // read (message.msgStatus) == (-1001)
                    boolean messageMsgStatusEquals = (Message != null ? Message.getMsgStatus() : 0) == -1001;
                if((dirtyFlags & 0x5L) != 0) {
                    if(messageMsgStatusEquals) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read (message.msgStatus) == (-1001) ? View.VISIBLE : View.GONE
                    messageItemFileLlProgressVisibility = ((messageMsgStatusEquals) ? (View.VISIBLE) : (View.GONE));
            }


                // sendProgress is read whenever any bit is set; a null message leaves the progress
                // at 0.
                if (Message != null) {
                    // read message.sendProgress
                    messageSendProgress = Message.getSendProgress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.messageItemFileLlProgress.setVisibility(messageItemFileLlProgressVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for every dirty bit, so the bar is refreshed on a sendProgress change as
            // well as on a new message.
            DataBindingHelper.setProgress(this.messageItemFileTransferProgressBar, messageSendProgress);
        }
    }
}
