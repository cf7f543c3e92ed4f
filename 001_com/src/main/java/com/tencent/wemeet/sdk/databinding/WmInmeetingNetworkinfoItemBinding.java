/*
 * Binds a layout of nine required child views, one ConstraintLayout Barrier and eight TextViews,
 * and exposes each as a final public field. inflate adds the layout's views into a parent that
 * must be non-null and binds that parent, so the parent is the root. bind fetches the children by
 * id in field order and throws with the resource name of the first one missing. Otherwise it
 * passes all nine to the private constructor in the same order.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmInmeetingNetworkinfoItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A Barrier is a ConstraintLayout helper view rather than content, yet bind still requires it
     * and fails if the layout drops it.
     */
    @NonNull
    public final Barrier buttonBarrier;

    @NonNull
    public final TextView networkDetect;

    @NonNull
    public final TextView pingDelayText;

    @NonNull
    public final TextView pingDelayTitle;

    /**
     * pktLossProTextDown and pktLossProTextUp are two separate views, unlike the single
     * pingDelayText and routerDelayText. bind checks Down, then Up, then pktLossProTitle.
     */
    @NonNull
    public final TextView pktLossProTextDown;

    @NonNull
    public final TextView pktLossProTextUp;

    @NonNull
    public final TextView pktLossProTitle;

    @NonNull
    public final TextView routerDelayText;

    @NonNull
    public final TextView routerDelayTitle;

    /**
     * Parameters follow the lookup order in bind. Eight share the TextView type, so swapped
     * arguments would compile yet put views in the wrong fields.
     */
    private WmInmeetingNetworkinfoItemBinding(@NonNull View rootView,
                                              @NonNull Barrier buttonBarrier,
                                              @NonNull TextView networkDetect,
                                              @NonNull TextView pingDelayText,
                                              @NonNull TextView pingDelayTitle,
                                              @NonNull TextView pktLossProTextDown,
                                              @NonNull TextView pktLossProTextUp,
                                              @NonNull TextView pktLossProTitle,
                                              @NonNull TextView routerDelayText,
                                              @NonNull TextView routerDelayTitle) {
        this.rootView = rootView;
        this.buttonBarrier = buttonBarrier;
        this.networkDetect = networkDetect;
        this.pingDelayText = pingDelayText;
        this.pingDelayTitle = pingDelayTitle;
        this.pktLossProTextDown = pktLossProTextDown;
        this.pktLossProTextUp = pktLossProTextUp;
        this.pktLossProTitle = pktLossProTitle;
        this.routerDelayText = routerDelayText;
        this.routerDelayTitle = routerDelayTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInmeetingNetworkinfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent) {
        // A null parent fails here with the message "parent" before inflation, since the views go
        // straight into it and it is then bound as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_inmeeting_networkinfo_item, parent);
        return bind(parent);
    }

    @NonNull
    public static WmInmeetingNetworkinfoItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Order decides the message. With routerDelayText and pingDelayTitle both missing,
        // pingDelayTitle is named, because it is looked up fourth and routerDelayText eighth.
        missingId: {
            id = R.id.buttonBarrier;
            // The generic lookup casts to Barrier on assignment, so another view class under this
            // id throws ClassCastException rather than reaching the null check.
            Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarrier == null) {
                break missingId;
            }

            id = R.id.networkDetect;
            TextView networkDetect = ViewBindings.findChildViewById(rootView, id);
            if (networkDetect == null) {
                break missingId;
            }

            id = R.id.pingDelayText;
            TextView pingDelayText = ViewBindings.findChildViewById(rootView, id);
            if (pingDelayText == null) {
                break missingId;
            }

            id = R.id.pingDelayTitle;
            TextView pingDelayTitle = ViewBindings.findChildViewById(rootView, id);
            if (pingDelayTitle == null) {
                break missingId;
            }

            id = R.id.pktLossProTextDown;
            TextView pktLossProTextDown = ViewBindings.findChildViewById(rootView, id);
            if (pktLossProTextDown == null) {
                break missingId;
            }

            id = R.id.pktLossProTextUp;
            TextView pktLossProTextUp = ViewBindings.findChildViewById(rootView, id);
            if (pktLossProTextUp == null) {
                break missingId;
            }

            id = R.id.pktLossProTitle;
            TextView pktLossProTitle = ViewBindings.findChildViewById(rootView, id);
            if (pktLossProTitle == null) {
                break missingId;
            }

            id = R.id.routerDelayText;
            TextView routerDelayText = ViewBindings.findChildViewById(rootView, id);
            if (routerDelayText == null) {
                break missingId;
            }

            id = R.id.routerDelayTitle;
            TextView routerDelayTitle = ViewBindings.findChildViewById(rootView, id);
            if (routerDelayTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed, so no field of the binding is null.
            return new WmInmeetingNetworkinfoItemBinding(rootView, buttonBarrier, networkDetect,
                pingDelayText, pingDelayTitle, pktLossProTextDown, pktLossProTextUp,
                pktLossProTitle, routerDelayText, routerDelayTitle);
        }
        // Reached only through a break. id then holds the first missing id, which getResourceName
        // turns into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
