package com.jniwrapper.gtk;

import com.jniwrapper.Pointer;
import com.jniwrapper.tuxpack.NativePeer;

/**
 * GtkContainer - A base class for widgets which contain other widgets
 */
public class Container extends NativePeer {

   /**
    * Constructs a container whose subclass creates the native widget into peer.
    */
   protected Container() {
   }

   /**
    * Construct a Container object from the given peer.
    *
    * @param peer native pointer
    */
   public Container(Pointer.Void peer) {

      super(peer);
   }
}
