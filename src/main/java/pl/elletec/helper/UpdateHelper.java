/*
 * Compares the first line of a remote text file with the built-in version tag and, when they
 * differ, replaces the client jar with a fresh download and exits the game. check runs on the
 * caller's thread, opens UpdaterGui and starts download, which streams on its own thread. Progress
 * reaches the screen only through the volatile static fields. apiCheck repeats the comparison
 * alone and returns the answer.
 */
package pl.elletec.helper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

import pl.elletec.ElleTec;
import pl.elletec.gui.UpdaterGui;

public class UpdateHelper {
    /**
     * Compared by String.equals against the first response line, so any extra whitespace in that
     * line counts as a different version.
     */
    public static String actualVersion = "b270";
    /**
     * Holds & colour codes; every console print passes it through stripColorCodes first.
     */
    private static String statusText = "&fSprawdzanie aktualizacji...";

    // Stan aktualizacji i metryki pobierania
    public static volatile long totalSizeBytes = -1L;
    /**
     * Written only by the download thread and read by the render thread; volatile makes each
     * single write visible, but not a group of writes at once.
     */
    public static volatile long downloadedBytes = 0L;
    public static volatile double speedBytesPerSec = 0.0;
    public static volatile long etaSeconds = -1L;
    public static volatile int percent = -1;
    /**
     * True from the reset in download until success or failure; UpdaterGui uses it to hold back
     * Escape.
     */
    public static volatile boolean downloadInProgress = false;
    public static volatile boolean downloadCompleted = false;
    public static volatile String lastError = null;

    /**
     * Returns true when an update is needed or the answer is unknown: a different first line, an
     * empty response or any exception all give true, and only an exact match gives false.
     */
    public static boolean apiCheck() {
        try {
            URL url = new URL("https://pack.example/elletec/update.txt");

            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0");

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String inputLine = in.readLine();
            in.close();

            if (inputLine == null) {
                return true;
            }
            return !inputLine.equals(actualVersion);
        } catch (Exception e) {
            return true;
        }
    }

    private static void download() {
        // The transfer runs on a new thread, so check returns at once and the screen keeps
        // drawing.
        new Thread(() -> {
            try {
                URL url = new URL("https://pack.example/elletec/ElleTec.jar");
                HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0");

                // getContentLength returns an int, -1 when the length is unknown; percent and ETA
                // then stay -1 for the whole transfer.
                long totalSize = con.getContentLength();
                long startTime = System.currentTimeMillis();
                long lastUpdate = 0L;
                long downloaded = 0L;

                // Every progress field is reset before streaming starts, so a second call shows no
                // figures left over from a failed first one.
                downloadInProgress = true;
                downloadCompleted = false;
                lastError = null;
                totalSizeBytes = totalSize;
                downloadedBytes = 0L;
                speedBytesPerSec = 0.0;
                etaSeconds = -1L;
                percent = -1;

                BufferedInputStream in = new BufferedInputStream(con.getInputStream());
                File file = new File(System.getenv("APPDATA") + File.separator + ".minecraft" + File.separator + "versions" + File.separator + "ElleTec" + File.separator + "ElleTec.jar");
                // The download goes to a side file, so one cut off partway leaves the installed jar whole.
                File part = new File(file.getPath() + ".part");
                FileOutputStream fileOutputStream = new FileOutputStream(part);
                byte dataBuffer[] = new byte[8192];
                int bytesRead;

                while ((bytesRead = in.read(dataBuffer)) != -1) {
                    fileOutputStream.write(dataBuffer, 0, bytesRead);
                    downloaded += bytesRead;
                    downloadedBytes = downloaded;
                    long now = System.currentTimeMillis();
                    // lastUpdate starts at 0, so the first chunk always updates the title; later
                    // updates come at most every 200 ms, which keeps title changes and console
                    // prints rare.
                    if (now - lastUpdate >= 200L) {
                        lastUpdate = now;
                        long elapsedMs = now - startTime;
                        double seconds = elapsedMs / 1000.0;
                        // Speed is the average since start, not a recent rate: 6 MB after 3 s
                        // gives 2 MB/s.
                        double speed = seconds > 0 ? (downloaded / seconds) : 0.0;
                        String speedPretty = formatBytes(speed) + "/s";
                        speedBytesPerSec = speed;

                        String progressText = "?";
                        String etaText = "?";
                        int percentInt = -1;
                        long etaSec = -1;
                        if (totalSize > 0) {
                            // Rounded and clamped to 0..100: 3 of 7 bytes gives round(42.857) =
                            // 43, and more bytes than announced stays at 100.
                            percentInt = (int) Math.max(0, Math.min(100, Math.round((downloaded * 100.0) / totalSize)));
                            progressText = percentInt + "%";
                            long remaining = totalSize - downloaded;
                            // ETA rounds up: 10 MB left at 4 MB/s gives ceil(2.5) = 3 s, shown as
                            // 0:03.
                            etaSec = speed > 0 ? (long) Math.ceil(remaining / speed) : -1;
                            if (etaSec >= 0) {
                                etaText = formatDuration(etaSec);
                            }
                            percent = percentInt;
                            etaSeconds = etaSec;
                        }

                        String title = "Minecraft 1.8.9 (client.example) - Pobieranie aktualizacji... " + progressText + " | " + speedPretty + " | ETA " + etaText;
                        Display.setTitle(title);
                        statusText = "&2Pobieranie aktualizacji (" + progressText + ") &7| " + "&aPredkosc: &f" + speedPretty + " &7| &aETA: &f" + etaText;
                        System.out.println(stripColorCodes(statusText));
                    }
                }

                fileOutputStream.flush();
                fileOutputStream.close();
                in.close();
                // A connection closed early reads as the end of the file, so the size tells a cut-off download.
                if (totalSize > 0 && downloaded < totalSize) {
                    throw new IOException("Pobieranie przerwane: " + downloaded + " / " + totalSize + " B");
                }
                // Only a finished download is written over the jar, in place as before.
                try (FileOutputStream jar = new FileOutputStream(file)) {
                    Files.copy(part.toPath(), jar);
                }
                // The side file is removed only after a full copy; after a failure it stays, and
                // the next run's FileOutputStream overwrites it.
                part.delete();
                statusText = "&2Pobrano!";
                downloadInProgress = false;
                downloadCompleted = true;
                Display.setTitle("Minecraft 1.8.9 (client.example) - Pobrano aktualizacje");
                System.out.println(stripColorCodes(statusText));
                // Ending the JVM here is what closes the game after an update; nothing after this
                // line runs.
                System.exit(0);
            } catch (Exception e) {
                // Any failure lands here, a cut-off download included: downloadInProgress goes
                // false so Escape works again, and lastError shows e.toString() on the screen.
                statusText = "&4Blad aktualizacji #01";
                lastError = e.toString();
                downloadInProgress = false;
                System.out.println(stripColorCodes(statusText));
            }
        }).start();
    }

    public static void check() {
        // After this reset the title equals gameTitle, so the DEV test below is in effect a test
        // of gameTitle.
        if (!(Display.getTitle().equals(ElleTec.getElleTec().gameTitle))) {
            Display.setTitle(ElleTec.getElleTec().gameTitle);
        }

        try {
            URL url = new URL("https://pack.example/elletec/update.txt");
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0");

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String inputLine;

            // The first line holds the version, as in apiCheck.
            if ((inputLine = in.readLine()) != null) {
                if (actualVersion.equals(inputLine)) {
                    statusText = "&2Twoja wersja jest aktualna!";
                    System.out.println(stripColorCodes(statusText));
                } else {
                    // A title containing DEV skips the download and only reports it.
                    if (!(Display.getTitle().contains("DEV"))) {
                        statusText = "&4Twoja wersja jest nie aktualna, pobieram najnowsza wersje!";
                        System.out.println(stripColorCodes(statusText));
                        Display.setTitle("Minecraft 1.8.9 (client.example) - Pobieranie aktualizacji...");
                        // A failure to open the screen is ignored, so the download still starts.
                        try {
                            Minecraft.getMinecraft().displayGuiScreen(new UpdaterGui());
                        } catch (Throwable ignore) {}
                        download();
                    } else {
                        statusText = "&2Wersja developerska, pomijam sprawdzanie aktualizacji";
                        System.out.println(stripColorCodes(statusText));
                    }
                }
            }
            // Also reached when the response is empty; then statusText stays as it was and nothing
            // starts, whereas apiCheck returns true for the same response.
            in.close();
        } catch (MalformedURLException malformedURLException) {
            statusText = "&4API nie dziala";
            System.out.println(stripColorCodes(statusText));
        } catch (IOException exception) {
            statusText = "&4Brak internetu!";
            System.out.println(stripColorCodes(statusText));
        }
    }

    private static String formatBytes(double bytes) {
        final String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unitIndex = 0;
        while (value >= 1024.0 && unitIndex < units.length - 1) {
            value /= 1024.0;
            unitIndex++;
        }
        return String.format("%.2f %s", value, units[unitIndex]);
    }

    private static String formatDuration(long seconds) {
        long m = seconds / 60;
        long s = seconds % 60;
        return String.format("%d:%02d", m, s);
    }

    /**
     * Removes & followed by one code character from 0-9, a-f, k-o or r: &2Pobrano! prints as
     * Pobrano!, and null gives an empty string.
     */
    private static String stripColorCodes(String text) {
        if (text == null) return "";
        return text.replaceAll("&[0-9a-fklmnor]", "");
    }
}
