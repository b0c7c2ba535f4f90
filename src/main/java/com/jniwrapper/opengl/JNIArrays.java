/*
 * Converts between Java values and JNIWrapper native arrays for the OpenGL bindings. The type-code
 * helpers map a GL data-type code to a Parameter class and to boxed element instances. The
 * asNative* methods build PrimitiveArrays from boxed arrays, matrices or primitive arrays. The
 * copyNativeArray overloads read filled native arrays back into Java arrays.
 */
package com.jniwrapper.opengl;

import com.jniwrapper.DoubleFloat;
import com.jniwrapper.FloatParameter;
import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.SingleFloat;

class JNIArrays
{
    // OpenGL data type constants (GL_BYTE ... GL_DOUBLE)
     public static final int BYTE = 0x1400;
     public static final int UNSIGNED_BYTE = 0x1401;
     public static final int SHORT = 0x1402;
     public static final int UNSIGNED_SHORT = 0x1403;
     public static final int INT = 0x1404;
     public static final int UNSIGNED_INT = 0x1405;
     public static final int FLOAT = 0x1406;
     public static final int DOUBLE = 0x140A;

    /**
     * Only SHORT, INT, FLOAT and DOUBLE are accepted; the unsigned and BYTE codes throw. Values
     * narrow by Number conversion, so rttiInstance(INT, 2.7) yields Int32(2).
     */
    static <T extends Number> Parameter rttiInstance(int type, T value)
    {
        switch(type)
        {
            case DOUBLE: return new DoubleFloat(value.doubleValue());
            case FLOAT: return new SingleFloat(value.floatValue());
            case INT: return new Int32(value.intValue());
            case SHORT: return new Int16(value.shortValue());
            default: throw new IllegalArgumentException("The type of vertex can be only: GL_SHORT, GL_INT, GL_FLOAT or GL_DOUBLE");
        }
    }

    static Class<? extends Parameter> rttiGetClass(int type)
    {
        switch(type)
        {
            case DOUBLE: return DoubleFloat.class;
            case FLOAT: return SingleFloat.class;
            case INT: return Int32.class;
            case SHORT: return Int16.class;
            // Unknown types fall back to float here, but rttiInstance then throws on the first
            // element.
            default:return SingleFloat.class;
        }
    }

    /**
     * Flattens row-major into ptr.length * size slots. For 2 rows with size 3, row 1 fills indices
     * 3 to 5. Each row must hold at most size values; shorter rows leave their trailing slots at
     * their defaults, and later rows shift to fill them.
     */
    static <T extends Number> PrimitiveArray asNativeMatrix(int rttiType, int size, T[][] ptr)
    {
        Class<? extends Parameter> vertexClass = rttiGetClass(rttiType);
        PrimitiveArray result = new PrimitiveArray(vertexClass, ptr.length * size);
        int ind = 0;
        for(final T[] row : ptr)
        {
            for(final T value : row)
            {
                result.setElement(ind++, rttiInstance(rttiType, value));
            }
        }
        return result;
    }

    /**
     * The element class and every element come from the same type code, so the array's declared
     * class matches what is stored in it.
     */
    static <T extends Number> PrimitiveArray asNativeArray(int rttiType, T[] ptr)
    {
        Class<? extends Parameter> vertexClass = rttiGetClass(rttiType);
        PrimitiveArray result = new PrimitiveArray(vertexClass, ptr.length);
        int ind = 0;
        for(final T value : ptr)
        {
            result.setElement(ind++, rttiInstance(rttiType, value));
        }
        return result;
    }

    static PrimitiveArray asNativeArray(float[] src)
    {
        PrimitiveArray result = new PrimitiveArray(SingleFloat.class, src.length);
        for(int i = 0; i < src.length; i++)
            result.setElement(i, new SingleFloat(src[i]));
        return result;
    }

    static PrimitiveArray asNativeArray(double[] src)
    {
        PrimitiveArray result = new PrimitiveArray(DoubleFloat.class, src.length);
        for(int i = 0; i < src.length; i++)
            result.setElement(i, new DoubleFloat(src[i]));
        return result;
    }

    static PrimitiveArray asNativeArray(int[] src)
    {
        PrimitiveArray result = new PrimitiveArray(Int32.class, src.length);
        for(int i = 0; i < src.length; i++)
            result.setElement(i, new Int32(src[i]));
        return result;
    }

    /**
     * Elements must be FloatParameter instances, so the source may hold float or double elements,
     * with doubles narrowed to float. dest needs at least getElementCount slots, or
     * System.arraycopy throws; extra slots are left untouched.
     */
    static void copyNativeArray(PrimitiveArray src, float[] dest)
    {
        float[] paramsf = new float[src.getElementCount()];
        for(int i = 0; i < src.getElementCount(); i ++)
        {
            paramsf[i] = (float)((FloatParameter)src.getElement(i)).getValue();
        }
        System.arraycopy(paramsf, 0, dest, 0, paramsf.length);
    }

    /**
     * Elements must be IntegerParameter instances; their long values are cast to int, keeping only
     * the low 32 bits.
     */
    static void copyNativeArray(PrimitiveArray src, int[] dest)
    {
        int[] params = new int[src.getElementCount()];
        for(int i = 0; i < src.getElementCount(); i ++)
            params[i] = (int)((IntegerParameter)src.getElement(i)).getValue();
        System.arraycopy(params, 0, dest, 0, params.length);
    }
}
