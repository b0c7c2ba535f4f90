package com.jniwrapper.xlib;

import com.jniwrapper.Pointer;

/**
 * Holds the id of an X window, an unsigned long and so pointer-sized.
 */
public class XWindow
{
    private final Pointer.Void handle;

    public XWindow(Pointer.Void handle)
    {
        this.handle = handle;
    }

    public Pointer.Void getHandle()
    {
        return handle;
    }
}
