package com.jniwrapper.tuxpack;

import com.jniwrapper.Pointer;

/**
 * A Java object standing for a native one, held by its native pointer (the peer).
 */
public class NativePeer
{
    /**
     * The native pointer; a subclass that creates its native object passes this as the return
     * holder of the creating call.
     */
    protected final Pointer.Void peer;

    protected NativePeer()
    {
        this(new Pointer.Void());
    }

    public NativePeer(Pointer.Void peer)
    {
        this.peer = peer;
    }

    public Pointer.Void getPeer()
    {
        return peer;
    }
}
