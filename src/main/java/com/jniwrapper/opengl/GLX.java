/*
 * Thin Java binding over the system libGL's GLX entry points, used for OpenGL rendering into X11
 * windows. The constructor loads libGL through LinuxLibraryLoader; each method then looks up its
 * symbol by name, marshals Java values into JNIWrapper parameters and invokes it. A typical order
 * is isOpenGLSupported, glXChooseVisual, glXCreateContext, glXMakeCurrent, and then glXSwapBuffers
 * per frame. The public int fields mirror the numeric tokens of the GLX standard for building
 * attribute lists and reading results.
 */
package com.jniwrapper.opengl;

import com.jniwrapper.Bool;
import com.jniwrapper.Function;
import com.jniwrapper.Int32;
import com.jniwrapper.IntBool;
import com.jniwrapper.Library;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.linux.utils.LinuxLibraryLoader;
import com.jniwrapper.xlib.XDisplay;
import com.jniwrapper.xlib.XWindow;

public class GLX implements OpenGLBackend
{
    /**
     * Attribute tokens for glXChooseVisual attribute lists, numbered as in the GLX standard.
     */
    public static int GLX_USE_GL = 1;
    public static int GLX_BUFFER_SIZE = 2;
    public static int GLX_LEVEL = 3;
    public static int GLX_RGBA = 4;
    public static int GLX_DOUBLEBUFFER = 5;
    public static int GLX_STEREO = 6;
    public static int GLX_AUX_BUFFERS = 7;
    public static int GLX_RED_SIZE = 8;
    public static int GLX_GREEN_SIZE = 9;
    public static int GLX_BLUE_SIZE = 10;
    public static int GLX_ALPHA_SIZE = 11;
    public static int GLX_DEPTH_SIZE = 12;
    public static int GLX_STENCIL_SIZE = 13;
    public static int GLX_ACCUM_RED_SIZE = 14;
    public static int GLX_ACCUM_GREEN_SIZE = 15;
    public static int GLX_ACCUM_BLUE_SIZE = 16;
    public static int GLX_ACCUM_ALPHA_SIZE = 17;
    /**
     * GLX error codes; their values overlap the attribute tokens above, so meaning depends on
     * context.
     */
    public static int GLX_BAD_SCREEN = 1;
    public static int GLX_BAD_ATTRIBUTE = 2;
    public static int GLX_NO_EXTENSION = 3;
    public static int GLX_BAD_VISUAL = 4;
    public static int GLX_BAD_CONTEXT = 5;
    public static int GLX_BAD_VALUE = 6;
    public static int GLX_BAD_ENUM = 7;
    /**
     * Names accepted by the GLX server and client string queries.
     */
    public static int GLX_VENDOR = 1;
    public static int GLX_VERSION = 2;
    public static int GLX_EXTENSIONS = 3;
    /**
     * Frame-buffer configuration tokens, drawable bits and buffer-clobber masks from GLX 1.3.
     */
    public static int GLX_CONFIG_CAVEAT = 0x20;
    public static int GLX_DONT_CARE = -1;
    public static int GLX_X_VISUAL_TYPE = 0x22;
    public static int GLX_TRANSPARENT_TYPE = 0x23;
    public static int GLX_TRANSPARENT_INDEX_VALUE = 0x24;
    public static int GLX_TRANSPARENT_RED_VALUE = 0x25;
    public static int GLX_TRANSPARENT_GREEN_VALUE = 0x26;
    public static int GLX_TRANSPARENT_BLUE_VALUE = 0x27;
    public static int GLX_TRANSPARENT_ALPHA_VALUE = 0x28;
    public static int GLX_WINDOW_BIT = 0x00000001;
    public static int GLX_PIXMAP_BIT = 0x00000002;
    public static int GLX_PBUFFER_BIT = 0x00000004;
    public static int GLX_AUX_BUFFERS_BIT = 0x00000010;
    public static int GLX_FRONT_LEFT_BUFFER_BIT = 0x00000001;
    public static int GLX_FRONT_RIGHT_BUFFER_BIT = 0x00000002;
    public static int GLX_BACK_LEFT_BUFFER_BIT = 0x00000004;
    public static int GLX_BACK_RIGHT_BUFFER_BIT = 0x00000008;
    public static int GLX_DEPTH_BUFFER_BIT = 0x00000020;
    public static int GLX_STENCIL_BUFFER_BIT = 0x00000040;
    public static int GLX_ACCUM_BUFFER_BIT = 0x00000080;
    public static int GLX_NONE = 0x8000;
    public static int GLX_SLOW_CONFIG = 0x8001;
    public static int GLX_TRUE_COLOR = 0x8002;
    public static int GLX_DIRECT_COLOR = 0x8003;
    public static int GLX_PSEUDO_COLOR = 0x8004;
    public static int GLX_STATIC_COLOR = 0x8005;
    public static int GLX_GRAY_SCALE = 0x8006;
    public static int GLX_STATIC_GRAY = 0x8007;
    public static int GLX_TRANSPARENT_RGB = 0x8008;
    public static int GLX_TRANSPARENT_INDEX = 0x8009;
    public static int GLX_VISUAL_ID = 0x800B;
    public static int GLX_SCREEN = 0x800C;
    public static int GLX_NON_CONFORMANT_CONFIG = 0x800D;
    public static int GLX_DRAWABLE_TYPE = 0x8010;
    public static int GLX_RENDER_TYPE = 0x8011;
    public static int GLX_X_RENDERABLE = 0x8012;
    public static int GLX_FBCONFIG_ID = 0x8013;
    public static int GLX_RGBA_TYPE = 0x8014;
    public static int GLX_COLOR_INDEX_TYPE = 0x8015;
    public static int GLX_MAX_PBUFFER_WIDTH = 0x8016;
    public static int GLX_MAX_PBUFFER_HEIGHT = 0x8017;
    public static int GLX_MAX_PBUFFER_PIXELS = 0x8018;
    public static int GLX_PRESERVED_CONTENTS = 0x801B;
    public static int GLX_LARGEST_PBUFFER = 0x801C;
    public static int GLX_WIDTH = 0x801D;
    public static int GLX_HEIGHT = 0x801E;
    public static int GLX_EVENT_MASK = 0x801F;
    public static int GLX_DAMAGED = 0x8020;
    public static int GLX_SAVED = 0x8021;
    public static int GLX_WINDOW = 0x8022;
    public static int GLX_PBUFFER = 0x8023;
    public static int GLX_PBUFFER_HEIGHT = 0x8040;
    public static int GLX_PBUFFER_WIDTH = 0x8041;
    public static int GLX_RGBA_BIT = 0x00000001;
    public static int GLX_COLOR_INDEX_BIT = 0x00000002;
    public static int GLX_PBUFFER_CLOBBER_MASK = 0x08000000;

    /**
     * Multisample attribute tokens from the GLX multisample extension.
     */
    public static int GLX_SAMPLE_BUFFERS = 100000;
    public static int GLX_SAMPLES = 100001;

    /**
     * Null when LinuxLibraryLoader found no libGL file.
     */
    private final Library glx;

    public GLX()
    {
        // "libGL" resolves to the first file named libGL.so* in a search directory, such as
        // libGL.so.1.
        glx = new LinuxLibraryLoader("libGL").loadLibrary();
    }

    public Library getGL()
    {
        return glx;
    }

    public boolean isOpenGLSupported(XDisplay display)
    {
        Function glXQueryExtension = glx.getFunction("glXQueryExtension");
        // One scratch int is passed for both the error-base and event-base outputs; both values
        // are discarded and only the Bool result is read.
        Pointer dummy = new Pointer(new Int32());
        Bool result = new Bool();
        glXQueryExtension.invoke(result, display.getPeer(), dummy, dummy);
        return result.getValue();
    }

    /**
     * bufconf is copied as is, so the caller must supply GLX attribute/value pairs ending with 0
     * (None), e.g. {GLX_RGBA, GLX_DEPTH_SIZE, 24, GLX_DOUBLEBUFFER, 0}. The result points to a
     * native XVisualInfo and is null when no visual matches.
     */
    public Pointer.Void glXChooseVisual(XDisplay display, long screen, int[] bufconf)
    {
        Pointer.Void result = new Pointer.Void();
        Function glXChooseVisual = glx.getFunction("glXChooseVisual");
        PrimitiveArray nativeBufconf = new PrimitiveArray(Int32.class, bufconf.length);
        for(int i = 0; i < bufconf.length; i++)
        {
            nativeBufconf.setElement(i, new Int32(bufconf[i]));
        }
        // The screen number is narrowed to a 32-bit int for the native call.
        glXChooseVisual.invoke(result, display.getPeer(), new Int32((int)screen), nativeBufconf);
        return result;
    }

    public Context glXCreateContext(XDisplay display, Pointer.Void visual, Pointer.Void sharedLists, boolean directRendering)
    {
        // Preset to 0 so that a failed call leaves a null pointer, which the check below turns
        // into an exception.
        Pointer.Void contextPeer = new Pointer.Void(0L);
        Function glXCreateContext = glx.getFunction("glXCreateContext");
        // directRendering travels as an int-sized Bool, matching the C signature; sharedLists is
        // the context whose display lists are shared, or a null pointer for none.
        glXCreateContext.invoke(contextPeer, display.getPeer(), visual, sharedLists, new IntBool(directRendering));
        if (contextPeer.isNull())
        {
            throw new RuntimeException("OpenGL context creation is fails");
        }
        return new Context(contextPeer);
    }

    public void glXMakeCurrent(XDisplay display, XWindow window, Context context)
    {
        Function glXMakeCurrent = glx.getFunction("glXMakeCurrent");
        // The Bool result is not collected, so a failed bind goes unnoticed here. The context must
        // come from the same display as the window.
        glXMakeCurrent.invoke(null, display.getPeer(), window.getHandle(), context.getPeer());
    }

    public void glXSwapBuffers(XDisplay display, XWindow win)
    {
        Function glXSwapBuffers = glx.getFunction("glXSwapBuffers");
        // Per the GLX standard, this exchanges front and back buffers only for double-buffered
        // drawables.
        glXSwapBuffers.invoke(null, display.getPeer(), win.getHandle());
    }
}
