package im.yixin.b.qiye.common.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;
import im.yixin.b.qiye.common.util.EventDispatcher;

/**
 * The older screens' fragment base: the container it is placed in, the app's events (Remote)
 * while it exists (and sending one, notifyUI), its own fragments placed in containers of its view, and small helpers
 * for posting work and the keyboard.
 */
public abstract class TFragment extends Fragment {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private int containerId;
    private boolean destroyed;
    private RemoteProxy proxy;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        proxy = new RemoteProxy() {
            @Override
            public void onReceive(Remote remote) {
                onReceiveRemote(remote);
            }
        };
        proxy.bind(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (proxy != null) {
            proxy.bind(false);
        }
    }

    public abstract void onReceiveRemote(Remote remote);

    protected boolean isDestroyed() {
        return destroyed;
    }

    /** Runs r on the main thread unless the fragment has been destroyed by then. */
    protected final void postRunnable(final Runnable r) {
        postDelayed(r, 0);
    }

    protected final void postDelayed(final Runnable r, long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !destroyed) {
                    r.run();
                }
            }
        }, delay);
    }

    public void notifyUI(int reason, int pid, Serializable data) {
        EventDispatcher.dispatch(reason, pid, data);
    }

    /**
     * Places each fragment in its container of this fragment's view, as TActionBarActivity.addFragments does for a
     * screen: a fragment already in a container is kept and returned in place of the one given.
     */
    protected List<TFragment> addFragments(TFragment... fragments) {
        List<TFragment> results = new ArrayList<TFragment>(fragments.length);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean needCommit = false;
        for (TFragment fragment : fragments) {
            TFragment existedFragment = (TFragment) fragmentManager.findFragmentById(fragment.getContainerId());
            if (existedFragment == null) {
                transaction.add(fragment.getContainerId(), fragment);
                existedFragment = fragment;
                needCommit = true;
            }
            results.add(existedFragment);
        }
        if (needCommit) {
            transaction.commitAllowingStateLoss();
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    protected void showKeyboard(boolean isShow) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (isShow) {
            if (focus == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(focus, 0);
            }
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
