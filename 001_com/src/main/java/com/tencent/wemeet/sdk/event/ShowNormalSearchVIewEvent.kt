/*
 * Field-less event class, so receivers can tell it apart only by its type.
 */
package com.tencent.wemeet.sdk.event

class ShowNormalSearchVIewEvent
