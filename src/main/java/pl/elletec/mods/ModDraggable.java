package pl.elletec.mods;

import pl.elletec.hud.IRenderer;
import pl.elletec.hud.ScreenPosition;

/**
 * A module drawn on the HUD at a position that the layout screen can move.
 */
public abstract class ModDraggable extends Module implements IRenderer {

    protected ScreenPosition pos = new ScreenPosition(0, 0);

    @Override
    public ScreenPosition load() {
        return pos;
    }

    @Override
    public void save(ScreenPosition pos) {
        this.pos = pos;
    }

    /**
     * The class name without "Module", e.g. GammaModule gives "Gamma" and ModuleCPS gives "CPS".
     */
    @Override
    public String getModuleName() {
        return getClass().getSimpleName().replace("Module", "");
    }
}
