/*
 * Downloads a user list over HTTPS when constructed, parses each whitespace-separated entry into a
 * User, and appends it to a static list shared by every instance. restart adds to that list rather
 * than replacing it. getUser scans the list and returns the first User whose UUID equals the given
 * one, or null if none match.
 */
package pl.elletec.user;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class UserRepository {
    /**
     * Because this is static, every UserRepository instance fills and reads this same list.
     */
    public static List<User> userList = new ArrayList<>();

    public UserRepository() {
        restart();
    }

    public void restart() {
        try {
            final URL url = new URL("https://pack.example/elletec/users.txt");
            final HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // The header has to be set before getInputStream opens the connection.
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0");
            final Scanner scanner = new Scanner(connection.getInputStream());
            while (scanner.hasNext()) {
                // Each whitespace-separated token is one user with eight semicolon-separated
                // fields.
                final String[] split = scanner.next().split(";");

                try {
                    final String uuid = split[0];
                    final String nickname = split[1];
                    final String leftWings = split[2];
                    final String rightWings = split[3];

                    final String itemId = split[4];
                    // A non-numeric tail throws NumberFormatException, which is an
                    // IllegalArgumentException, so the catch below skips the entry.
                    final int tailId = Integer.parseInt(split[5]);
                    final String hatId = split[6];
                    final String particle = split[7];

                    // UUID.fromString also throws IllegalArgumentException on a malformed id;
                    // fields past the eighth are ignored.
                    userList.add(new User(UUID.fromString(uuid), nickname, leftWings, rightWings, itemId, tailId, hatId, particle));
                } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                    // A malformed entry is left out; the users after it still load.
                }
            }
            scanner.close();
        } catch (IOException e) {
            // A failure opening the connection or stream is only printed, and the list keeps
            // whatever it already held.
            e.printStackTrace();
        }
    }

    public List<User> getUserList() {
        return userList;
    }

    public User getUser(UUID uuid){
        return userList.stream().filter(it -> it.getUuid().equals(uuid)).findFirst().orElse(null);
    }
}
