/*
 * Carries no data; its type alone identifies this event.
 */
package pl.elletec.event.impl;

import pl.elletec.event.Event;

public class RenderEvent
        extends Event {
}
