/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;

/**
 * A value passed to or returned by a native function.
 */
public abstract class Parameter
{
    /**
     * Returns the boxed Java value that JNA passes for this parameter, such as an Integer for a C
     * int.
     */
    abstract Object toNative();

    /**
     * Takes a value that a call returned or wrote back, of the type that toNative() gives.
     */
    void fromNative(Object value)
    {
        throw new UnsupportedOperationException(getClass().getName() + " does not receive values");
    }

    /**
     * Reads back what the last call wrote through this argument; plain values have nothing to
     * read.
     */
    void afterCall()
    {
    }

    /**
     * Lays the values out as a Java primitive array of the element type's C type, which JNA passes
     * as the address of a C array and copies back after the call.
     */
    static Object toNativeArray(Parameter elementType, Parameter... values)
    {
        Class<?> type = MethodType.methodType(elementType.toNative().getClass()).unwrap().returnType();
        Object result = Array.newInstance(type, values.length);
        for (int i = 0; i < values.length; i++)
        {
            Array.set(result, i, values[i].toNative());
        }
        return result;
    }

    static void readNativeArray(Object array, Parameter... values)
    {
        for (int i = 0; i < values.length; i++)
        {
            values[i].fromNative(Array.get(array, i));
        }
    }
}
