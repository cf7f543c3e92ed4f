/*
 * Keeps the views of an audio message row in step with an ImMessage: setMessage or a change event
 * from the observed message sets bits in mDirtyFlags, requestRebind schedules a pass, and
 * executeBindings reads only the message properties whose bits are set and pushes the results into
 * the views. Bits 0x1 to 0x20 stand for the whole message, playAudio, ackStatus, expand,
 * translateLoading and translateContent, and 0x40 stands for invalidateAll. Higher bits are set
 * only inside a single pass, to record which branch of a condition was taken. The flags are shared
 * with whatever thread reports changes, so each read and write of them happens under the instance
 * lock.
 */
package com.sysarix.kuasheng.im.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.BR;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.utils.databinding.DataBindingHelper;

public class MessageItemAudioBindingImpl extends MessageItemAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding tags go to slots 9 to 12 of the bindings array; the
        // tagged views fill slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_body, 9);
        sViewsWithIds.put(R.id.message_item_audio_container, 10);
        sViewsWithIds.put(R.id.message_item_audio_duration, 11);
        sViewsWithIds.put(R.id.message_item_voice_to_text, 12);
    }

    @NonNull
    private final ImageView voiceToTextPackUpIcon;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public MessageItemAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: nine tagged views plus the four id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the message registered in
        // setMessage. Each array slot is cast to the view type the parent constructor expects, in
        // its parameter order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (LinearLayoutCompat) bindings[0]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that the layout put on each tagged view once the view has been
        // mapped.
        this.audioContainer.setTag(null);
        // Slot 7 has no entry in the id map, so it is kept only in this private field.
        this.voiceToTextPackUpIcon = (ImageView) bindings[7];
        this.voiceToTextPackUpIcon.setTag(null);
        this.messageItemAudioPlayingAnimation.setTag(null);
        this.messageItemAudioUnreadIndicator.setTag(null);
        this.messageItemVoiceToTextContent.setTag(null);
        this.messageItemVoiceToTextLoading.setTag(null);
        this.messageItemVoiceToTextPackUp.setTag(null);
        this.messageItemVoiceToTextSuccess.setTag(null);
        this.voiceToText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a
        // message is set. With a null message, the views get the defaults, e.g. ackStatus is read
        // as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x40 alone matches every mask in
                // executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x40L;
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
        // Only BR.message is accepted; any other id returns false so the caller can tell this
        // binding has no such variable.
        boolean variableSet = true;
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
        // Registers the message in observed slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so replacing the message refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ImMessage) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true so a rebind is scheduled; an unrelated
     * property returns false and leaves the views alone. BR._all uses 0x1, the same bit as
     * replacing the message.
     */
    private boolean onChangeMessage(ImMessage Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.playAudio) {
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
        else if (fieldId == BR.expand) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.translateLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.translateContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImMessage Message = mMessage;
        boolean messageAckStatusUnread = false;
        int messageItemVoiceToTextSuccessVisibility = 0;
        boolean messagePlayAudio = false;
        java.lang.String messageTranslateContent = null;
        int messageItemVoiceToTextContentVisibility = 0;
        int messageItemVoiceToTextLoadingVisibility = 0;
        boolean messageTranslateLoading = false;
        int voiceToTextPackUpVisibility = 0;
        java.lang.String voiceToTextPackUpText = null;
        java.lang.String translateLoadingText = null;
        boolean messageIsReceivedMessage = false;
        int unreadIndicatorVisibility = 0;

        // 0x7f covers all seven tracked bits. Each inner mask is the bit of the property being
        // read plus 0x1 and 0x40, e.g. 0x45 is message, ackStatus and invalidateAll.
        if ((dirtyFlags & 0x7fL) != 0) {
            // A null message counts as ackStatus 0. The branch bit recorded below (0x100 or 0x80)
            // decides later whether isReceivedMessage is read.
            if((dirtyFlags & 0x45L) != 0) {
                // read message.ackStatus == 0
                messageAckStatusUnread = (Message != null ? Message.getAckStatus() : 0) == 0;
                if((dirtyFlags & 0x45L) != 0) {
                    if(messageAckStatusUnread) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // expand alone drives the success view: true gives VISIBLE, and false or a null
            // message gives GONE.
            if((dirtyFlags & 0x49L) != 0) {
                boolean messageExpand = false;
                if(Message != null) {
                    // read message.expand
                    messageExpand = Message.getExpand();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(messageExpand) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read message.expand ? View.VISIBLE : View.GONE
                    messageItemVoiceToTextSuccessVisibility = ((messageExpand) ? (View.VISIBLE) : (View.GONE));
            }
            // playAudio is only read here; it is applied further down, together with the message,
            // through the helper.
            if((dirtyFlags & 0x43L) != 0) {
                if(Message != null) {
                    // read message.playAudio
                    messagePlayAudio = Message.getPlayAudio();
                }
            }
            // Empty or null translateContent shows the loading view and hides the content view;
            // any text does the reverse. For example, "" gives loading VISIBLE and content GONE.
            if((dirtyFlags & 0x61L) != 0) {
                if(Message != null) {
                    // read message.translateContent
                    messageTranslateContent = Message.getTranslateContent();
                }
                    // read TextUtils.isEmpty(message.translateContent)
                    boolean translateContentEmpty = TextUtils.isEmpty(messageTranslateContent);
                if((dirtyFlags & 0x61L) != 0) {
                    if(translateContentEmpty) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read TextUtils.isEmpty(message.translateContent) ? View.VISIBLE : View.GONE
                    messageItemVoiceToTextLoadingVisibility = ((translateContentEmpty) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(message.translateContent) ? View.GONE : View.VISIBLE
                    messageItemVoiceToTextContentVisibility = ((translateContentEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x71 joins translateLoading and translateContent because the content text depends on
            // both, while 0x51 limits the pack-up row to translateLoading changes.
            if((dirtyFlags & 0x71L) != 0) {
                if(Message != null) {
                    // read message.translateLoading
                    messageTranslateLoading = Message.getTranslateLoading();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(messageTranslateLoading) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Bit 0x10000 (loading) or 0x8000 (not loading) is always set here, so the block
                // after this one re-reads translateContent in either case.
                if((dirtyFlags & 0x71L) != 0) {
                    if(messageTranslateLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            if((dirtyFlags & 0x51L) != 0) {
                    // read message.translateLoading ? View.GONE : View.VISIBLE
                    voiceToTextPackUpVisibility = ((messageTranslateLoading) ? (View.GONE) : (View.VISIBLE));
                    // While loading, the pack-up label is blank and hidden. Otherwise it shows the
                    // fixed text and is visible along with its icon.
                    voiceToTextPackUpText = ((messageTranslateLoading) ? ("") : ("\u8f6c\u6362\u5b8c\u6210"));
            }
            }
        }
        // translateContent is only loaded above when 0x61 matched. A change to translateLoading
        // alone (bit 0x10) would otherwise leave it null when the content text is built.
        if ((dirtyFlags & 0x18000L) != 0) {
                if(Message != null) {
                    // read message.translateContent
                    messageTranslateContent = Message.getTranslateContent();
                }
            if ((dirtyFlags & 0x10000L) != 0) {
                    // while translating, the partial text is followed by an ellipsis
                    translateLoadingText = messageTranslateContent + "\u00b7\u00b7\u00b7";
            }
        }
        // 0x100 is set only when ackStatus is 0, so isReceivedMessage is called only in that case.
        if ((dirtyFlags & 0x100L) != 0) {
                if(Message != null) {
                    // read message.isReceivedMessage()
                    messageIsReceivedMessage = Message.isReceivedMessage();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // Combines the two conditions. For example, ackStatus 1 forces false and the
                // indicator is GONE, while ackStatus 0 on a received message makes it VISIBLE.
                if (!messageAckStatusUnread) {
                    messageIsReceivedMessage = false;
                }
            if((dirtyFlags & 0x45L) != 0) {
                if(messageIsReceivedMessage) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read (message.ackStatus == 0 && message.isReceivedMessage()) ? View.VISIBLE : View.GONE
                unreadIndicatorVisibility = ((messageIsReceivedMessage) ? (View.VISIBLE) : (View.GONE));
        }
        java.lang.String messageItemVoiceToTextContentText = null;
        if ((dirtyFlags & 0x71L) != 0) {
                // Example: loading with content "ab" shows "ab" followed by the dots; once loading
                // ends it shows "ab" alone.
                messageItemVoiceToTextContentText = ((messageTranslateLoading) ? (translateLoadingText) : (messageTranslateContent));
        }
        if((dirtyFlags & 0x51L) != 0) {
            this.voiceToTextPackUpIcon.setVisibility(voiceToTextPackUpVisibility);
            TextViewBindingAdapter.setText(this.messageItemVoiceToTextPackUp, voiceToTextPackUpText);
            this.messageItemVoiceToTextPackUp.setVisibility(voiceToTextPackUpVisibility);
        }
        if((dirtyFlags & 0x43L) != 0) {
            // The message is passed along with the flag, so the helper also runs when the message
            // is replaced, not only when playAudio changes.
            DataBindingHelper.refreshPlayAudioState(this.messageItemAudioPlayingAnimation, Message, messagePlayAudio);
        }
        if((dirtyFlags & 0x45L) != 0) {
            this.messageItemAudioUnreadIndicator.setVisibility(unreadIndicatorVisibility);
            // voiceToText shares the indicator's visibility, so it appears only when ackStatus is
            // 0 and the message is received.
            this.voiceToText.setVisibility(unreadIndicatorVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            TextViewBindingAdapter.setText(this.messageItemVoiceToTextContent, messageItemVoiceToTextContentText);
        }
        if((dirtyFlags & 0x61L) != 0) {
            this.messageItemVoiceToTextContent.setVisibility(messageItemVoiceToTextContentVisibility);
            this.messageItemVoiceToTextLoading.setVisibility(messageItemVoiceToTextLoadingVisibility);
        }
        if((dirtyFlags & 0x49L) != 0) {
            this.messageItemVoiceToTextSuccess.setVisibility(messageItemVoiceToTextSuccessVisibility);
        }
    }
}
