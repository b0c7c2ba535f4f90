/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

import com.sun.jna.Native;

/**
 * The address of native memory holding the referent's value; what the call writes there is read
 * back into the referent.
 */
public class Pointer extends Parameter
{
    private final Parameter referent;
    private Object memory;

    public Pointer(Parameter referent)
    {
        this.referent = referent;
    }

    Object toNative()
    {
        memory = toNativeArray(referent, referent);
        return memory;
    }

    void afterCall()
    {
        readNativeArray(memory, referent);
    }

    /**
     * An untyped pointer-sized value (void*); 0 is NULL.
     */
    public static class Void extends IntegerParameter
    {
        public Void()
        {
            this(0L);
        }

        public Void(long value)
        {
            super(Native.POINTER_SIZE, value);
        }

        public boolean isNull()
        {
            return getValue() == 0;
        }
    }
}
