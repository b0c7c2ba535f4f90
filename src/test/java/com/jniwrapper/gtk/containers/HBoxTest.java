/*
 * Checks, against a live GTK on an X display, that an HBox creates a native box with the given
 * homogeneity and spacing. It also checks that a box wrapped from that same pointer reads back the
 * same values, and that GtkLib hands out one Function per name.
 */
package com.jniwrapper.gtk.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jniwrapper.Bool;
import com.jniwrapper.Int32;
import com.jniwrapper.gtk.GtkLib;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HBoxTest
{
    @BeforeAll
    static void initGtk()
    {
        Bool initialized = new Bool();
        // gtk_init_check returns false instead of aborting when no display can be opened, so every
        // test then fails here with this message.
        GtkLib.getFunction("gtk_init_check").invoke(initialized, null, null);
        assertTrue(initialized.getValue(), "no X display");
    }

    @Test
    void createsABoxAndWrapsIt()
    {
        HBox box = new HBox(true, 7);
        assertFalse(box.getPeer().isNull());
        HBox wrapped = new HBox(box.getPeer());
        Int32 spacing = new Int32();
        GtkLib.getFunction("gtk_box_get_spacing").invoke(spacing, wrapped.getPeer());
        assertEquals(7, spacing.getValue());
        Bool homogeneous = new Bool();
        GtkLib.getFunction("gtk_box_get_homogeneous").invoke(homogeneous, wrapped.getPeer());
        assertTrue(homogeneous.getValue());
    }

    @Test
    void looksEachFunctionUpOnce()
    {
        // Two lookups of the same name must return the very same object.
        assertSame(GtkLib.getFunction("gtk_box_get_spacing"), GtkLib.getFunction("gtk_box_get_spacing"));
    }
}
