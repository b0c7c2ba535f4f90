/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C short.
 */
public class Int16 extends IntegerParameter
{
    public Int16()
    {
        this((short) 0);
    }

    public Int16(short value)
    {
        super(2, value);
    }
}
