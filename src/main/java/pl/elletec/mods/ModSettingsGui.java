/*
 * Shows a settings screen made of a scrolling GuiPageButtonList of toggles plus one bottom button
 * that cycles the chunk animation mode. List toggles report through func_175321_a, while the
 * bottom button goes through actionPerformed. Each change is written to the chunk animation module
 * or DiscordRPCModule and saved with Configuration.setProperty. initGui rebuilds the list on every
 * call and carries the old page and scroll over. The mouse and draw overrides pass events to the
 * list alongside the screen's own buttons.
 */
package pl.elletec.mods;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlider;

import pl.elletec.config.Configuration;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.helper.ChatHelper;

public class ModSettingsGui extends GuiScreen implements GuiPageButtonList.GuiResponder, GuiSlider.FormatHelper {

    private GuiPageButtonList guiPageButtonList;
    private final int slot = 0;

    @Override
    public void handleMouseInput() throws IOException {
        // The list must exist by now, which initGui guarantees; it gets the input before the
        // screen does.
        guiPageButtonList.handleMouseInput();
        super.handleMouseInput();
    }

    private void options() {

        // Entries fill two per row: the first label and toggle share a row, the null pads the
        // Discord label's row, and the last toggle sits alone. Labels use negative ids so they
        // never match toggle ids 1 and 2.
        GuiPageButtonList.GuiListEntry[] options = new GuiPageButtonList.GuiListEntry[]{
                new GuiPageButtonList.GuiLabelEntry(-1, "Animacje chunków", true),
                new GuiPageButtonList.GuiButtonEntry(1, "Wyłącz ładowanie wokół gracza", true, ModuleManager.getChunkAnimationModule().disableAroundPlayer),
                new GuiPageButtonList.GuiLabelEntry(-2, "Discord RPC", true),
                null,
                new GuiPageButtonList.GuiButtonEntry(2, "Ukrywaj serwer na Discord RPC", true, DiscordRPCModule.isHideServer())
        };


        // The list spans from 32 pixels below the top to 32 above the bottom, with rows 25 pixels
        // high, and reports to this screen as its responder.
        guiPageButtonList = new GuiPageButtonList(mc, width, height, 32, height - 32, 25, this,
                new GuiPageButtonList.GuiListEntry[][]{options});
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        if (button.id == 1) {
            // The label must start with the exact prefix initGui writes; the remainder names the
            // current mode.
            switch (button.displayString.replace("§fAnimacja chunków: §e", "")) {
                // Modes cycle From sides, Up from ground, Down from sky 1, Down from sky 2, From
                // direction you're facing, then back; a label matching none leaves the mode and
                // config unchanged.
                case "From sides":
                    button.displayString = ChatHelper.parse("&fAnimacja chunków: &eUp from ground");
                    ModuleManager.getChunkAnimationModule().mode = "Up from ground";
                    Configuration.setProperty("chunkanimation_mode", "Up from ground");
                    break;
                case "Up from ground":
                    button.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 1");
                    ModuleManager.getChunkAnimationModule().mode = "Down from sky 1";
                    Configuration.setProperty("chunkanimation_mode", "Down from sky 1");
                    break;
                case "Down from sky 1":
                    button.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 2");
                    ModuleManager.getChunkAnimationModule().mode = "Down from sky 2";
                    Configuration.setProperty("chunkanimation_mode", "Down from sky 2");
                    break;
                case "Down from sky 2":
                    button.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom direction you're facing");
                    ModuleManager.getChunkAnimationModule().mode = "From direction you're facing";
                    Configuration.setProperty("chunkanimation_mode", "From direction you're facing");
                    break;
                case "From direction you're facing":
                    button.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom sides");
                    ModuleManager.getChunkAnimationModule().mode = "From sides";
                    Configuration.setProperty("chunkanimation_mode", "From sides");
                    break;
            }
        }
        super.actionPerformed(button);
    }

    @Override
    public void initGui() {
        // Page and scroll are read before options() replaces the list; on the first call there is
        // no list and both stay 0.
        int page = 0;
        int scrolled = 0;
        if (guiPageButtonList != null) {
            page = guiPageButtonList.func_178059_e();
            scrolled = guiPageButtonList.getAmountScrolled();
        }

        options();
        // The label shows the stored mode, which actionPerformed later parses back out.
        buttonList.add(new GuiButton(1, width / 2 - 155, height - 27, 90, 20, "§fAnimacja chunków: §e" + ModuleManager.getChunkAnimationModule().mode));

        // Scroll is restored only together with a page other than 0.
        if (page != 0) {
            guiPageButtonList.func_178061_c(page);
            guiPageButtonList.scrollBy(scrolled);
        }
        super.initGui();
    }

    @Override
    public void func_175321_a(int id, boolean enabled) {
        // List toggles arrive here, not in actionPerformed. The enabled argument is ignored and
        // the stored value is flipped and saved.
        switch (id) {
            case 1:
                ModuleManager.getChunkAnimationModule().disableAroundPlayer = !ModuleManager.getChunkAnimationModule().disableAroundPlayer;
                // Saved as the string true or false.
                Configuration.setProperty("chunkanimation_disablearoundplayer", String.valueOf(ModuleManager.getChunkAnimationModule().disableAroundPlayer));
                break;
            case 2:
                DiscordRPCModule.setHideServer(!DiscordRPCModule.isHideServer());
                Configuration.setProperty("discordrpc_hideserver", String.valueOf(DiscordRPCModule.isHideServer()));
                break;
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        guiPageButtonList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        guiPageButtonList.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        guiPageButtonList.drawScreen(mouseX, mouseY, partialTicks);
        // Drawn after the list so the title sits over it, and before super draws the bottom
        // button.
        drawCenteredString(fontRendererObj, "Opcje", width / 2, 16, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_175319_a(int id, String value) {

    }

    @Override
    public String getText(int id, String name, float value) {
        // Slider values are shown as the bare float, so 0.5 reads 0.5.
        return "" + value;
    }

    @Override
    public void onTick(int id, float value) {

    }
}
