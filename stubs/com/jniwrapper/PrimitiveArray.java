/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

/**
 * A C array of one parameter type, passed by its address; what the call writes there is read
 * back into the elements.
 */
public class PrimitiveArray extends Parameter
{
    private final Class<? extends Parameter> elementType;
    private final Parameter[] elements;
    private Object memory;

    public PrimitiveArray(Class<? extends Parameter> elementType, int count)
    {
        this.elementType = elementType;
        elements = new Parameter[count];
        for (int i = 0; i < count; i++)
        {
            elements[i] = newElement();
        }
    }

    private Parameter newElement()
    {
        try
        {
            return elementType.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(elementType.getName() + " has no public no-arg constructor", e);
        }
    }

    public void setElement(int index, Parameter value)
    {
        elements[index].fromNative(value.toNative());
    }

    public Parameter getElement(int index)
    {
        return elements[index];
    }

    public int getElementCount()
    {
        return elements.length;
    }

    Object toNative()
    {
        memory = toNativeArray(newElement(), elements);
        return memory;
    }

    void afterCall()
    {
        readNativeArray(memory, elements);
    }
}
