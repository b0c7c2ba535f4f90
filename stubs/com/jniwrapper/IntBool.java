/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A boolean argument passed as a C int, 1 or 0.
 */
public class IntBool extends Bool
{
    public IntBool(boolean value)
    {
        super(value);
    }
}
