/*
 * Declares the ids for the live-watch chat receiver view model: a write id for a message element
 * map, a read id for placeholder text, and the string keys used inside that message map. Each key
 * is its constant's name with Prop_ and the underscore after WatchLiveChatReceiver removed. For
 * example, Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMsgType becomes
 * WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType.
 */
package com.tencent.wemeet.module.chat.define.idl.watch_live_chat_receiver;

/**
 * PropertyIds
 * Get view model property from moduleId
 */
public class WRViewModel {

    /**
     * cpp property
     * kMapMessageElem
     * com.tencent.wemeet.module.chat.viewmodels:WatchLiveChatReceiverViewModelProperty:kMapMessageElem
     * map->w->
     * mapValue
     */
    public static final int Prop_WatchLiveChatReceiver_kMapMessageElem = 159745;

    /**
     * cpp property
     * kStringPlaceholder
     * com.tencent.wemeet.module.chat.viewmodels:WatchLiveChatReceiverViewModelProperty:kStringPlaceholder
     * ->r->
     * stringValue
     */
    public static final int Prop_WatchLiveChatReceiver_kStringPlaceholder = 137069;

    /**
     * cpp property kMapMessageElem property
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgSender = "WatchLiveChatReceiverMessageElemFields_kStringMessageMsgSender";
    /**
     * Content key, next to the sender key above.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgContent = "WatchLiveChatReceiverMessageElemFields_kStringMessageMsgContent";
    /**
     * Formatted time as a String-named key, apart from the Integer-named server time key below.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgFormatTime = "WatchLiveChatReceiverMessageElemFields_kStringMessageMsgFormatTime";
    /**
     * Boolean-named key for whether the message is from self.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageMsgIsSelf = "WatchLiveChatReceiverMessageElemFields_kBooleanMessageMsgIsSelf";
    /**
     * Integer-named message type key.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMsgType = "WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType";
    /**
     * Conversation id key; it is String-named, while the conversation type that follows is
     * Integer-named.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMessageConvId = "WatchLiveChatReceiverMessageElemFields_kStringMessageMessageConvId";
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageConvType = "WatchLiveChatReceiverMessageElemFields_kIntegerMessageMessageConvType";
    /**
     * Seq, rand and server time are all Integer-named keys.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageSeq = "WatchLiveChatReceiverMessageElemFields_kIntegerMessageMessageSeq";
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageRand = "WatchLiveChatReceiverMessageElemFields_kIntegerMessageMessageRand";
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageServerTime = "WatchLiveChatReceiverMessageElemFields_kIntegerMessageMessageServerTime";
    /**
     * Boolean-named host key; unlike most keys here, its name has Message but no Msg segment.
     */
    public static final String Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageSelfIsHost = "WatchLiveChatReceiverMessageElemFields_kBooleanMessageSelfIsHost";
}
