/*
 * A lazily created single instance owns the HUD renderer list. The first getInstance() builds it
 * and subscribes it to EventManager. From then on, each RenderGameOverlayEvent reaches onRender.
 * The same list is handed to HUDConfigScreen when the layout screen opens.
 */
package pl.elletec.hud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

import pl.elletec.event.EventManager;
import pl.elletec.event.EventTarget;
import pl.elletec.event.impl.RenderGameOverlayEvent;

/**
 * Keeps the HUD renderers in registration order and draws the enabled ones on every overlay frame.
 */
public class HUDManager {

    private static HUDManager instance;
    /**
     * Copy-on-write so drawing can iterate while renderers are added; duplicates are not filtered,
     * so a renderer added twice is drawn twice.
     */
    private final List<IRenderer> renderers = new CopyOnWriteArrayList<>();

    private HUDManager() {
    }

    public static synchronized HUDManager getInstance() {
        if (instance == null) {
            instance = new HUDManager();
            // Subscribing inside the synchronized creation attaches the overlay hook exactly once.
            EventManager.register(instance);
        }
        return instance;
    }

    public void register(IRenderer... renderers) {
        for (IRenderer renderer : renderers) {
            this.renderers.add(renderer);
        }
    }

    public List<IRenderer> getRenderers() {
        // The live list, not a copy.
        return renderers;
    }

    public void openConfigScreen() {
        Minecraft.getMinecraft().displayGuiScreen(new HUDConfigScreen(this));
    }

    @EventTarget
    public void onRender(RenderGameOverlayEvent event) {
        // The layout screen draws its own dummies, so the overlay stays off while it is open.
        if (Minecraft.getMinecraft().currentScreen instanceof HUDConfigScreen) {
            return;
        }
        for (IRenderer renderer : renderers) {
            if (renderer.isEnabled()) {
                // Each renderer supplies its own position; for ModDraggable that is the pos field
                // last set by save().
                renderer.render(renderer.load());
            }
        }
    }
}
