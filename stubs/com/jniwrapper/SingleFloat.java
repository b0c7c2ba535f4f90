/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C float.
 */
public class SingleFloat extends FloatParameter
{
    public SingleFloat()
    {
        this(0);
    }

    public SingleFloat(float value)
    {
        super(true, value);
    }
}
