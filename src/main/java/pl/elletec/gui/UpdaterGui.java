/*
 * Draws a full-screen progress view of the update download by polling the static fields that the
 * download thread in UpdateHelper keeps writing. Each frame rebuilds the bar, percent, speed, ETA,
 * byte counts and any error from those fields, so nothing is cached here. The game keeps running
 * under the screen, and Escape is held back while a download runs.
 */
package pl.elletec.gui;

import java.io.IOException;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

import pl.elletec.helper.UpdateHelper;

public class UpdaterGui extends GuiScreen {
    private long lastRenderUpdate = 0L;

    @Override
    public void initGui() {
        // Repeat events are turned on here and off again in onGuiClosed, so the two calls must
        // stay paired.
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void handleInput() throws IOException {
        super.handleInput();
        if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) {
            return;
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Escape leaves the screen only when no download is running.
        if (keyCode != Keyboard.KEY_ESCAPE || !UpdateHelper.downloadInProgress) {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();

        int centerX = this.width / 2;
        int topY = this.height / 2 - 60;

        String title = "Aktualizacja ElleTec";
        this.drawCenteredString(this.fontRendererObj, title, centerX, topY, 0xFFFFFF);

        String notice1 = "Nie zamykaj gry podczas aktualizacji.";
        String notice2 = "Gra zamknie się automatycznie po zakończeniu aktualizacji.";
        this.drawCenteredString(this.fontRendererObj, notice1, centerX, topY + 14, 0xFFCC66);
        this.drawCenteredString(this.fontRendererObj, notice2, centerX, topY + 26, 0xFFCC66);

        // The bar is at most 340 wide and keeps 30 free on each side of narrow screens: width 854
        // gives 340, width 300 gives 240.
        int barWidth = Math.min(340, this.width - 60);
        int barX = centerX - barWidth/2;
        int barY = topY + 50;
        int barHeight = 16;
        // Tło progresu
        Gui.drawRect(barX, barY, barX + barWidth, barY + barHeight, 0x88000000);
        // Each static field is read separately while the other thread writes them, so one frame
        // may mix values from slightly different moments.
        int percent = UpdateHelper.percent;
        // A percent of -1 means the total size is unknown, so the bar stays empty; 45 on a 340 bar
        // fills round(153.0) = 153.
        double ratio = percent >= 0 ? (percent / 100.0) : 0.0;
        int fillWidth = (int)Math.round(barWidth * ratio);
        Gui.drawRect(barX, barY, barX + fillWidth, barY + barHeight, 0xFF3BA55D);

        // Teksty szczegółów
        String left = percent >= 0 ? (percent + "%") : "?";
        String speed = formatBytes(UpdateHelper.speedBytesPerSec) + "/s";
        String eta = UpdateHelper.etaSeconds >= 0 ? formatDuration(UpdateHelper.etaSeconds) : "?";
        String info = "Postęp: " + left + "  |  Prędkość: " + speed + "  |  ETA: " + eta;
        this.drawCenteredString(this.fontRendererObj, info, centerX, barY + barHeight + 6, 0xFFFFFFFF);

        // totalSizeBytes is -1 when the server sent no length, so the size line appears only once
        // a real total is known.
        if (UpdateHelper.totalSizeBytes > 0) {
            String sizesText = formatBytes(UpdateHelper.downloadedBytes) + " / " + formatBytes(UpdateHelper.totalSizeBytes);
            this.drawCenteredString(this.fontRendererObj, sizesText, centerX, barY + barHeight + 18, 0xFFDDDDDD);
        }

        if (UpdateHelper.lastError != null) {
            String errorLine = "Błąd: " + UpdateHelper.lastError;
            int errColor = 0xFFFF6666;
            this.drawCenteredString(this.fontRendererObj, errorLine, centerX, barY + barHeight + 34, errColor);
        }

        String footer = "ElleTec Updater";
        this.drawCenteredString(this.fontRendererObj, footer, centerX, this.height - 20, 0x888888);

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    /**
     * Divides by 1024 until the value is below it or the unit is GB: 1536 gives 1.50 KB, 3 TB
     * stays 3072.00 GB. The decimal mark follows the default locale.
     */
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

    /**
     * Minutes are not capped at 60: 125 gives 2:05 and 3725 gives 62:05.
     */
    private static String formatDuration(long seconds) {
        long m = seconds / 60;
        long s = seconds % 60;
        return String.format("%d:%02d", m, s);
    }
}
