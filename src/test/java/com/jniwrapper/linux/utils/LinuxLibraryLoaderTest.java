/*
 * Checks that LinuxLibraryLoader resolves a bare library name to an existing file and loads it,
 * that the found path resolves to itself, and that an unknown name gives a missing file and no
 * library.
 */
package com.jniwrapper.linux.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.Test;

class LinuxLibraryLoaderTest
{
    @Test
    void findsTheFileOfThatVeryNameAndLoadsIt()
    {
        File libGL = new LinuxLibraryLoader("libGL").getLibraryFile();
        assertTrue(libGL.getName().startsWith("libGL.so"), libGL.getName());
        // A missing symbol would throw UnsatisfiedLinkError, so this call is itself the check.
        new LinuxLibraryLoader("libGL").loadLibrary().getFunction("glXChooseVisual");
        assertEquals(libGL, new LinuxLibraryLoader(libGL.getPath()).getLibraryFile());
    }

    @Test
    void aNameThatNoFolderHoldsLoadsNothing()
    {
        LinuxLibraryLoader loader = new LinuxLibraryLoader("libno-such-library");
        assertFalse(loader.getLibraryFile().exists());
        assertNull(loader.loadLibrary());
    }
}
