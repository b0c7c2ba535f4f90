/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C float or double.
 */
public abstract class FloatParameter extends Parameter
{
    private final boolean single;
    private double value;

    protected FloatParameter(boolean single, double value)
    {
        this.single = single;
        this.value = value;
    }

    public double getValue()
    {
        return value;
    }

    Object toNative()
    {
        return single ? (Object) (float) value : (Object) value;
    }

    void fromNative(Object value)
    {
        this.value = ((Number) value).doubleValue();
    }
}
