/*
 * Plain static state with no methods; readers and writers use the fields directly.
 */
package pl.elletec.model;

import net.minecraft.util.ResourceLocation;

/**
 * The left-hand item cosmetic: its downloaded texture, shared by every player, and whether the
 * download was tried. The cosmetics key drops both.
 */
public class LeftHandModel {

    public static ResourceLocation img = null;
    public static boolean hasTriedToDownload = false;
}
