/*
 * Tracks the dab key as a counter that climbs toward 8 while the key is held and falls toward 0
 * after release. It also keeps a pressed flag and the render partial ticks, all in public statics.
 * Key events and client ticks both step the counter, and the module draws nothing and takes up no
 * screen space.
 */
package pl.elletec.mods.impl;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import pl.elletec.event.EventTarget;
import pl.elletec.event.impl.ClientTickEvent;
import pl.elletec.event.impl.KeyEvent;
import pl.elletec.event.impl.RenderEvent;
import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class DabModule extends ModDraggable {
	
	public static final int MAX_DABBING_HELD = 8;
	 public static int dabbingHeld;
	  public static int prevDabbingHeld;
	  public static float firstPersonPartialTicks;
	  public static boolean dab = false;

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public void render(ScreenPosition pos) {}

	@EventTarget
	public void keyboardEvent(KeyEvent event) {
		
	    // A press sets dab and steps the counter up once, and a release clears dab and steps it
	    // down once; both keep it within 0..MAX_DABBING_HELD.
	    if (Keyboard.getEventKey() == mc.gameSettings.dabKeybind.getKeyCode()) {
	      if (Keyboard.getEventKeyState())
	      {
	    	dab = true;
	        if (dabbingHeld < MAX_DABBING_HELD) {
	          dabbingHeld++;
	        }
	      }
	      else
	      {
	    	dab = false;
	        if (dabbingHeld > 0) {
	          dabbingHeld--;
	        }
	      }
	    }
	}
		
	    @EventTarget
	   public void onClientTick(ClientTickEvent event) {
		// The value is saved before this tick's step, so prevDabbingHeld holds the count from
		// before that step.
		prevDabbingHeld = dabbingHeld;
			    
			    // Reads the last keyboard event again on every tick. While that event is a press
			    // of the dab key, the counter climbs by one per tick up to 8, for example from 0
			    // to 8 in eight ticks.
			    if (Keyboard.getEventKey() == mc.gameSettings.dabKeybind.getKeyCode())
			    {
			      if (Keyboard.getEventKeyState())
			      {
			        if (dabbingHeld < MAX_DABBING_HELD) {
			          dabbingHeld++;
			        }
			      }
			      else if (dabbingHeld > 0) {
			        dabbingHeld--;
			      }
			    }
		
	   
	}
	    
	    @EventTarget
	    public void onRender(RenderEvent event) {
		 try {
			    firstPersonPartialTicks = Minecraft.getMinecraft().timer.renderPartialTicks;
			  }
			  catch (Throwable ignored) {}
	}

	@Override
	public boolean drawOutputBox() {
		return false;
	}

}
