/*
 * Checks JNIArrays' mapping from GL type codes to parameter classes, including narrowing. It also
 * checks the row-by-row layout of matrices and the conversion of Java arrays to native arrays and
 * back.
 */
package com.jniwrapper.opengl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jniwrapper.DoubleFloat;
import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.SingleFloat;
import org.junit.jupiter.api.Test;

class JNIArraysTest
{
    @Test
    void eachGLTypeGivesItsParameterTypeAndNarrowsTheValue()
    {
        // 70000 does not fit in 16 bits; 70000 - 65536 = 4464.
        assertEquals(4464, ((Int16) JNIArrays.rttiInstance(JNIArrays.SHORT, 70000)).getValue());
        assertEquals(70000, ((Int32) JNIArrays.rttiInstance(JNIArrays.INT, 70000L)).getValue());
        assertEquals(1.5, ((SingleFloat) JNIArrays.rttiInstance(JNIArrays.FLOAT, 1.5)).getValue());
        // The float 0.1f widens exactly to a double, so the stored value must match that widened
        // float and not the double 0.1.
        assertEquals(0.1f, ((DoubleFloat) JNIArrays.rttiInstance(JNIArrays.DOUBLE, 0.1f)).getValue());
        assertThrows(IllegalArgumentException.class, () -> JNIArrays.rttiInstance(JNIArrays.BYTE, 1));
        assertEquals(SingleFloat.class, JNIArrays.rttiGetClass(JNIArrays.BYTE));
    }

    @Test
    void matrixRowsAreLaidOutInOrder()
    {
        // Three rows of two become six elements, laid out row after row.
        PrimitiveArray matrix = JNIArrays.asNativeMatrix(JNIArrays.INT, 2, new Integer[][] {{1, 2}, {3, 4}, {5, 6}});
        int[] values = new int[6];
        JNIArrays.copyNativeArray(matrix, values);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, values);
    }

    @Test
    void arraysKeepLengthAndValuesAndCopyBack()
    {
        float[] floats = new float[3];
        JNIArrays.copyNativeArray(JNIArrays.asNativeArray(new float[] {1.5f, -2, 3}), floats);
        assertArrayEquals(new float[] {1.5f, -2, 3}, floats);
        // Only the two source elements are copied, so the third float keeps its 3.
        JNIArrays.copyNativeArray(JNIArrays.asNativeArray(new double[] {0.25, 7}), floats);
        assertArrayEquals(new float[] {0.25f, 7, 3}, floats);
        int[] ints = new int[2];
        JNIArrays.copyNativeArray(JNIArrays.asNativeArray(new int[] {-5, 9}), ints);
        assertArrayEquals(new int[] {-5, 9}, ints);
        PrimitiveArray shorts = JNIArrays.asNativeArray(JNIArrays.SHORT, new Integer[] {70000, -1});
        assertEquals(2, shorts.getElementCount());
        JNIArrays.copyNativeArray(shorts, ints);
        // 70000 narrows to 4464 as above, and -1 keeps its sign when widened back to int.
        assertArrayEquals(new int[] {4464, -1}, ints);
    }
}
