/*
 * Binds an ImMessage to the message item list layout and refreshes only the views whose inputs
 * have changed. setMessage and the message's own change callbacks, routed through onFieldChange,
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears that mask
 * under the object lock and reads only the message properties the set bits require. It sets the
 * visibility of the focus icon and the sensitive-word container, and passes read and
 * acknowledgement state to two DataBindingHelper refresh calls. The constructor maps every view
 * once and marks everything dirty, so the first pass updates all five bound views.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;

public class MessageItemListBindingImpl extends MessageItemListBinding {

    /**
     * The layout includes no other binding layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot in the bindings array that mapBindings fills; slots 0 to
     * 4 are absent here and belong to the five views the bindings write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 5 to 38 are listed here; together with slots 0 to 4 they give the 39 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_wrapper, 5);
        sViewsWithIds.put(R.id.new_message_tip, 6);
        sViewsWithIds.put(R.id.message_item_time, 7);
        sViewsWithIds.put(R.id.tv_urge, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.drag_icon, 10);
        sViewsWithIds.put(R.id.content_wrapper, 11);
        sViewsWithIds.put(R.id.msg_checkbox_select, 12);
        sViewsWithIds.put(R.id.message_item_portrait_left, 13);
        sViewsWithIds.put(R.id.message_item_portrait_right, 14);
        sViewsWithIds.put(R.id.message_item_portrait_head_frame_left, 15);
        sViewsWithIds.put(R.id.message_item_portrait_head_frame_right, 16);
        sViewsWithIds.put(R.id.message_item_name_layout, 17);
        sViewsWithIds.put(R.id.message_item_nickname, 18);
        sViewsWithIds.put(R.id.name_medal_icon, 19);
        sViewsWithIds.put(R.id.btn_review_personal_message, 20);
        sViewsWithIds.put(R.id.message_item_body_parent, 21);
        sViewsWithIds.put(R.id.message_item_body, 22);
        sViewsWithIds.put(R.id.teamMsgReadCountTextView, 23);
        sViewsWithIds.put(R.id.teamMsgAllReadImageView, 24);
        sViewsWithIds.put(R.id.layout_message_status, 25);
        sViewsWithIds.put(R.id.message_item_progress, 26);
        sViewsWithIds.put(R.id.message_item_alert, 27);
        sViewsWithIds.put(R.id.message_item_revoke, 28);
        sViewsWithIds.put(R.id.textViewAlreadyRead, 29);
        sViewsWithIds.put(R.id.message_item_content_parent, 30);
        sViewsWithIds.put(R.id.llMessageItemContent, 31);
        sViewsWithIds.put(R.id.llLabels, 32);
        sViewsWithIds.put(R.id.tvUrgeReadLabel, 33);
        sViewsWithIds.put(R.id.tvTodoLabel, 34);
        sViewsWithIds.put(R.id.msg_urge_tips, 35);
        sViewsWithIds.put(R.id.corp_team_visitor_tips, 36);
        sViewsWithIds.put(R.id.sensitive_word_reedit_tv, 37);
        sViewsWithIds.put(R.id.click_view, 38);
    }

    public MessageItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into an array of 39 views, so later access needs no
        // repeated findViewById calls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private MessageItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the message, registered as local field 0.
        // Each array slot is cast in the parameter order of the base constructor, for example slot
        // 20 to btnReviewPersonalMessage and slot 0 (the root) to itemRoot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.sysarix.kuasheng.im.widget.TouchRelativeLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.sysarix.kuasheng.common.ui.imageview.MaskImageView) bindings[13]
            , (com.sysarix.kuasheng.common.ui.imageview.MaskImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            );
        // The five views that bindings write to have their tags cleared once mapping is done.
        this.itemRoot.setTag(null);
        this.messageItemContent.setTag(null);
        this.messageItemNameSpecialFocusIcon.setTag(null);
        this.sensitiveContainer.setTag(null);
        this.teamMsgReadCountParent.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings updates every view. The field's
        // all-ones initial value is replaced by 0x8 here, and 0x8 lies inside every branch mask:
        // 0xf, 0xb, 0x9 and 0xd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards any finer flags, since flag 3 alone already
                // forces every branch to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setMessage, a field callback or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the message variable exists; any other id returns false so generic callers can tell
        // the variable was not applied.
        if (BR.message == variableId) {
            setMessage((com.sysarix.kuasheng.func.imsdk.model.ImMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.sysarix.kuasheng.func.imsdk.model.ImMessage Message) {
        // Moves the change listener for local field 0 to the new message, so later property
        // notifications from it reach onFieldChange and those from the old one stop.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Flag 0 selects every branch in executeBindings except none: 0x1 is inside masks 0xb,
            // 0x9 and 0xd.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the message property changed, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registration, made in setMessage; unknown ids return
                // false and cause no rebind.
                return onChangeMessage((com.sysarix.kuasheng.func.imsdk.model.ImMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.sysarix.kuasheng.func.imsdk.model.ImMessage Message, int fieldId) {
        // A whole-object notification sets flag 0, which reruns every expression that reads the
        // message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.readStateBean) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ackStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notifications for other properties, such as sendId or msgStatus, mark nothing, so those
        // values are reread only when the message is set again or notified with _all.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive while binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageMsgStatus = 0;
        int userFocusContactViewVISIBLEViewGONE = 0;
        int messageAckStatus = 0;
        long messageSendId = 0;
        boolean messageMsgStatus1004 = false;
        int messageMsgStatus1004ViewVISIBLEViewGONE = 0;
        boolean isUserFocusContactMessageSendIdLongFalseTrue = false;
        // The field is read once into a local, so one pass uses a single message even if
        // setMessage runs at the same time.
        com.sysarix.kuasheng.func.imsdk.model.ImMessage message = mMessage;
        com.sysarix.kuasheng.func.imsdk.read.MsgReadBean messageReadStateBean = null;

        // 0xf covers flags 0 to 3, and each inner mask is a subset of it, so a pass with nothing
        // dirty touches no view.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is flags 0, 1 and 3: a new message, a readStateBean change or a full
                // invalidate.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (message != null) {
                            // read message.readStateBean
                            messageReadStateBean = message.getReadStateBean();
                        }
                }
                // 0x9 is flags 0 and 3, so the focus and status values are recomputed only for a
                // new message or a full invalidate.
                if ((dirtyFlags & 0x9L) != 0) {

                        // With a null message, sendId and msgStatus keep their defaults of 0.
                        // isUserFocusContact is still called with 0, and because 0 is not -1004
                        // the sensitive container becomes GONE.
                        if (message != null) {
                            // read message.sendId
                            messageSendId = message.getSendId();
                            // read message.msgStatus
                            messageMsgStatus = message.getMsgStatus();
                        }
                        // read ImSdkManager.getInstance().isUserFocusContact(message.sendId)
                        isUserFocusContactMessageSendIdLongFalseTrue = com.sysarix.kuasheng.func.imsdk.ImSdkManager.getInstance().isUserFocusContact(messageSendId);
                        // read message.msgStatus == -1004
                        messageMsgStatus1004 = ((messageMsgStatus) == (-1004));
                    if((dirtyFlags & 0x9L) != 0) {
                        if(isUserFocusContactMessageSendIdLongFalseTrue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // value1 = isUserFocusContact(message.sendId)?View.VISIBLE:View.GONE
                    userFocusContactViewVISIBLEViewGONE = (isUserFocusContactMessageSendIdLongFalseTrue) ? (View.VISIBLE) : (View.GONE);
                if((dirtyFlags & 0x9L) != 0) {
                    if(messageMsgStatus1004) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // value2 = (message.msgStatus == -1004) ? View.VISIBLE : View.GONE
                    messageMsgStatus1004ViewVISIBLEViewGONE = (messageMsgStatus1004) ? (View.VISIBLE) : (View.GONE);
                }


                // 0xd is flags 0, 2 and 3: a new message, an ackStatus change or a full
                // invalidate.
                if ((dirtyFlags & 0xdL) != 0) {



                        if (message != null) {
                            // read message.ackStatus
                            messageAckStatus = message.getAckStatus();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                    // Receives the message, which may be null, and its ackStatus, which is 0 when
                    // the message is null, and updates the content frame.
                    com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper.refreshMsgReaded(this.messageItemContent, message, messageAckStatus);
                }
                if ((dirtyFlags & 0x9L) != 0) {

                    // For example, a message with msgStatus -1004 makes sensitiveContainer
                    // VISIBLE, while any other status, including 0 for a null message, makes it
                    // GONE.
                    this.messageItemNameSpecialFocusIcon.setVisibility(userFocusContactViewVISIBLEViewGONE);
                    this.sensitiveContainer.setVisibility(messageMsgStatus1004ViewVISIBLEViewGONE);
                }
                if ((dirtyFlags & 0xbL) != 0) {

                    // For example, after a readStateBean notification only 0x2 is set: it passes
                    // 0xb but not 0x9 or 0xd, so this is the only view update in that pass.
                    com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper.refreshReadState(this.teamMsgReadCountParent, message, messageReadStateBean);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.readStateBean
        flag 2 (0x4L): message.ackStatus
        flag 3 (0x8L): null
        flag 4 (0x10L): isUserFocusContact(message.sendId) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isUserFocusContact(message.sendId) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (message.msgStatus == -1004) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (message.msgStatus == -1004) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
