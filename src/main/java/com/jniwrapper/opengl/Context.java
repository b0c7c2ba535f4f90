/*
 * Wraps the native GLX rendering-context pointer that GLX.glXCreateContext returns as a
 * NativePeer.
 */
package com.jniwrapper.opengl;

import com.jniwrapper.Pointer;
import com.jniwrapper.tuxpack.NativePeer;

public class Context extends NativePeer
{
    public Context(Pointer.Void nativePointer)
    {
        super(nativePointer);
    }
}
