// Example run playing the host's part: boots the stand-in client, feeds input, runs ticks and a frame, prints the result.
package example;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pack.example.AssetServer;
import pl.elletec.ElleTec;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.event.EventManager;
import pl.elletec.event.impl.ClientTickEvent;
import pl.elletec.event.impl.KeyEvent;
import pl.elletec.event.impl.RenderEvent;
import pl.elletec.event.impl.RenderGameOverlayEvent;

public class Example {

    public static Minecraft boot() {
        Minecraft mc = new Minecraft(854, 480);
        mc.thePlayer = new EntityPlayerSP();
        mc.theWorld = new WorldClient();
        mc.inGameHasFocus = true;
        ElleTec.getElleTec().startup();
        ElleTec.getElleTec().enableHUD();
        return mc;
    }

    public static void tick() {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.currentScreen != null) {
            try {
                mc.currentScreen.handleInput();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            while (Keyboard.next()) {
                press(Keyboard.getEventKey(), Keyboard.getEventKeyState());
                EventManager.call(new KeyEvent());
            }
            while (Mouse.next()) {
                if (Mouse.getEventButton() >= 0) {
                    press(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
                }
            }
        }
        EventManager.call(new ClientTickEvent());
    }

    private static void press(int key, boolean down) {
        KeyBinding.setKeyBindState(key, down);
        if (down) {
            KeyBinding.onTick(key);
        }
    }

    public static void frame() {
        Minecraft mc = Minecraft.getMinecraft();
        mc.countFrame();
        EventManager.call(new RenderEvent());
        EventManager.call(new RenderGameOverlayEvent());
        GuiScreen screen = mc.currentScreen;
        if (screen != null) {
            int x = Mouse.getX() * screen.width / mc.displayWidth;
            int y = screen.height - Mouse.getY() * screen.height / mc.displayHeight - 1;
            screen.drawScreen(x, y, 0);
        }
    }

    public static void main(String[] args) throws Exception {
        AssetServer.start(Paths.get("../pack/site"), Paths.get("../pack/pack.example.p12"));
        Minecraft mc = boot();
        Keyboard.addEvent(Keyboard.KEY_G, 'g', true);
        Keyboard.addEvent(Keyboard.KEY_G, 'g', false);
        Keyboard.addEvent(Keyboard.KEY_A, 'a', true);
        Mouse.addEvent(427, 240, 0, true, 0);
        for (int i = 0; i < 3; i++) {
            tick();
        }
        frame();
        for (FontRenderer.Text text : mc.fontRendererObj.drawn) {
            System.out.println(text);
        }
        for (String line : mc.thePlayer.chatLines) {
            System.out.println("chat: " + line);
        }
        for (String message : mc.thePlayer.sentMessages) {
            System.out.println("sent: " + message);
        }
        DiscordRPCModule.shutdown();
        System.exit(0);
    }
}
