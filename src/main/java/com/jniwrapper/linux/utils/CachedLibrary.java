/*
 * Memoizes symbol lookups on a wrapped native library. Subclasses call findFunction by name, which
 * asks the Library only on first request and afterwards returns the Function stored in a
 * name-keyed map.
 */
package com.jniwrapper.linux.utils;

import com.jniwrapper.Function;
import com.jniwrapper.Library;

import java.util.Map;
import java.util.TreeMap;

public abstract class CachedLibrary
{
    protected final Library library;
    private final Map<String, Function> cache;

    protected CachedLibrary(Library library)
    {
        this.library = library;
        this.cache = new TreeMap<String, Function>();
    }

    protected Function findFunction(String name)
    {
        Function result = cache.get(name);
        if(null == result)
        {
            result = library.getFunction(name);
            cache.put(name, result);
        }
        return result;
    }
}
