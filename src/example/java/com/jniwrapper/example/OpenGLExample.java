/*
 * Connects to the X server named by DISPLAY, creates and maps a window on it, then has GLX choose
 * a double-buffered RGBA visual, create a context, make it current and swap buffers, printing each
 * step. It then initializes GTK and reads back the spacing of a new horizontal box.
 */
package com.jniwrapper.example;

import com.jniwrapper.Int32;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.gtk.GtkLib;
import com.jniwrapper.gtk.containers.HBox;
import com.jniwrapper.linux.utils.LinuxLibraryLoader;
import com.jniwrapper.opengl.Context;
import com.jniwrapper.opengl.GLX;
import com.jniwrapper.xlib.XDisplay;
import com.jniwrapper.xlib.XWindow;

/**
 * Sets up OpenGL on a new X window through GLX, then creates a GTK horizontal box; needs an X
 * server in DISPLAY.
 */
public class OpenGLExample
{
    public static void main(String[] args)
    {
        Library x11 = new LinuxLibraryLoader("libX11").loadLibrary();
        XDisplay display = openDisplay(x11);
        XWindow window = createWindow(x11, display);
        x11.getFunction("XMapWindow").invoke(null, display.getPeer(), window.getHandle());

        GLX glx = new GLX();
        System.out.println("libGL: " + new LinuxLibraryLoader("libGL").getLibraryFile());
        System.out.println("OpenGL supported: " + glx.isOpenGLSupported(display));
        // The attribute list ends with 0; when no visual matches, the returned pointer is NULL.
        Pointer.Void visual = glx.glXChooseVisual(display, 0, new int[] {GLX.GLX_RGBA, GLX.GLX_DOUBLEBUFFER, 0});
        System.out.println("visual: 0x" + Long.toHexString(visual.getValue()));
        // The visual is printed before this check, so a missing visual shows as 0x0 and then the
        // method stops.
        if (visual.isNull())
            return;
        Context context = glx.glXCreateContext(display, visual, null, true);
        System.out.println("context: 0x" + Long.toHexString(context.getPeer().getValue()));
        // The context must be current on the window before glXSwapBuffers acts on it.
        glx.glXMakeCurrent(display, window, context);
        System.out.println("made current");
        glx.glXSwapBuffers(display, window);
        System.out.println("swapped");

        // The two NULL arguments stand for argc and argv; GTK must be initialized before the box
        // is created.
        GtkLib.getFunction("gtk_init").invoke(null, null, null);
        HBox box = new HBox(false, 5);
        Int32 spacing = new Int32();
        GtkLib.getFunction("gtk_box_get_spacing").invoke(spacing, box.getPeer());
        System.out.println("HBox spacing: " + spacing.getValue());
    }

    /**
     * Opens the display named by DISPLAY.
     */
    public static XDisplay openDisplay(Library x11)
    {
        Pointer.Void display = new Pointer.Void();
        // The cast makes a single NULL argument, so XOpenDisplay uses DISPLAY; without it, null
        // would be taken as the whole argument array.
        x11.getFunction("XOpenDisplay").invoke(display, (Parameter) null);
        return new XDisplay(display);
    }

    /**
     * Creates an unmapped 320x240 window on the default root window.
     */
    public static XWindow createWindow(Library x11, XDisplay display)
    {
        Pointer.Void root = new Pointer.Void();
        x11.getFunction("XDefaultRootWindow").invoke(root, display.getPeer());
        Pointer.Void window = new Pointer.Void();
        // Position 0,0, size 320x240 and border width 0; the border and background pixels are 0,
        // passed as pointer-sized values.
        x11.getFunction("XCreateSimpleWindow").invoke(window, display.getPeer(), root, new Int32(0), new Int32(0),
            new Int32(320), new Int32(240), new Int32(0), new Pointer.Void(), new Pointer.Void());
        return new XWindow(window);
    }
}
