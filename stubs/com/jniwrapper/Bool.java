/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A boolean held in a C int: zero is false.
 */
public class Bool extends Parameter
{
    private boolean value;

    public Bool()
    {
    }

    protected Bool(boolean value)
    {
        this.value = value;
    }

    public boolean getValue()
    {
        return value;
    }

    Object toNative()
    {
        return value ? 1 : 0;
    }

    void fromNative(Object value)
    {
        this.value = ((Number) value).intValue() != 0;
    }
}
