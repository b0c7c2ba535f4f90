package com.jniwrapper.gtk;

import com.jniwrapper.Function;
import com.jniwrapper.linux.utils.CachedLibrary;
import com.jniwrapper.linux.utils.LinuxLibraryLoader;

/**
 * The GTK 2 library, whose functions are looked up once per name.
 */
public class GtkLib extends CachedLibrary {

   private static final GtkLib INSTANCE = new GtkLib();

   private GtkLib() {

      super(new LinuxLibraryLoader("libgtk-x11-2.0").loadLibrary());
   }

   /**
    * Returns the GTK function of the given name.
    *
    * @param name function name
    */
   public static Function getFunction(String name) {

      return INSTANCE.findFunction(name);
   }
}
