/*
 * Event carrying the client player given at construction, held in a final field.
 */
package pl.elletec.event.impl;

import net.minecraft.client.entity.AbstractClientPlayer;

import pl.elletec.event.Event;

public class EventNametagRender extends Event {
    public final AbstractClientPlayer p;

    public EventNametagRender(AbstractClientPlayer p) {
        this.p = p;
    }
}
