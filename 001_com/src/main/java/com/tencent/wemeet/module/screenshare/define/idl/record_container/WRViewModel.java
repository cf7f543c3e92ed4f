/*
 * Holds a single action code for the record container view model.
 */
package com.tencent.wemeet.module.screenshare.define.idl.record_container;

public class WRViewModel {
    public static final int Action_RecordContainer_kIntegerSetContainerStyle = 138795;
}
