package pl.elletec.mods;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import pl.elletec.ElleTec;
import pl.elletec.config.Configuration;
import pl.elletec.event.EventManager;

/**
 * Base for client features. Enabled state drives event registration and a config entry.
 */
public class Module {

    private boolean isEnabled = true;
    protected final Minecraft mc = Minecraft.getMinecraft();
    protected final FontRenderer font = mc.fontRendererObj;
    protected final ElleTec client = ElleTec.getElleTec();

    public Module() {
        // Runs before subclass field initializers, so the module is registered while those fields
        // are still defaults. The saved flag is read back; one never saved means enabled.
        setEnabled(!"false".equals(Configuration.getProperty(getClass().getSimpleName().toLowerCase())));
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        if (isEnabled) {
            EventManager.register(this);
            // The key is the lowercased simple class name, e.g. ModuleCPS → "modulecps".
            Configuration.setProperty(getClass().getSimpleName().toLowerCase(), "true");
        } else {
            EventManager.unregister(this);
            Configuration.setProperty(getClass().getSimpleName().toLowerCase(), "false");
        }
    }

    public boolean isEnabled() {
        return isEnabled;
    }

}
