/*
 * One colour cell's RGB value plus its mutable selected flag.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

class BrushColorBean(val color: Int, var selected: Boolean)
