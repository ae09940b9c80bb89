// Forge stand-in for abadimod.
package net.minecraftforge.client.gui.overlay;

/** Each overlay is its own type. */
public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR, CROSSHAIR, CHAT_PANEL;

    public VanillaGuiOverlay type() { return this; }
}
