/*
 * Empty event type; its class is all it carries.
 */
package pl.elletec.event.impl;

import pl.elletec.event.Event;

public class KeyEvent
        extends Event {
}
