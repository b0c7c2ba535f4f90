/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C function exported by a Library.
 */
public class Function
{
    private final com.sun.jna.Function function;

    Function(com.sun.jna.Function function)
    {
        this.function = function;
    }

    /**
     * Calls the function. A null argument is passed as NULL; a null returnValue leaves the result
     * unread.
     */
    public void invoke(Parameter returnValue, Parameter... arguments)
    {
        Object[] values = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++)
        {
            values[i] = arguments[i] == null ? null : arguments[i].toNative();
        }
        Class<?> returnType = returnValue == null ? java.lang.Void.class : returnValue.toNative().getClass();
        Object result = function.invoke(returnType, values);
        for (Parameter argument : arguments)
        {
            if (argument != null)
                argument.afterCall();
        }
        if (returnValue != null)
            returnValue.fromNative(result);
    }
}
