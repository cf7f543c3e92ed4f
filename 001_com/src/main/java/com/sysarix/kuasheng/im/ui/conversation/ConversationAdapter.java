/*
 * Backs the conversation list, choosing a row provider from each conversation's session type and
 * folding or expanding rows by animating their heights. onCreateViewHolder keeps weak references
 * to every conversation view holder it creates. onBindViewHolder tags each bound row with its
 * foldability and key, and measures the default row height once. startFoldAnim later reads those
 * tags to animate only the foldable rows, to height 0 when foldStatus is true or to the measured
 * height otherwise. Callers set foldStatus before calling startFoldAnim, and read foldAnim to
 * learn whether a fold animation is still pending.
 */
package com.sysarix.kuasheng.im.ui.conversation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.func.imsdk.model.ImConversation;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.BaseConversationViewHolder;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.CorpConversationProvider;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.DealLaterConversationProvider;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.FoldItemAnimatorListener;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.FoldTopConversationProvider;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.P2pConversationProvider;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.TeamConversationProvider;
import com.sysarix.kuasheng.im.ui.conversation.viewhodler.UnKnownConversationProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息窗口的adapter
 */
public class ConversationAdapter extends BaseProviderMultiAdapter<ImConversation> {
    private static final String TAG = ConversationAdapter.class.getSimpleName();

    /**
     * Weak references let recycled or discarded holders be garbage collected. Entries whose holder
     * was cleared are skipped in startFoldAnim, not removed here.
     */
    private Set<WeakReference<BaseConversationViewHolder>> viewHolderList = new HashSet<>();

    private List<ImConversation> oldList = new ArrayList<>();

    private Map<String, Integer> unreadMap = new ConcurrentHashMap<>();

    private boolean foldStatus = false; // true=折叠，false=展开

    private boolean foldAnim = false; // true=播放折叠动画，false=折叠动画结束

    /**
     * A value of 0 means no row has been measured yet. It is filled in by the post in
     * onBindViewHolder after the first conversation row lays out.
     */
    private int defaultItemHeight = 0;

    /**
     * Each provider answers one item view type, and getItemType returns the session type, so a
     * row's session type picks its provider; for example, type 2 goes to CorpConversationProvider.
     */
    public ConversationAdapter(int mConversationType) {

        this.conversationType = mConversationType;

        this.addItemProvider(new P2pConversationProvider());//单聊
        this.addItemProvider(new TeamConversationProvider());//群组
        this.addItemProvider(new CorpConversationProvider());//公司群组

        this.addItemProvider(new FoldTopConversationProvider());
        this.addItemProvider(new DealLaterConversationProvider());
        this.addItemProvider(new UnKnownConversationProvider());
    }

    private int conversationType;

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Only conversation holders are recorded, because only they can run the height animation.
        if (viewHolder instanceof BaseConversationViewHolder) {
            viewHolderList.add(new WeakReference<>((BaseConversationViewHolder) viewHolder));//weakreference处理内存泄漏
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        try {
            // Adapter positions count header rows, so the header count is subtracted to index the
            // data. Header rows give a negative index and are skipped.
            if (position - getHeaderLayoutCount() >= 0 && viewHolder instanceof BaseConversationViewHolder) {

                ImConversation item = getItem(position - getHeaderLayoutCount());

                boolean canFlodFlag = ConversationManager.INSTANCE.canFoldConversation(item);

                // A row that cannot fold has any running height animation stopped, so a reused
                // holder does not keep resizing for another conversation.
                if (canFlodFlag) {
                    KyLog.i(TAG, "onBindViewHolder canFlodFlag is true , sessionId: " + item.getSessionId());
                } else {
                    KyLog.i(TAG, "onBindViewHolder canFlodFlag is false, stop anim , sessionId: " + item.getSessionId());
                    ((BaseConversationViewHolder) viewHolder).stopHeightChangeAnim();
                }

                ((BaseConversationViewHolder) viewHolder).getItemView().setTag(R.id.can_fold_flag, canFlodFlag);
                ((BaseConversationViewHolder) viewHolder).getItemView().setTag(R.id.conversation_tag, getKey(item));

                // post runs after layout, so getHeight returns the real height. If that height
                // comes back as 0, the measurement is retried on a later bind.
                if (defaultItemHeight == 0) {
                    ((BaseConversationViewHolder) viewHolder).getItemView().post(() -> defaultItemHeight = ((BaseConversationViewHolder) viewHolder).getItemView().getHeight());
                }
            }
        } catch (Exception ee) {
            KyLog.e(TAG, Log.getStackTraceString(ee));
        }
        super.onBindViewHolder(viewHolder, position);
    }

    /**
     * Joins session id and type so the same id with different types gives different keys; for
     * example, id 42 and type 1 give "42-1".
     */
    private String getKey(ImConversation conversation) {
        return conversation.getSessionId() + "-" + conversation.getSessionType();
    }

    /**
     * 折叠状态
     *
     * @param listener
     */
    public void startFoldAnim(Animator.AnimatorListener animatorListener, FoldItemAnimatorListener listener) {
        // Builds one height animator per live, foldable holder and plays them all together.
        // animatorListener receives events for the whole set, while listener is forwarded events
        // from each item. Each item's start clears foldAnim.
        KyLog.i(TAG, "startFoldAnim, foldStatus: " + foldStatus);

        try {

            // With no holders there is nothing to animate, so foldAnim is cleared at once and the
            // method returns.
            if (viewHolderList.isEmpty()) {
                setFoldAnim(false);
                return;
            }

            AnimatorSet animatorSet = new AnimatorSet();

            List<Animator> animatorList = new ArrayList<>();

            for (WeakReference<BaseConversationViewHolder> viewHolder : viewHolderList) {
                if (null == viewHolder) {
                    continue;
                }

                BaseConversationViewHolder holder = viewHolder.get();

                // Skips holders that were collected, holders never bound (no tag set), and rows
                // tagged as not foldable.
                if (null == holder || null == holder.getItemView().getTag(R.id.can_fold_flag) || false == (boolean) (holder.getItemView().getTag(R.id.can_fold_flag))) {
                    continue;
                }

                // The target height is 0 when folding. When expanding it is defaultItemHeight,
                // which is still 0 if no row has been measured yet.
                animatorList.add(viewHolder.get().createHeightChangeAnim(
                        foldStatus ? 0 : defaultItemHeight,
                        new FoldItemAnimatorListener() {
                            @Override
                            public void onHeightChange(int newHeight) {
                                if (listener != null) {
                                    listener.onHeightChange(newHeight);
                                }
                            }

                            @Override
                            public void onAnimatorStart(BaseConversationViewHolder holder) {
                                setFoldAnim(false);
                                if (listener != null) {
                                    listener.onAnimatorStart(holder);
                                }
                            }

                            @Override
                            public void onAnimatorEnd(BaseConversationViewHolder holder) {
                                if (listener != null) {
                                    listener.onAnimatorEnd(holder);
                                }
                            }
                        }
                ));
            }
            animatorSet.playTogether(animatorList);

            if (animatorListener != null) {
                animatorSet.addListener(animatorListener);
            }

            animatorSet.start();
        } catch (Exception e) {
            KyLog.i(TAG, "start fold anim exception. " + Log.getStackTraceString(e));
        }
    }

    @Override
    protected int getItemType(List<? extends ImConversation> data, int position) {
        // A null item maps to type 0.
        if (data.get(position) != null) {
            return data.get(position).getSessionType();
        } else {
            return 0;
        }
    }

    public int getConversationType() {
        return conversationType;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are session ids for in-range positions; other positions fall back to the base
        // adapter.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getSessionId();
        }
        return super.getItemId(position);
    }

    public boolean isFoldStatus() {
        return foldStatus;
    }

    public void setFoldStatus(boolean foldStatus) {
        this.foldStatus = foldStatus;
    }

    public void setFoldAnim(boolean foldAnim) {
        KyLog.i(TAG, "setFoldAnim: " + foldAnim);
        this.foldAnim = foldAnim;
    }

    public boolean isFoldAnim() {
        return foldAnim;
    }

    public int getDefaultItemHeight() {
        return defaultItemHeight;
    }
}
