package com.jniwrapper.gtk.containers;

import com.jniwrapper.Function;
import com.jniwrapper.Int32;
import com.jniwrapper.IntBool;
import com.jniwrapper.Pointer;
import com.jniwrapper.gtk.Container;
import com.jniwrapper.gtk.GtkLib;

/**
 * GtkHbox - A horizontal container
 * Class representing GtkHBox container
 */
public class HBox extends Container {

   /**
    * Construct an HBox object from the given peer.
    *
    * @param peer native pointer
    */
   public HBox(Pointer.Void peer) {

      // Wraps an existing native widget; no new GtkHBox is created.
      super(peer);
   }

   /**
    * Constructs a new HBox object.
    *
    * @param homogeneous if true, all cells are the same width
    * @param spacing     the spacing between the cells, in pixels
    */
   public HBox(boolean homogeneous, int spacing) {

      Function gtk_hbox_new = GtkLib.getFunction("gtk_hbox_new");
      // The first argument receives the native return value, so the new widget pointer is stored
      // in peer.
      gtk_hbox_new.invoke(peer, new IntBool(homogeneous), new Int32(spacing));
   }
}
