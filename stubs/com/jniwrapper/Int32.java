/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C int.
 */
public class Int32 extends IntegerParameter
{
    public Int32()
    {
        this(0);
    }

    public Int32(int value)
    {
        super(4, value);
    }
}
