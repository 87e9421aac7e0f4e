/*
 * Gives HUD modules a position that survives restarts. The position is read from Configuration
 * under class-name keys while the module is constructed. load() hands that position to the HUD,
 * and save() replaces it and writes both coordinates back.
 */
package pl.elletec.mods;

import pl.elletec.config.Configuration;
import pl.elletec.hud.IRenderer;
import pl.elletec.hud.ScreenPosition;

/**
 * A module drawn on the HUD at a position that the layout screen can move.
 */
public abstract class ModDraggable extends Module implements IRenderer {

    // Read back from the config, e.g. modulecps_x and modulecps_y; never saved means 0,0.
    protected ScreenPosition pos = new ScreenPosition(saved("_x"), saved("_y"));

    private int saved(String suffix) {
        String value = Configuration.getProperty(key(suffix));
        // Any stored text other than "null" must parse as an integer, or construction fails with
        // NumberFormatException.
        return "null".equals(value) ? 0 : Integer.parseInt(value);
    }

    // The module's config key, as Module uses it, with the suffix appended.
    private String key(String suffix) {
        // Two classes with the same simple name in different packages would share the same keys.
        return getClass().getSimpleName().toLowerCase() + suffix;
    }

    @Override
    public ScreenPosition load() {
        return pos;
    }

    @Override
    public void save(ScreenPosition pos) {
        this.pos = pos;
        // Every setProperty rewrites the whole config file, so one save writes the file twice.
        Configuration.setProperty(key("_x"), String.valueOf(pos.getAbsoluteX()));
        Configuration.setProperty(key("_y"), String.valueOf(pos.getAbsoluteY()));
    }

    /**
     * The class name without "Module", e.g. GammaModule gives "Gamma" and ModuleCPS gives "CPS".
     */
    @Override
    public String getModuleName() {
        return getClass().getSimpleName().replace("Module", "");
    }
}
