// Stand-in for the Discord RPC library's DiscordRichPresence (host, not rebuilt): the presence fields.
package net.arikia.dev.drpc;

/**
 * Holds fewer fields than the Discord RPC library's class, which also has an end timestamp and
 * party and secret fields.
 */
public class DiscordRichPresence {
    public String state, details, largeImageKey, largeImageText, smallImageKey, smallImageText;
    public long startTimestamp;

    public static class Builder {
        private final DiscordRichPresence p = new DiscordRichPresence();

        public Builder(String state) {
            p.state = state;
        }

        public Builder setDetails(String details) {
            p.details = details;
            return this;
        }

        public Builder setBigImage(String key, String text) {
            p.largeImageKey = key;
            p.largeImageText = text;
            return this;
        }

        public Builder setSmallImage(String key, String text) {
            p.smallImageKey = key;
            p.smallImageText = text;
            return this;
        }

        public Builder setStartTimestamps(long start) {
            p.startTimestamp = start;
            return this;
        }

        public DiscordRichPresence build() {
            return p;
        }
    }
}
