/*
 * Event carrying a player's network info and three ints, all fixed at construction.
 */
package pl.elletec.event.impl;

import net.minecraft.client.network.NetworkPlayerInfo;

import pl.elletec.event.Event;

public class EventTabRenderPlayer extends Event {
    public final NetworkPlayerInfo p;
    public final int p_175245_1_;
    public final int p_175245_2_;
    public final int p_175245_3_;

    /**
     * The second argument fills p_175245_2_ and the third fills p_175245_1_, so callers must pass
     * them in that order.
     */
    public EventTabRenderPlayer(NetworkPlayerInfo networkPlayerInfoIn, int p_175245_2_, int p_175245_1_, int p_175245_3_) {
        this.p = networkPlayerInfoIn;
        this.p_175245_1_ = p_175245_1_;
        this.p_175245_2_ = p_175245_2_;
        this.p_175245_3_ = p_175245_3_;

    }

}
