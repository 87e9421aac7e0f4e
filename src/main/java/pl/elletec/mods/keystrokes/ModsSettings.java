/*
 * Builds and runs a settings screen with four toggle buttons: rainbow keystrokes, keystroke
 * colour, hiding the server in Discord RPC, and the chunk-animation mode. initGui creates the
 * buttons with labels read from the module state, and actionPerformed advances that state on each
 * click and rewrites the label. For the colour and chunk-animation buttons, the label text itself
 * is what decides the next step, so labels must keep the exact formats written in initGui.
 * drawScreen paints a dark sidebar with an icon, a wider content panel and a title, then lets the
 * superclass draw the buttons on top.
 */
package pl.elletec.mods.keystrokes;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import pl.elletec.config.Configuration;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.helper.ChatHelper;
import pl.elletec.helper.RoundedHelper;
import pl.elletec.hud.settings.ModButton;
import pl.elletec.mods.ModuleManager;

public class ModsSettings extends GuiScreen implements GuiYesNoCallback {
    private ResourceLocation playerTexture;
    private ArrayList<ModButton> modButtons = new ArrayList<>();
    int sidebarWidth = 100;
    int guiWidth = 468;
    int guiHeight = 280;
    int searchBarHeight = 20;
    int searchBarMargin = 7;
    String searchText = "";
    boolean hudConfigScreenOpen = false;
    boolean showColorBar = false;
    int centerX;
    int centerY;
    int sidebarX;
    int sidebarY;
    int imageHeight;
    private int guiX, guiY;
    private long animationStartTime;
    private long animationDuration = 500;
    private int initialY;
    private int finalY;
    private int visibleStartIndex = 0;
    @Override
    public void initGui() {
        // finalY places the panel's vertical centre guiHeight above the bottom edge; with height
        // 480, finalY is 200 and drawScreen puts the panel top at 200 - 140 = 60.
        finalY = height - guiHeight;
        initialY = height;
        animationStartTime = System.currentTimeMillis();
        // The horizontal centre comes from ScaledResolution, and drawScreen derives guiX from
        // centerX, so the panel's horizontal position depends on this call having run.
        ScaledResolution sr = new ScaledResolution(this.mc);
        centerX = sr.getScaledWidth() / 2;
        centerY = sr.getScaledHeight() / 2;
        int searchBarX = centerX - guiWidth / 2 + 100;
        int searchBarY = centerY - guiHeight / 2 + 10;
        // Ids 206–209 are the keys actionPerformed switches on; this label reads TAK when rainbow
        // is on and NIE otherwise.
        buttonList.add(new GuiButton(206, this.width / 2 + 15, this.height / 6 + 20, 150, 20,
                I18n.format(ChatHelper.parse("&fTęczowy wygląd klawiszy: " + (ModuleManager.getKeystrokesModule().isRainbow() ? "&2TAK" : "&cNIE")))));
        // This plain Czerwony label stays if the current colour matches none of the six checks
        // below.
        GuiButton keystrokesColor = new GuiButton(207, this.width / 2 - 155, this.height / 6 + 20, 158, 20,
                ChatHelper.parse("&fKolor klawiszy: Czerwony"));
        buttonList.add(keystrokesColor);
        // The comparison is by reference (==), so only the exact java.awt.Color constants are
        // recognised; a colour equal in value but built elsewhere keeps the default label.
        if(ModuleManager.getKeystrokesModule().getColor() == Color.RED) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: &cCzerwony");
        } else  if(ModuleManager.getKeystrokesModule().getColor() == Color.GREEN) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: &aZielony");
        } else  if(ModuleManager.getKeystrokesModule().getColor() == Color.BLUE) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: &9Niebieski");
        } else  if(ModuleManager.getKeystrokesModule().getColor() == Color.YELLOW) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: &eŻółty");
        } else  if(ModuleManager.getKeystrokesModule().getColor() == Color.MAGENTA) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: &dRóżowy");
        } else  if(ModuleManager.getKeystrokesModule().getColor() == Color.WHITE) {
            keystrokesColor.displayString = ChatHelper.parse("&fKolor klawiszy: Biały");
        }
        buttonList.add(new GuiButton(208, this.width / 2 + 15, this.height / 6 + 55, 210, 20,
                ChatHelper.parse("&fUkrywaj serwer na Discord RPC: " + (DiscordRPCModule.isHideServer() ? "&2TAK" : "&cNIE"))));
        GuiButton chunkAnimation = new GuiButton(209, this.width / 2 - 155, this.height / 6 + 55, 158, 20,
                ChatHelper.parse("&fAnimacja chunków: &eFrom sides"));
        // A mode matching no case keeps the From sides label, so the first click then moves to Up
        // from ground.
        switch (ModuleManager.getChunkAnimationModule().mode) {
            case "From sides":
                chunkAnimation.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom sides");
                break;
            case "From direction you're facing":
                chunkAnimation.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom direction you're facing");
                break;
            case "Down from sky 2":
                chunkAnimation.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 2");
                break;
            case "Down from sky 1":
                chunkAnimation.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 1");
                break;
            case "Up from ground":
                chunkAnimation.displayString = ChatHelper.parse("&fAnimacja chunków: &eUp from ground");
                break;
        }
        buttonList.add(chunkAnimation);
    }
    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        switch (button.id) {
            case 206: {
                // The label is rebuilt from the state read back after toggling, so it always shows
                // the value now stored.
                ModuleManager.getKeystrokesModule().setRainbow(!ModuleManager.getKeystrokesModule().isRainbow());
                button.displayString = ChatHelper.parse("&fTęczowy wygląd klawiszy: " + (ModuleManager.getKeystrokesModule().isRainbow() ? "&2TAK" : "&cNIE"));
                break;
            }
            case 207: {
                // The cycle is driven by the label text rather than the stored colour: Czerwony →
                // Biały → Zielony → Niebieski → Żółty → Różowy → Czerwony, setting WHITE, GREEN,
                // BLUE, YELLOW, MAGENTA and RED in turn. Each label holds one colour name, so at
                // most one branch matches.
                if(button.displayString.contains(ChatHelper.parse("Czerwony"))) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: Biały");
                    ModuleManager.getKeystrokesModule().setColor(Color.WHITE);
                } else  if(button.displayString.contains(ChatHelper.parse("Zielony"))) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: &9Niebieski");
                    ModuleManager.getKeystrokesModule().setColor(Color.BLUE);
                } else  if(button.displayString.contains("Niebieski")) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: &eŻółty");
                    ModuleManager.getKeystrokesModule().setColor(Color.YELLOW);
                } else  if(button.displayString.contains("Żółty")) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: &dRóżowy");
                    ModuleManager.getKeystrokesModule().setColor(Color.MAGENTA);
                } else  if(button.displayString.contains("Różowy")) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: &cCzerwony");
                    ModuleManager.getKeystrokesModule().setColor(Color.RED);
                } else  if(button.displayString.contains("Biały")) {
                    button.displayString = ChatHelper.parse("&fKolor klawiszy: Zielony");
                    ModuleManager.getKeystrokesModule().setColor(Color.GREEN);
                }
                break;
            }
            case 208: {
                // Unlike the rainbow toggle, this one is also written to the configuration, as
                // "true" or "false" under discordrpc_hideserver.
                DiscordRPCModule.setHideServer(!DiscordRPCModule.isHideServer());
                button.displayString = ChatHelper.parse("&fUkrywaj serwer na Discord RPC: " + (DiscordRPCModule.isHideServer() ? "&2TAK" : "&cNIE"));
                Configuration.setProperty("discordrpc_hideserver", String.valueOf(DiscordRPCModule.isHideServer()));
                break;
            }
            case 209: {
                // Removing the exact prefix initGui wrote leaves the bare mode name. Each case
                // writes the next mode to the label, the module and the chunkanimation_mode key,
                // cycling From sides → Up from ground → Down from sky 1 → Down from sky 2 → From
                // direction you're facing → From sides. A label matching no case changes nothing.
                switch (button.displayString.replace(ChatHelper.parse("&fAnimacja chunków: &e"), "")) {
                    case "From sides": {
                        button.displayString = ChatHelper.parse("&fAnimacja chunków: &eUp from ground");
                        ModuleManager.getChunkAnimationModule().mode = "Up from ground";
                        Configuration.setProperty("chunkanimation_mode", "Up from ground");
                        break;
                    }
                    case "Up from ground": {
                        button.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 1");
                        ModuleManager.getChunkAnimationModule().mode = "Down from sky 1";
                        Configuration.setProperty("chunkanimation_mode", "Down from sky 1");
                        break;
                    }
                    case "Down from sky 1": {
                        button.displayString = ChatHelper.parse("&fAnimacja chunków: &eDown from sky 2");
                        ModuleManager.getChunkAnimationModule().mode = "Down from sky 2";
                        Configuration.setProperty("chunkanimation_mode", "Down from sky 2");
                        break;
                    }
                    case "Down from sky 2": {
                        button.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom direction you're facing");
                        ModuleManager.getChunkAnimationModule().mode = "From direction you're facing";
                        Configuration.setProperty("chunkanimation_mode", "From direction you're facing");
                        break;
                    }
                    case "From direction you're facing": {
                        button.displayString = ChatHelper.parse("&fAnimacja chunków: &eFrom sides");
                        ModuleManager.getChunkAnimationModule().mode = "From sides";
                        Configuration.setProperty("chunkanimation_mode", "From sides");
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)  {
        long currentTime = System.currentTimeMillis();
        // progress is fixed at 1.0, so currentY always equals finalY and alpha is 170; initialY
        // and the start time set in initGui don't affect the result.
        float progress = 1.0f;
        int alpha = (int)(170 * progress);
        int currentY = (int)(initialY + (finalY - initialY) * progress);
        // With centerX 240, guiX is 240 - 234 = 6 and guiX2 is 474.
        guiX = centerX - guiWidth / 2;
        guiY = currentY - guiHeight / 2;
        int guiX2 = guiX + guiWidth;
        int guiY2 = guiY + guiHeight;
        // sidebar
        int sidebarBackgroundColor = new Color(28, 28, 28).getRGB();
        // These locals shadow the fields of the same names. The sidebar starts 25 px left of guiX
        // and is 75 px wide, so it ends at guiX + 50.
        int sidebarX = guiX - 25; int sidebarY = guiY;
        int sidebarWidth = 75; int sidebarHeight = guiHeight;
        int sidebarColor = new Color(20, 20, 20).getRGB();
        RoundedHelper.drawRoundedRect(sidebarX, sidebarY, sidebarX + sidebarWidth, sidebarY + sidebarHeight, 10,sidebarColor);
        // The icon texture is bound again on every frame; its full 30×30 image is drawn at 30×30,
        // offset 15 px right and 5 px down from the sidebar corner.
        ResourceLocation imageLocation = new ResourceLocation("elletec/icon32.png");
        mc.getTextureManager().bindTexture(imageLocation);
        int imageWidth = 30; int imageHeight = 30;
        drawScaledCustomSizeModalRect(sidebarX + 15, sidebarY + 5, 0, 0, imageWidth, imageHeight,imageWidth, imageHeight, imageWidth, imageHeight);
        // main content panel
        int baseGuiWidth = guiWidth;
        int extendedGuiWidth = baseGuiWidth + 50;
        int extendedGuiX2 = guiX + extendedGuiWidth;
        // mainContentX = guiX - 25 + 75 - 16 = guiX + 34, so the panel starts 16 px before the
        // sidebar's right edge. Its width is 518 - 75 + 10 = 453, reaching guiX + 487, which is 19
        // px past guiX2.
        int mainContentX = sidebarX + sidebarWidth - 16;
        int mainContentY = guiY;

        int mainContentWidth = extendedGuiWidth - sidebarWidth + 10;
        int mainContentHeight = guiHeight;

        int mainContentColor = new Color(30, 30, 30 ).getRGB();
        RoundedHelper.drawRoundedRect(mainContentX, mainContentY, mainContentX + mainContentWidth, mainContentY + mainContentHeight, 10,mainContentColor);

        // The title is centred on the full screen width at a fixed y of 15, independent of the
        // panel position.
        this.drawCenteredString(fontRendererObj,"Ustawienia modulow", this.width / 2, 15, -1);
        // Calling the superclass last draws buttonList over the panels painted above.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
