/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C integer of 2, 4 or 8 bytes.
 */
public abstract class IntegerParameter extends Parameter
{
    private final int length;
    private long value;

    protected IntegerParameter(int length, long value)
    {
        this.length = length;
        this.value = value;
    }

    public long getValue()
    {
        return value;
    }

    Object toNative()
    {
        switch (length)
        {
            case 2: return (short) value;
            case 4: return (int) value;
            default: return value;
        }
    }

    void fromNative(Object value)
    {
        this.value = ((Number) value).longValue();
    }
}
