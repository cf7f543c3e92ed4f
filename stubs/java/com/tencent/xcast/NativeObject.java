// Stand-in for the media engine's base com.tencent.xcast.NativeObject (an object with a native peer; native
// engine, not served): no peer here.
package com.tencent.xcast;

public abstract class NativeObject {
}
