/*
 * Shows a settings screen that lists module tiles in a searchable grid, two rows of four per page.
 * initGui builds the tile list and records when the screen opened. Each drawScreen frame slides
 * the panel up from the bottom edge over 500 ms, rebuilds filteredModButtons from searchText, and
 * places and draws the current page. keyTyped edits searchText, and handleMouseInput and
 * mouseClicked move visibleStartIndex by a page of 8. mouseClicked hit-tests the tiles and the
 * pencil button against the positions the last drawn frame stored in guiX, guiY and each
 * ModButton.
 */
package pl.elletec.hud.settings;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import pl.elletec.helper.RoundedHelper;
import pl.elletec.mods.ModSettingsGui;
import pl.elletec.mods.ModuleManager;

public class SettingsGui extends GuiScreen {

	private ResourceLocation playerTexture;
	/**
	 * Set by wheel scrolling in handleMouseInput; while set, visible tiles are drawn offset up or
	 * down by an amount that shrinks as progress reaches 1.
	 */
	private ScrollDirection scrollDirection = null;

	enum ScrollDirection {
		UP, DOWN
	}

	/**
	 * Every tile, in the order initGui adds them; this order is also the grid order.
	 */
	private ArrayList<ModButton> modButtons = new ArrayList<>();
	/**
	 * Rebuilt on every frame from searchText; mouseClicked indexes into it, so clicks are matched
	 * against the last drawn frame.
	 */
	private ArrayList<ModButton> filteredModButtons = new ArrayList<>();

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

	/**
	 * Panel corner stored by drawScreen and read by mouseClicked to rebuild the pencil button's
	 * bounds.
	 */
	private int guiX;
	private int guiY;

	private long animationStartTime;
	private long animationDuration = 500;

	/**
	 * The slide runs from the screen's bottom edge (initialY) up to height - guiHeight (finalY);
	 * with height 480 and guiHeight 280 that is 480 to 200.
	 */
	private int initialY;
	private int finalY;

	/**
	 * Index into filteredModButtons of the first tile shown; moves in steps of 8, one page of two
	 * rows of four.
	 */
	private int visibleStartIndex = 0;

	@Override
	public void initGui() {
		super.initGui();
		finalY = this.height - guiHeight;
		initialY = this.height;
		animationStartTime = System.currentTimeMillis();
		ScaledResolution sr = new ScaledResolution(mc);
		centerX = sr.getScaledWidth() / 2;
		centerY = sr.getScaledHeight() / 2;

		int buttonWidth = 200;
		int buttonHeight = 20;
		int buttonSpacing = 5;


		int searchBarX = centerX - guiWidth / 2 + 100;
		int searchBarY = centerY - guiHeight / 2 + 10;


		int buttonX = searchBarX + 35;
		int buttonY = searchBarY + searchBarHeight + 10;

		// initGui runs again on resize, so start from an empty list
		modButtons.clear();
		// These starting positions stack downward 25 px apart, the first at buttonY + 25 because
		// the += runs before each constructor; drawScreen overwrites them through setPosition for
		// every tile it shows.
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getGammaModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getModPerspective()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getWingsModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getItemsModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getModCPS()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getModFPS()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getOldAnimationModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getComboCounterModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getKeystrokesModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getArmorHudModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getEffectsModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getCompassModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getChunkAnimationModule()));
		modButtons.add(new ModButton(buttonX, buttonY += buttonHeight + buttonSpacing, buttonWidth, buttonHeight, ModuleManager.getNewDesignModule()));
		// A rebuilt list starts again on the first page.
		visibleStartIndex = 0;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		long currentTime = System.currentTimeMillis();
		// Progress since initGui, clamped to 1; it drives the slide, the search-text alpha (0 up
		// to 0xAA) and any scroll offset.
		float progress = Math.min(1.0f, (float) (currentTime - animationStartTime) / animationDuration);
		int alpha = (int) (0xAA * progress);
		int currentY = (int) (initialY + (finalY - initialY) * progress);

		guiX = centerX - guiWidth / 2;
		// guiY is the panel's top: at half progress with the numbers above, currentY is 340 and
		// guiY is 200.
		guiY = currentY - guiHeight / 2;
		int guiX2 = guiX + guiWidth;
		int guiY2 = guiY + guiHeight;


		int sidebarColor = new Color(28, 28, 28).getRGB();

		int sidebarX = guiX - 25;
		int sidebarY = guiY;
		int sidebarWidth = 75;
		int sidebarHeight = guiHeight;
		sidebarColor = new Color(20, 20, 20).getRGB();

		RoundedHelper.drawRoundedRect(sidebarX, sidebarY, sidebarX + sidebarWidth, sidebarY + sidebarHeight, 10, sidebarColor);

		ResourceLocation imageLocation = new ResourceLocation("elletec/icon32.png");
		mc.getTextureManager().bindTexture(imageLocation);

		int imageWidth = 30;
		int imageHeight = 30;
		drawScaledCustomSizeModalRect(sidebarX + 15, sidebarY + 5, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight, imageWidth, imageHeight);

		int extendedGuiWidth = guiWidth + 50;
		int extendedGuiX2 = guiX + extendedGuiWidth;
		// The main panel starts 59 px right of the sidebar, overlapping its rounded right edge by
		// 16 px, and is 518 - 75 + 10 = 453 px wide.
		int mainContentX = sidebarX + sidebarWidth - 16;
		int mainContentY = guiY;
		int mainContentWidth = extendedGuiWidth - sidebarWidth+ 10;
		int mainContentHeight = guiHeight;

		int mainContentColor = new Color(30, 30, 30).getRGB();

		RoundedHelper.drawRoundedRect(mainContentX, mainContentY, mainContentX + mainContentWidth, mainContentY + mainContentHeight, 10, mainContentColor);

		filteredModButtons = new ArrayList<>();
		for (ModButton modButton : modButtons) {
			String modName = modButton.getModName();
			// Case-insensitive substring match; an empty searchText keeps every tile that has a
			// name.
			if (modName != null && modName.toLowerCase().contains(searchText.toLowerCase())) {
				filteredModButtons.add(modButton);
			}
		}
		int gridX = mainContentX + 10;
		int gridY = mainContentY + 50;
		int buttonSpacing = 10;
		int buttonsPerRow = 4;
		int buttonCount = 0;
		// The outer loop walks rows of four from visibleStartIndex and the inner one fills a row;
		// row and column come from buttonCount, not j, so each page starts at the top-left slot.
		for (int i = visibleStartIndex; i < filteredModButtons.size(); i += buttonsPerRow) {
			for (int j = i; j < i + buttonsPerRow && j < filteredModButtons.size(); j++) {
				ModButton modButton = filteredModButtons.get(j);
				int row = buttonCount / buttonsPerRow;
				int col = buttonCount % buttonsPerRow;
				// With 100 by 100 tiles and 10 px spacing, slots step 110 px: the sixth tile on a
				// page sits at column 1, row 1, that is gridX + 110, gridY + 110.
				int adjustedButtonX = gridX + col * (modButton.getWidth() + buttonSpacing);
				int adjustedButtonY = gridY + row * (modButton.getHeight() + buttonSpacing);

				if (scrollDirection == ScrollDirection.UP) {
					// UP pushes tiles down by (280 + 20) * (1 - progress), 150 px at progress 0.5,
					// so they slide up into place; DOWN mirrors this from above.
					adjustedButtonY = (int) (adjustedButtonY + (guiHeight + 2*buttonSpacing) * (1.0f - progress));
				} else if (scrollDirection == ScrollDirection.DOWN) {
					adjustedButtonY = (int) (adjustedButtonY - (guiHeight + 2*buttonSpacing) * (1.0f - progress));
				}



				modButton.setPosition(adjustedButtonX, adjustedButtonY);
				modButton.draw();

				buttonCount++;
			}
			// Stops after two full rows, so a page holds at most 8 tiles; with 14 tiles and
			// visibleStartIndex 8 it draws six and ends when the list runs out.
			if (buttonCount / buttonsPerRow >= 2) {
				break;
			}
		}

		ResourceLocation pencilIcon = new ResourceLocation("elletec/color.png");
		mc.getTextureManager().bindTexture(pencilIcon);

		int buttonWidth = 25;
		int buttonHeight = 25;
		// Pencil bounds are sidebarX + 16, sidebarY + 245, 25 px square; mouseClicked repeats this
		// arithmetic, and the two must stay in step.
		int buttonX = sidebarX + (sidebarWidth - buttonWidth) / 2 -9;
		int buttonY = sidebarY + sidebarHeight - buttonHeight - 10;

		boolean isHovered;
		isHovered = mouseX >= buttonX && mouseX <= buttonX + buttonWidth && mouseY >= buttonY && mouseY <= buttonY + buttonHeight;

		if (isHovered) {
			int hoverBoxColor = new Color(255, 255, 255, 100).getRGB();
			RoundedHelper.drawRoundedRect(buttonX - 2, buttonY - 2, buttonX + buttonWidth + 2, buttonY + buttonHeight + 2, 5, hoverBoxColor);
		}

		drawScaledCustomSizeModalRect(buttonX, buttonY, 0, 0, buttonWidth, buttonHeight, buttonWidth, buttonHeight, buttonWidth, buttonHeight);

		int buttonAbovePencilX = buttonX;
		int buttonAbovePencilY = buttonY - buttonHeight - 20;
		int buttonAbovePencilWidth = 50;
		int buttonAbovePencilHeight = 20;

		int buttonAbovePencilColor = new Color(255, 0, 0).getRGB();

		boolean isHoveredAbovePencil = mouseX >= buttonAbovePencilX && mouseX <= buttonAbovePencilX + buttonAbovePencilWidth && mouseY >= buttonAbovePencilY && mouseY <= buttonAbovePencilY + buttonAbovePencilHeight;

		int buttonCenterX = sidebarX + (sidebarWidth - 42) / 2;
		int colorBarBaseY = sidebarY + sidebarHeight - 15 - 60;
		int buttonWidth1 = 25;
		int buttonHeight1 = 25;

		// The colour bar is drawn only while showColorBar is set.
		if (showColorBar) {
			int colorBarX = buttonCenterX - 50;
			int colorBarY = colorBarBaseY - 60;
			int colorBarWidth = 100;
			int colorBarHeight = 50;

			int colorBarColor = new Color(255, 0, 0).getRGB();
			RoundedHelper.drawRoundedRect(colorBarX, colorBarY, colorBarX + colorBarWidth, colorBarY + colorBarHeight, 5, colorBarColor);
		}

		int searchBarPadding = 10;
		int searchBarX = mainContentX + searchBarPadding;
		int searchBarY = mainContentY + 10;
		// The search bar spans the main panel minus 10 px padding on each side: 453 - 20 = 433 px.
		int searchBarWidth = mainContentWidth - 2 * searchBarPadding;
		int searchBarHeight = 20;
		int searchBarColor = new Color(20, 20, 20).getRGB();

		RoundedHelper.drawRoundedRect(searchBarX, searchBarY, searchBarX + searchBarWidth, searchBarY + searchBarHeight, 20, searchBarColor);

		// The text colour uses the slide's alpha, so the query fades in together with the panel.
		this.fontRendererObj.drawString(searchText, searchBarX + 20, searchBarY + (searchBarHeight - mc.fontRendererObj.FONT_HEIGHT) / 2, new Color(159, 0, 61, alpha).getRGB());

		ResourceLocation searchIcon = new ResourceLocation("elletec/search.png");
		mc.getTextureManager().bindTexture(searchIcon);

		int searchIconWidth = 15;
		int searchIconHeight = 15;
		int searchIconX = sidebarX + (sidebarWidth - searchIconWidth) / 2 + 42;
		int searchIconY = sidebarY + sidebarHeight - searchIconHeight - 252;

		drawModalRectWithCustomSizedTexture(searchIconX, searchIconY, 0, 0, searchIconWidth, searchIconHeight, searchIconWidth, searchIconHeight);

		// The logo texture is bound again because the search icon's texture is the one bound at
		// this point.
		mc.getTextureManager().bindTexture(imageLocation);

		drawScaledCustomSizeModalRect(sidebarX + 15, sidebarY + 5, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight, imageWidth, imageHeight);
	}

	@Override
	public void keyTyped(char typedChar, int keyCode) throws IOException {
		super.keyTyped(typedChar, keyCode);

		// Escape closes the screen by displaying no GUI.
		if (keyCode == Keyboard.KEY_ESCAPE) {
			mc.displayGuiScreen(null);
		} else if (keyCode == Keyboard.KEY_BACK) {
			// Backspace removes one character and does nothing on an empty query.
			if (!searchText.isEmpty()) {
				searchText = searchText.substring(0, searchText.length() - 1);
			}
		} else if (Character.isLetterOrDigit(typedChar) || typedChar == ' ') {
			// Only letters, digits and spaces are appended to the query; other keys leave it
			// unchanged.
			searchText += typedChar;
		}


	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.mouseClicked(mouseX, mouseY, mouseButton);

		// Recomputes the pencil rectangle from the guiX and guiY stored by the last drawScreen,
		// using the same arithmetic.
		int sidebarX = guiX - 25;
		int sidebarY = guiY;
		int sidebarWidth = 75;
		int sidebarHeight = guiHeight;

		int buttonWidth = 25;
		int buttonHeight = 25;
		int buttonX = sidebarX + (sidebarWidth - buttonWidth) / 2 -9;
		int buttonY = sidebarY + sidebarHeight - buttonHeight - 10;

		if (mouseX >= buttonX && mouseX <= buttonX + buttonWidth && mouseY >= buttonY && mouseY <= buttonY + buttonHeight) {
			// The pencil opens the mod settings screen and consumes the click.
			Minecraft.getMinecraft().displayGuiScreen(new ModSettingsGui());
			return;
		}
		// Wheel delta of the current mouse event; up pages back by 8, clamped at 0, and down pages
		// forward while visibleStartIndex is below modButtons.size() - 8, so 14 tiles allow pages
		// at 0 and 8 only.
		int scroll = Mouse.getEventDWheel();
		if (scroll != 0) {
			if (scroll > 0 && visibleStartIndex > 0) {
				visibleStartIndex -= 8;
				if (visibleStartIndex < 0) {
					visibleStartIndex = 0;
				}
			} else if (scroll < 0 && visibleStartIndex < modButtons.size() - 8) {
				visibleStartIndex += 8;
			}
		}

		boolean clickOnMod = false;
		// Tests only the current page of up to 8 buttons, by index into the list drawn last; the
		// first hit wins.
		for (int i = visibleStartIndex; i < Math.min(filteredModButtons.size(), visibleStartIndex + 8); i++) {
			ModButton modButton = filteredModButtons.get(i);
			if (mouseX >= modButton.getX() && mouseX <= modButton.getX() + modButton.getWidth() && mouseY >= modButton.getY() && mouseY <= modButton.getY() + modButton.getHeight()) {
				modButton.onClick(mouseX, mouseY, mouseButton);
				clickOnMod = true;
				break;
			}
		}
		if (!clickOnMod) {
			return;
		}
	}

	@Override
	public void handleMouseInput() throws IOException {
		super.handleMouseInput();
		// Same paging as in mouseClicked, but this also records the direction so drawScreen
		// offsets the tiles to match.
		int scroll = Mouse.getEventDWheel();
		if (scroll != 0) {
			if (scroll > 0 && visibleStartIndex > 0) {
				visibleStartIndex -= 8;
				if (visibleStartIndex < 0) {
					visibleStartIndex = 0;
				}
				scrollDirection = ScrollDirection.UP;
			} else if (scroll < 0 && visibleStartIndex < modButtons.size() - 8) {
				visibleStartIndex += 8;
				scrollDirection = ScrollDirection.DOWN;
			}
		}
	}
}
