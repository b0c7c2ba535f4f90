package com.jniwrapper.xlib;

import com.jniwrapper.Pointer;
import com.jniwrapper.tuxpack.NativePeer;

/**
 * Holds the Display pointer of a connection to an X server, as returned by XOpenDisplay.
 */
public class XDisplay extends NativePeer
{
    public XDisplay(Pointer.Void display)
    {
        super(display);
    }
}
