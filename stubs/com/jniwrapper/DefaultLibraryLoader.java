/*
 * Stand-in for the core native-call library: a small working replacement that hands each call on
 * to JNA.
 */
package com.jniwrapper;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The folders in which a Library given by bare file name is looked up.
 */
public class DefaultLibraryLoader
{
    private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();

    private final Set<String> folders = new LinkedHashSet<String>();

    public static DefaultLibraryLoader getInstance()
    {
        return INSTANCE;
    }

    /**
     * Adds the folders of a ':'-separated list.
     */
    public void addPath(String path)
    {
        Collections.addAll(folders, path.split(File.pathSeparator));
    }

    /**
     * Returns the file of that name in the first folder holding it, or the name itself.
     */
    String findLibrary(String fileName)
    {
        for (String folder : folders)
        {
            File file = new File(folder, fileName);
            if (file.exists())
                return file.getPath();
        }
        return fileName;
    }
}
