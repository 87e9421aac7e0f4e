// Stand-in for Minecraft 1.8.9's GuiPageButtonList (host, not rebuilt): paged toggles laid out two to a row.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Mouse;

public class GuiPageButtonList extends Gui {
    private final Minecraft mc;
    private final int width, top, bottom, slotHeight;
    private final GuiResponder responder;
    private final GuiListEntry[][] pages;
    private final Map<Integer, GuiButton> components = new HashMap<>();
    private int page, amountScrolled;

    public GuiPageButtonList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight, GuiResponder responder, GuiListEntry[]... pages) {
        this.mc = mc;
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.responder = responder;
        this.pages = pages;
        for (GuiListEntry[] p : pages) {
            for (GuiListEntry e : p) {
                if (e != null) {
                    components.put(e.id, new GuiButton(e.id, 0, 0, 150, 20, caption(e)));
                }
            }
        }
    }

    private static String caption(GuiListEntry e) {
        if (e instanceof GuiButtonEntry) {
            // Shows ON or OFF; the real toggle shows the translated caption with the game's yes
            // and no words.
            return e.caption + ": " + (((GuiButtonEntry) e).value ? "ON" : "OFF");
        }
        return e.caption;
    }

    private int cellX(int i) {
        return width / 2 - 155 + (i % 2) * 160;
    }

    private int cellY(int i) {
        return top + (i / 2) * slotHeight - amountScrolled;
    }

    /**
     * Only captions are drawn here, with none of the button, slider or field graphics the real
     * list draws.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GuiListEntry[] entries = pages[page];
        for (int i = 0; i < entries.length; i++) {
            GuiListEntry e = entries[i];
            if (e == null) {
                continue;
            }
            if (e instanceof GuiLabelEntry && !((GuiLabelEntry) e).centred) {
                mc.fontRendererObj.drawString(caption(e), cellX(i), cellY(i) + 6, 0xFFFFFF);
            } else {
                drawCenteredString(mc.fontRendererObj, caption(e), cellX(i) + 75, cellY(i) + 6, 0xFFFFFF);
            }
        }
    }

    public boolean mouseClicked(int x, int y, int button) {
        if (y < top || y >= bottom) {
            return false;
        }
        GuiListEntry[] entries = pages[page];
        for (int i = 0; i < entries.length; i++) {
            GuiListEntry e = entries[i];
            if (e instanceof GuiButtonEntry && e.enabled && x >= cellX(i) && x < cellX(i) + 150
                    && y >= cellY(i) && y < cellY(i) + 20) {
                GuiButtonEntry t = (GuiButtonEntry) e;
                t.value = !t.value;
                components.get(t.id).displayString = caption(t);
                responder.func_175321_a(t.id, t.value);
                return true;
            }
        }
        return false;
    }

    public void mouseReleased(int x, int y, int state) {
    }

    public void handleMouseInput() {
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // Each wheel notch moves a whole slotHeight here; the real list moves half a slot.
            scrollBy(wheel > 0 ? -slotHeight : slotHeight);
        }
    }

    public int func_178059_e() {
        return page;
    }

    public void func_181156_c(int page) {
        this.page = Math.max(0, Math.min(page, pages.length - 1));
    }

    public Gui func_178061_c(int id) {
        return components.get(id);
    }

    public int getAmountScrolled() {
        return amountScrolled;
    }

    public void scrollBy(int amount) {
        // Clamped only at 0; the real list also caps scrolling at the end of its content.
        amountScrolled = Math.max(0, amountScrolled + amount);
    }

    public interface GuiResponder {
        void func_175321_a(int id, boolean value);

        void onTick(int id, float value);

        void func_175319_a(int id, String text);
    }

    public static class GuiListEntry {
        final int id;
        final String caption;
        final boolean enabled;

        public GuiListEntry(int id, String caption, boolean enabled) {
            this.id = id;
            this.caption = caption;
            this.enabled = enabled;
        }
    }

    public static class GuiLabelEntry extends GuiListEntry {
        final boolean centred;

        public GuiLabelEntry(int id, String caption, boolean centred) {
            super(id, caption, true);
            this.centred = centred;
        }
    }

    public static class GuiButtonEntry extends GuiListEntry {
        boolean value;

        public GuiButtonEntry(int id, String caption, boolean enabled, boolean value) {
            super(id, caption, enabled);
            this.value = value;
        }
    }
}
