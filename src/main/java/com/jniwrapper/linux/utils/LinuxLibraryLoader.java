/*
 * Resolves a bare library name such as "libGL" to a concrete shared-object file, then opens it as
 * a JNIWrapper Library. The static initializer picks colon-separated search directories from the
 * JVM's 32- or 64-bit data model. The constructor first tries the name as a literal path and
 * otherwise scans those directories for a versioned ".so" file. loadLibrary must run after
 * construction and returns null when nothing was found. A helper runs a shell command and collects
 * its output on two reader threads; a host check uses it to test for "debian" in the node name.
 */
package com.jniwrapper.linux.utils;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.Library;
import com.jniwrapper.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LinuxLibraryLoader
{
    private static final Logger LOG = Logger.getInstance(LinuxLibraryLoader.class);
    /**
     * Colon-joined directory list, shared by every instance; the constructor both registers it
     * with DefaultLibraryLoader and splits it for its own scan.
     */
    private static String defaultLibrariesLocations;

    static
    {
        String executionDataModel = System.getProperty("sun.arch.data.model");
        if (executionDataModel.equals("32"))
        {
            // On 32-bit JVMs, an existing /lib32 means a multilib layout, so the lib32 trio is
            // searched; otherwise plain lib directories plus the i386 multiarch directory are
            // used.
            if (new File("/lib32").exists())
                defaultLibrariesLocations = "/lib32:/usr/lib32:/usr/local/lib32";
            else
                defaultLibrariesLocations = "/lib:/usr/lib:/usr/local/lib:/usr/lib/i386-linux-gnu";
        }
        else
            if (executionDataModel.equals("64"))
            {
                // The multiarch directory is the one of the JVM's own architecture, which Debian
                // names x86_64 where the JVM says amd64.
                defaultLibrariesLocations = "/lib64:/usr/lib64:/usr/local/lib64:/usr/lib/" + System.getProperty("os.arch").replace("amd64", "x86_64") + "-linux-gnu";
            }
    }

    private File libraryFile;

    /**
     * Method determines actual library name and path for loading
     *
     * @param libraryName library name
     */
    public LinuxLibraryLoader(String libraryName)
    {
        // Registers the default directories with the shared loader before resolving, so
        // JNIWrapper's own lookup can also search them.
        DefaultLibraryLoader.getInstance().addPath(defaultLibrariesLocations);
        libraryFile = new File(libraryName);
        if(!libraryFile.exists())
        {
            // File.pathSeparator is ":" on Linux, matching the separator used when the list was
            // built.
            String[] searchLocations = defaultLibrariesLocations.split(File.pathSeparator);
            for (String dirName : searchLocations)
            {
                File dir = new File(dirName);
                String[] allFiles = dir.list();
                // File.list returns null for a missing or unreadable directory, so such entries
                // are skipped.
                if (null != allFiles && dir.exists())
                {
                    for (String fileName : allFiles)
                    {
                        // The name followed by ".so" matches, so "libGL" finds a versioned file
                        // such as "libGL.so.1" but not "libGLdispatch.so.0".
                        if (fileName.startsWith(libraryName + ".so"))
                        {
                            // The break leaves only the file loop, so the scan goes on through
                            // later directories and the last directory with a match wins. For
                            // example, a hit in /lib64 is replaced by one in /usr/lib64.
                            libraryFile = new File(dirName, fileName);
                            break;
                        }
                    }
                }
            }
            // With no match, libraryFile is still the name as given, resolved against the working
            // directory, so getName logs that original name.
            if (!libraryFile.exists())
            {
                LOG.debug("Library " + libraryFile.getName() + " not found at any known locations !");
            }
        }
    }

    /**
     * Method loads library
     *
     * @return loaded library, or null if the library file does not exist
     */
    public Library loadLibrary()
    {
        try
        {
            // Returns null instead of throwing when resolution failed; callers such as GLX store
            // the null as their library.
            if (!libraryFile.exists())
                return null;
            LOG.debug("Library found in path: " + libraryFile.getCanonicalPath());
            // The canonical path follows symlinks, so a link like libGL.so.1 loads from its target
            // file's real path.
            return new Library(libraryFile.getCanonicalPath());
        }
        catch (IOException e)
        {
            // getCanonicalPath can fail with an IOException; it is rethrown unchecked so callers
            // need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public File getLibraryFile()
    {
        return libraryFile;
    }

    private static boolean isDebian()
    {
        // Compares the node name printed by uname -n, ignoring case. A failed command yields an
        // empty string, which gives false.
        String resultOutput = getProcessOutput("uname -n");
        return resultOutput != null && resultOutput.toLowerCase().contains("debian");
    }

    private static String getProcessOutput(final String command)
    {
        // A one-element-per-stream array lets the anonymous reader threads write results that the
        // enclosing method reads afterwards. Slot 0 holds stdout and slot 1 holds stderr.
        final String resultOutput[] = {"", ""};
        try
        {
            final Process process = Runtime.getRuntime().exec(command, null, null);
            // Counts down once per reader thread. It is awaited only on a nonzero exit, so the
            // stderr text is complete before it is logged.
            final CountDownLatch countDownLatch = new CountDownLatch(2);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    try
                    {
                        String line;
                        while ((line = bufferedReader.readLine()) != null)
                        {
                            // Stdout lines are joined with no separator, so multi-line output
                            // becomes one string.
                            resultOutput[0] += line;
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        countDownLatch.countDown();
                    }
                }

            }).start();
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    try
                    {
                        String line;
                        while ((line = bufferedReader.readLine()) != null)
                        {
                            resultOutput[1] += line + "\n";
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        countDownLatch.countDown();
                    }
                }

            }).start();
            // Both streams are drained concurrently while waiting, so the child process cannot
            // stall on a full pipe buffer.
            if (process.waitFor() != 0)
            {
                // Waits at most one second for the readers, so a stream that stays open cannot
                // hang the caller.
                countDownLatch.await(1, TimeUnit.SECONDS);
                process.destroy();
                LOG.debug("Process with command line '" + command + "' terminates with errors.");
                LOG.debug(resultOutput[1]);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return resultOutput[0];
    }
}
