package com.torrelia.im.base;

/**
 * The presenter of a BaseFragment: let go of its view when the fragment's view goes.
 */
public interface BasePresenter {
    void detachView();
}
