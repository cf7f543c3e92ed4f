/*
 * Declares one callback, finish, taking no arguments and returning nothing.
 */
package com.sysarix.kuasheng.biz.h5.evaluation;

public interface OnEvaluativeListener {

    void finish();

}
