/*
 * Helpers that every test class shares. server and mc are static and outlive each class, so a
 * class that stops or replaces the server has to put a started one back. Input is queued on the
 * LWJGL keyboard and mouse queues and only takes effect when Example.tick runs. click reads
 * mc.displayHeight, so boot must run before any click.
 */
package pl.elletec;

import java.io.File;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import example.Example;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pack.example.AssetServer;

/**
 * Starts the asset stand-in and the client from a clean working directory, as the example does,
 * and drives it through the example's host loop.
 */
public final class TestClient {
    public static AssetServer server;
    public static Minecraft mc;

    public static void clean() throws Exception {
        delete(new File("ElleTec"));
        new File("ElleTec").mkdirs();
        // The server is started only once per JVM and reused by every later boot.
        if (server == null) {
            server = AssetServer.start(Paths.get(System.getProperty("site.dir")), Paths.get(System.getProperty("asset.keystore")));
        }
    }

    public static Minecraft boot() throws Exception {
        clean();
        return mc = Example.boot();
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. listFiles
     * returns null for a plain file or a missing path, which ends the recursion, and failed
     * deletes are ignored.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Presses and releases a key, a tick each, as the host delivers keyboard input. */
    public static void press(int key) {
        Keyboard.addEvent(key, (char) 0, true);
        Example.tick();
        Keyboard.addEvent(key, (char) 0, false);
        Example.tick();
    }

    public static void type(char c, int key) {
        // Press and release are both queued before a single tick, so a screen receives a typed
        // character; press instead ticks between the two.
        Keyboard.addEvent(key, c, true);
        Keyboard.addEvent(key, c, false);
        Example.tick();
    }

    /** Queues a left press (and release) at GUI x, y; the stand-in counts y from the bottom as LWJGL does. */
    public static void click(int x, int y, boolean release) {
        // Flips y: on a 480-high display GUI y 82 becomes 397, the same 479 - 82 the tests pass to
        // Mouse.addEvent directly.
        Mouse.addEvent(x, mc.displayHeight - 1 - y, 0, true, 0);
        // Without the release the button stays down, so a later move and release complete a drag.
        if (release) {
            Mouse.addEvent(x, mc.displayHeight - 1 - y, 0, false, 0);
        }
    }

    /** Renders one frame and returns the texts drawn in it. */
    public static List<FontRenderer.Text> frame() {
        // The shared list is cleared and the same object is returned, so the next frame call
        // empties a list a caller still holds.
        mc.fontRendererObj.drawn.clear();
        Example.frame();
        return mc.fontRendererObj.drawn;
    }

    public static List<String> texts() {
        return frame().stream().map(t -> t.text).collect(Collectors.toList());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, for about five seconds, and returns silently on
        // timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }
}
