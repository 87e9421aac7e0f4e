/*
 * Lets the player rearrange HUD elements on a working copy. The constructor takes each renderer's
 * current position into a map. Drawing, hit testing and dragging all read and replace map entries
 * only. Renderers keep their old positions until onGuiClosed hands each its final one through
 * save(). The screen never touches HUDManager's list after construction.
 */
package pl.elletec.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;

/**
 * The layout screen: every renderer's dummy at its position; one pressed on is dragged, and the
 * positions are saved when the screen closes.
 */
public class HUDConfigScreen extends GuiScreen {

    /**
     * Insertion-ordered, so drawing and hit testing follow registration order. Where elements
     * overlap, the earliest registered wins the press but is drawn underneath the later ones.
     */
    private final Map<IRenderer, ScreenPosition> positions = new LinkedHashMap<>();
    private IRenderer selected;
    /**
     * Mouse position at the last press or drag event; each drag moves the selection by the
     * difference from it.
     */
    private int prevX;
    private int prevY;

    public HUDConfigScreen(HUDManager hudManager) {
        for (IRenderer renderer : hudManager.getRenderers()) {
            positions.put(renderer, renderer.load());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        for (Map.Entry<IRenderer, ScreenPosition> entry : positions.entrySet()) {
            IRenderer renderer = entry.getKey();
            ScreenPosition pos = entry.getValue();
            if (renderer.drawOutputBox()) {
                int x = pos.getAbsoluteX();
                int y = pos.getAbsoluteY();
                int x2 = x + renderer.getWidth();
                int y2 = y + renderer.getHeight();
                // Four one-pixel strips frame the element just outside its box; for example, a
                // 30x9 element at 10,20 is framed over x 9..41 and y 19..30.
                drawRect(x - 1, y - 1, x2 + 1, y, 0x88FFFFFF);
                drawRect(x - 1, y2, x2 + 1, y2 + 1, 0x88FFFFFF);
                drawRect(x - 1, y, x, y2, 0x88FFFFFF);
                drawRect(x2, y, x2 + 1, y2, 0x88FFFFFF);
            }
            renderer.renderDummy(pos);
        }
        // Called last so the base screen's buttons and labels are drawn over the dummies.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Recorded before the hit test so the first drag delta counts from the press point.
        prevX = mouseX;
        prevY = mouseY;
        selected = null;
        for (Map.Entry<IRenderer, ScreenPosition> entry : positions.entrySet()) {
            ScreenPosition pos = entry.getValue();
            // Both edges are inclusive; for example, an element 30 wide at x 10 accepts presses
            // from 10 through 40.
            if (mouseX >= pos.getAbsoluteX() && mouseX <= pos.getAbsoluteX() + entry.getKey().getWidth()
                    && mouseY >= pos.getAbsoluteY() && mouseY <= pos.getAbsoluteY() + entry.getKey().getHeight()) {
                selected = entry.getKey();
                // The first hit wins, and any mouse button selects.
                return;
            }
        }
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (selected != null) {
            ScreenPosition pos = positions.get(selected);
            // ScreenPosition is immutable, so each move stores a new one; for example, an element
            // at 10,20 dragged from 50,50 to 53,48 ends up at 13,18.
            positions.put(selected, new ScreenPosition(pos.getAbsoluteX() + mouseX - prevX, pos.getAbsoluteY() + mouseY - prevY));
        }
        prevX = mouseX;
        prevY = mouseY;
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        // Ending the drag keeps the moved position in the map until the screen closes.
        selected = null;
    }

    @Override
    public void onGuiClosed() {
        for (Map.Entry<IRenderer, ScreenPosition> entry : positions.entrySet()) {
            // For ModDraggable, save() replaces its pos and writes both coordinates to the config
            // file.
            entry.getKey().save(entry.getValue());
        }
    }

    @Override
    public boolean doesGuiPauseGame() {
        // The world keeps running behind the layout screen.
        return false;
    }
}
