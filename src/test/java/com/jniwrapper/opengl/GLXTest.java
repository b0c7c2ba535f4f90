/*
 * Runs the GLX setup of OpenGLExample on a live display: a window, a visual, a context made
 * current and a buffer swap. It checks that the context GL reports as current is the one that was
 * created.
 */
package com.jniwrapper.opengl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jniwrapper.Library;
import com.jniwrapper.Pointer;
import com.jniwrapper.example.OpenGLExample;
import com.jniwrapper.linux.utils.LinuxLibraryLoader;
import com.jniwrapper.xlib.XDisplay;
import com.jniwrapper.xlib.XWindow;
import org.junit.jupiter.api.Test;

class GLXTest
{
    @Test
    void setsUpOpenGLOnAnXWindow()
    {
        Library x11 = new LinuxLibraryLoader("libX11").loadLibrary();
        XDisplay display = OpenGLExample.openDisplay(x11);
        // A failed XOpenDisplay leaves the peer NULL, which fails the test with this message.
        assertFalse(display.getPeer().isNull(), "no X display");
        XWindow window = OpenGLExample.createWindow(x11, display);
        GLX glx = new GLX();
        assertNotNull(((OpenGLBackend) glx).getGL());
        assertTrue(glx.isOpenGLSupported(display));

        // The test expects no visual to offer 64 bits of red, so this request must come back NULL.
        assertTrue(glx.glXChooseVisual(display, 0, new int[] {GLX.GLX_RGBA, GLX.GLX_RED_SIZE, 64, 0}).isNull());
        Pointer.Void visual = glx.glXChooseVisual(display, 0, new int[] {GLX.GLX_RGBA, GLX.GLX_DOUBLEBUFFER, 0});
        assertFalse(visual.isNull());
        Context context = glx.glXCreateContext(display, visual, null, true);
        glx.glXMakeCurrent(display, window, context);
        Pointer.Void current = new Pointer.Void();
        glx.getGL().getFunction("glXGetCurrentContext").invoke(current);
        // Compares raw addresses, since current is a separate Pointer.Void from the context's
        // peer.
        assertEquals(context.getPeer().getValue(), current.getValue());
        glx.glXSwapBuffers(display, window);
    }
}
