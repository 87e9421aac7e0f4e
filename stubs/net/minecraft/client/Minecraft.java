// Stand-in for Minecraft 1.8.9's Minecraft (host, not rebuilt): the client's parts, screens and frame count.
package net.minecraft.client;

import java.util.ArrayDeque;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Timer;

public class Minecraft {
    private static Minecraft instance;
    public GameSettings gameSettings;
    public FontRenderer fontRendererObj;
    public EntityPlayerSP thePlayer;
    public WorldClient theWorld;
    public GuiScreen currentScreen;
    public boolean inGameHasFocus;
    public Timer timer;
    public int displayWidth;
    public int displayHeight;
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();
    private final ArrayDeque<Long> frames = new ArrayDeque<>();

    public Minecraft(int displayWidth, int displayHeight) {
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        gameSettings = new GameSettings(this);
        fontRendererObj = new FontRenderer();
        timer = new Timer();
        instance = this;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    /**
     * A null screen stays null here even with no world loaded, where the real game opens the main
     * menu instead.
     */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.setWorldAndResolution(this, sr.getScaledWidth(), sr.getScaledHeight());
        }
        inGameHasFocus = screen == null;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public RenderItem getRenderItem() {
        return renderItem;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public synchronized void countFrame() {
        frames.add(System.currentTimeMillis());
    }

    /**
     * Counts the frames countFrame recorded in the last second, so it changes every frame; the
     * real game returns a count refreshed once a second.
     */
    public static int getDebugFPS() {
        Minecraft mc = instance;
        if (mc == null) {
            return 0;
        }
        synchronized (mc) {
            long since = System.currentTimeMillis() - 1000;
            while (!mc.frames.isEmpty() && mc.frames.peek() <= since) {
                mc.frames.poll();
            }
            return mc.frames.size();
        }
    }
}
