/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

import com.sun.jna.NativeLibrary;

/**
 * A loaded native library.
 */
public class Library
{
    private final NativeLibrary library;

    /**
     * Loads the library file at the path; a bare file name is looked up in the folders of
     * DefaultLibraryLoader first.
     */
    public Library(String path)
    {
        library = NativeLibrary.getInstance(path.contains("/") ? path : DefaultLibraryLoader.getInstance().findLibrary(path));
    }

    /**
     * Returns the exported function; a missing symbol throws UnsatisfiedLinkError.
     */
    public Function getFunction(String name)
    {
        return new Function(library.getFunction(name));
    }
}
