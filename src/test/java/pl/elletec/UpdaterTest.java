/*
 * Runs the update check against this class's own server, whose site offers a newer version and a
 * small jar. A security manager turns System.exit into a recorded status plus an exception, so the
 * updater exiting does not end the test JVM. Each test captures standard output to read the
 * printed messages, and restore resets the version, title and screen afterwards. Tests that stop
 * the server call start in a finally block so the others still have one.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pack.example.AssetServer;
import pl.elletec.gui.UpdaterGui;
import pl.elletec.helper.UpdateHelper;

/** The update check: up to date, DEV title, download with exit, a cut-off download, no connection. */
class UpdaterTest {
    /**
     * The served jar's bytes, compared against the installed file after a download.
     */
    static final byte[] JAR = "PK ElleTec b271".getBytes();
    static final PrintStream STDOUT = System.out;
    static Path site;
    static AssetServer server;
    /**
     * Set from the updater's thread and read by waitFor on the test thread, hence volatile.
     */
    static volatile Integer exit;
    static String title;
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void boot() throws Exception {
        TestClient.boot();
        // Stops the shared server so that update requests reach this class's site.
        TestClient.server.stop();
        title = ElleTec.getElleTec().gameTitle;
        site = Files.createTempDirectory("site");
        Files.createDirectories(site.resolve("elletec"));
        // The trailing blank line checks that only the version line counts.
        Files.write(site.resolve("elletec/update.txt"), Arrays.asList("b270", ""));
        Files.write(site.resolve("elletec/ElleTec.jar"), JAR);
        start();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit = status;
                // Throwing prevents the exit from happening once the status is recorded.
                throw new SecurityException("exit");
            }
        });
    }

    static void start() throws Exception {
        server = AssetServer.start(site, Paths.get(System.getProperty("asset.keystore")));
    }

    @AfterAll
    static void end() {
        System.setSecurityManager(null);
    }

    @BeforeEach
    void capture() {
        // Clears recorded requests so each test sees only its own.
        server.requests.clear();
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setOut(STDOUT);
        // Sets the local version back to the site's version, so the default check finds it up to
        // date.
        UpdateHelper.actualVersion = "b270";
        ElleTec.getElleTec().gameTitle = title;
        TestClient.mc.displayGuiScreen(null);
    }

    @Test
    void upToDateSaysSoAndIgnoresATrailingBlankLine() {
        UpdateHelper.check();
        assertTrue(out.toString().contains("Twoja wersja jest aktualna!"));
        assertNull(TestClient.mc.currentScreen);
    }

    @Test
    void outdatedDevBuildSkipsTheUpdate() throws Exception {
        UpdateHelper.actualVersion = "b269";
        // A title ending in DEV makes an outdated check skip the update; the jar is never
        // requested.
        ElleTec.getElleTec().gameTitle = title + " DEV";
        UpdateHelper.check();
        // Waits so a background download would have had time to appear in the requests.
        Thread.sleep(300);
        assertTrue(out.toString().contains("Wersja developerska, pomijam sprawdzanie aktualizacji"));
        assertNull(TestClient.mc.currentScreen);
        assertFalse(server.requests.contains("/elletec/ElleTec.jar"));
    }

    @Test
    void outdatedShowsUpdaterDownloadsTheJarAndExits() throws Exception {
        Path jar = Paths.get(System.getenv("APPDATA"), ".minecraft", "versions", "ElleTec", "ElleTec.jar");
        Files.createDirectories(jar.getParent());
        // Deleting the target first means its content afterwards can only come from the download.
        Files.deleteIfExists(jar);
        UpdateHelper.actualVersion = "b269";
        UpdateHelper.check();
        assertTrue(out.toString().contains("Twoja wersja jest nie aktualna, pobieram najnowsza wersje!"));
        assertTrue(TestClient.mc.currentScreen instanceof UpdaterGui);
        // The updater exits with status 0 after writing the jar.
        TestClient.waitFor(() -> exit != null);
        assertEquals(0, exit);
        assertArrayEquals(JAR, Files.readAllBytes(jar));
    }

    @Test
    void aDownloadCutOffPartwayLeavesTheInstalledJarWhole() throws Exception {
        Path jar = Paths.get(System.getenv("APPDATA"), ".minecraft", "versions", "ElleTec", "ElleTec.jar");
        Files.createDirectories(jar.getParent());
        // Pre-installs the jar so the check below can show a failed download leaves it untouched.
        Files.write(jar, JAR);
        server.stop();
        // A raw TLS socket on loopback port 443 using the asset keystore's context takes over once
        // the server has stopped.
        try (ServerSocket cut = AssetServer.context(Paths.get(System.getProperty("asset.keystore"))).getServerSocketFactory()
                .createServerSocket(443, 0, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                // update.txt whole, then the jar closed after 2 of its 100000 bytes.
                for (String reply : new String[]{"4\r\n\r\nb270", "100000\r\n\r\nPK"}) {
                    try (Socket socket = cut.accept()) {
                        // Reads and discards one chunk of the request before sending the canned
                        // reply.
                        socket.getInputStream().read(new byte[4096]);
                        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: " + reply).getBytes());
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            // Clears the last error so the wait below only sees an error from this check.
            UpdateHelper.lastError = null;
            UpdateHelper.actualVersion = "b269";
            UpdateHelper.check();
            TestClient.waitFor(() -> UpdateHelper.lastError != null);
        } finally {
            start();
        }
        assertTrue(out.toString().contains("Blad aktualizacji #01"));
        // The installed jar still matches the original bytes after the cut-off download.
        assertArrayEquals(JAR, Files.readAllBytes(jar));
    }

    @Test
    void unreachableServerSaysNoInternet() throws Exception {
        // With nothing listening, the check reports no connection instead of throwing.
        server.stop();
        try {
            UpdateHelper.check();
        } finally {
            start();
        }
        assertTrue(out.toString().contains("Brak internetu!"));
    }
}
