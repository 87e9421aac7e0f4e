// Stand-in for the Discord RPC library's DiscordEventHandlers (host, not rebuilt): the ready handler.
package net.arikia.dev.drpc;

public class DiscordEventHandlers {
    public ReadyCallback ready;

    public interface ReadyCallback {
        void apply(DiscordUser user);
    }

    public static class Builder {
        private final DiscordEventHandlers handlers = new DiscordEventHandlers();

        public Builder setReadyEventHandler(ReadyCallback ready) {
            handlers.ready = ready;
            return this;
        }

        public DiscordEventHandlers build() {
            return handlers;
        }
    }
}
