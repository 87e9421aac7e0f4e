package pl.elletec.model;

import net.minecraft.client.model.ModelBase;

/**
 * The cape cosmetic's model, made once at start.
 */
public class CapeModel extends ModelBase {
}
