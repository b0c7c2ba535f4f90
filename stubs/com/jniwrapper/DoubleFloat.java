/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C double.
 */
public class DoubleFloat extends FloatParameter
{
    public DoubleFloat()
    {
        this(0);
    }

    public DoubleFloat(double value)
    {
        super(false, value);
    }
}
