/*
 * Counts clicks by polling once per render instead of through input events. Each call samples the
 * left button, timestamps a fresh press and drops timestamps a second old or more. It then prints
 * how many remain.
 */
package pl.elletec.mods.impl;

import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.input.Mouse;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

/**
 * Shows the left mouse button presses of the last second, e.g. "[7 CPS]". A press is counted when
 * the button is seen down after being seen up.
 */
public class ModuleCPS extends ModDraggable {

	private final Deque<Long> clicks = new ArrayDeque<>();
	private boolean wasPressed;

	@Override
	public int getWidth() {
		// Sized from a fixed two-digit sample, so the layout box does not follow the live count.
		return font.getStringWidth("[00 CPS]");
	}

	@Override
	public int getHeight() {
		return font.FONT_HEIGHT;
	}

	@Override
	public void render(ScreenPosition pos) {
		font.drawString("[" + getCPS() + " CPS]", pos.getAbsoluteX(), pos.getAbsoluteY(), -1);
	}

	private int getCPS() {
		long now = System.currentTimeMillis();
		boolean pressed = Mouse.isButtonDown(0);
		if (pressed && !wasPressed) {
			clicks.add(now);
		}
		wasPressed = pressed;
		// Entries exactly 1000 ms old are dropped too; for example, at 5000 a click at 4000 goes
		// and one at 4001 stays.
		while (!clicks.isEmpty() && clicks.peek() <= now - 1000) {
			clicks.poll();
		}
		return clicks.size();
	}
}
