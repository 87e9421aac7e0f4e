/*
 * Drives the booted client through the whole bind flow. It writes a binds file, boots, and holds
 * the bound key first under an open screen and then with no screen. It checks what is sent and
 * what chat shows. Then it rewrites the file, reloads with right shift, and presses the old and
 * new keys again.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import example.Example;
import net.minecraft.client.gui.GuiScreen;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** Chat binds from ElleTec/binds.txt: malformed lines skipped, screen guard, 5 s cooldown and reload on right shift. */
class ChatBindsTest {

    @Test
    void heldBindSendsOnceOutsideScreensWarnsOnCooldownAndRightShiftRereadsTheFileSkippingBadLines() throws Exception {
        TestClient.clean();
        Path binds = new File("ElleTec/binds.txt").toPath();
        // An empty line and a line without a semicolon surround the one well-formed bind, code 35
        // to "/spawn".
        Files.write(binds, Arrays.asList("", "spawn", "35;/spawn"));
        TestClient.mc = Example.boot();
        List<String> sent = TestClient.mc.thePlayer.sentMessages;
        List<String> chat = TestClient.mc.thePlayer.chatLines;

        TestClient.mc.displayGuiScreen(new GuiScreen());
        Keyboard.addEvent(35, (char) 0, true);
        Example.tick();
        assertTrue(sent.isEmpty());
        TestClient.mc.displayGuiScreen(null);
        Example.tick();
        // Two ticks with the key still held: one send goes out, and the other tick yields only the
        // cooldown warning in chat.
        Example.tick();
        assertEquals(Collections.singletonList("/spawn"), sent);
        assertEquals(Collections.singletonList("\u00a7c[ElleTec] Bindów możesz używać co 5 sekund"), chat);
        Keyboard.addEvent(35, (char) 0, false);
        Example.tick();

        // The new file drops code 35 and binds 36; the lone "37" line has no command.
        Files.write(binds, Arrays.asList("37", "36;/home"));
        TestClient.press(Keyboard.KEY_RSHIFT);
        assertTrue(chat.contains("[ElleTec] Przeładowano bindy"));
        TestClient.press(36);
        TestClient.press(35);
        // The press of 35 adds nothing, so the reload replaced the old binds rather than adding to
        // them.
        assertEquals(Arrays.asList("/spawn", "/home"), sent);
        // Two lines means the earlier warning plus the reload notice, with no new warning after
        // either press.
        assertEquals(2, chat.size());
    }
}
