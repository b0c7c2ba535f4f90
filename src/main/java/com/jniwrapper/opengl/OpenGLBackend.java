/*
 * Supplies the loaded native OpenGL library; GLX implements it by returning libGL.
 */
package com.jniwrapper.opengl;

import com.jniwrapper.Library;

public interface OpenGLBackend
{
    Library getGL();
}
