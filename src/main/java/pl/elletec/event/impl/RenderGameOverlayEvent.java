/*
 * Carries no data; only its type distinguishes this event.
 */
package pl.elletec.event.impl;

import pl.elletec.event.Event;

public class RenderGameOverlayEvent
        extends Event {
}
