/*
 * One thickness cell's value plus its mutable selected flag.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

class BrushThicknessBean(val thickness: Int, var selected: Boolean)
