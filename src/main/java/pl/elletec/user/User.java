/*
 * Holds one user record: a UUID, a nick, and fields named for wings, item, tail, hat and particle,
 * all set once in the constructor and then only read through getters.
 */
package pl.elletec.user;

import java.util.UUID;

public class User {
    private final UUID uuid;
    private final String nick;

    private final String leftWings;
    private final String rightWings;
    private final String itemId;
    /**
     * This is the only numeric field; UserRepository fills it with Integer.parseInt from the sixth
     * field of an entry.
     */
    private final int tailId;
    private final String hat;
    private final String particle;

    /**
     * Arguments follow the field order of a downloaded entry, and none are checked for null.
     */
    public User(UUID uuid, String nick, String leftWings, String rightWings, String itemId, int tailId, String hat, String particle) {
        this.uuid = uuid;
        this.nick = nick;
        this.leftWings = leftWings;
        this.rightWings = rightWings;
        this.itemId = itemId;
        this.tailId = tailId;
        this.hat = hat;
        this.particle = particle;
    }

    public String getParticle() {
        return particle;
    }

    public String getHat() {
        return hat;
    }

    public int getTailId() {
        return tailId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNick() {
        return nick;
    }

    public String getLeftWings() {
        return leftWings;
    }

    public String getRightWings() {
        return rightWings;
    }

    /**
     * UserRepository.getUser compares this with equals as its lookup key.
     */
    public UUID getUuid() {
        return uuid;
    }
}
