/*
 * Exercises the event bus, the property store and the colour-code parser through their static
 * entry points. The test instance is itself the listener, and each handler records its name in
 * calls, so delivery and order can be compared as one list. The configuration test deletes the
 * working ElleTec folder first, so the first load starts with no file on disk.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import pl.elletec.config.Configuration;
import pl.elletec.event.EventManager;
import pl.elletec.event.EventTarget;
import pl.elletec.event.impl.ClientTickEvent;
import pl.elletec.event.impl.RenderEvent;
import pl.elletec.helper.ChatHelper;

/** The event bus, the configuration file and the chat helper that the client rests on. */
class CoreTest {
    /**
     * JUnit 5 makes a new instance for each test method by default, so this list starts empty in
     * every test.
     */
    private final List<String> calls = new ArrayList<>();

    @EventTarget(4)
    public void late(ClientTickEvent event) {
        calls.add("late");
    }

    @EventTarget(0)
    public void early(ClientTickEvent event) {
        calls.add("early");
    }

    @EventTarget
    public void render(RenderEvent event) {
        calls.add("render");
    }

    @Test
    void eventsReachRegisteredMethodsInPriorityOrderUntilUnregistered() {
        EventManager.register(this);
        // Registering the same object twice still gives one call per handler: the tick yields
        // exactly two entries, not four.
        EventManager.register(this);
        EventManager.call(new ClientTickEvent());
        assertEquals(Arrays.asList("early", "late"), calls);

        // After unregister, neither event type reaches the object, so the size stays 2; the render
        // event shows that every handler of the object is dropped, including one that was never
        // called.
        EventManager.unregister(this);
        EventManager.call(new ClientTickEvent());
        EventManager.call(new RenderEvent());
        assertEquals(2, calls.size());
    }

    @Test
    void aSetValueIsReadBackAfterAFreshLoadAndAnUnsetKeyReadsNull() throws Exception {
        TestClient.delete(new java.io.File("ElleTec"));
        Configuration.load();
        // An unset key reads back as the four-letter string "null", not as a Java null.
        assertEquals("null", Configuration.getProperty("never_set"));
        Configuration.setProperty("chunkanimation_mode", "Up from ground");
        // The second load reads the file again, so a match here proves setProperty wrote the value
        // to disk.
        Configuration.load();
        assertEquals("Up from ground", Configuration.getProperty("chunkanimation_mode"));
    }

    @Test
    void parseTurnsAmpersandCodesIntoSectionCodesOnly() {
        assertEquals("\u00a7fAnimacja chunk\u00f3w: \u00a7eFrom sides", ChatHelper.parse("&fAnimacja chunk\u00f3w: &eFrom sides"));
        // An ampersand followed by a space is left as it is; only an ampersand followed by a code
        // character becomes a section sign.
        assertEquals("Q&A \u00a7lbold", ChatHelper.parse("Q&A &lbold"));
    }
}
