package pl.elletec.hud;

/**
 * A HUD element with size, drawing and name; the dummy drawing, enabled and outline hooks default
 * to plain render, true and true.
 */
public interface IRenderer extends IRenderConfig {

	/**
	 * @return the normal width of this dummy element
	 */
	int getWidth();

	/**
	 * @return the normal height of this dummy element
	 */
	int getHeight();

	/**
	 * Render the element
	 * 
	 * @param pos
	 */
	void render(ScreenPosition pos);

	/**
	 * Optional.
	 * 
	 * Render the dummy element for the gui screen -- this is useful if the
	 * element draws something different when it is in a dummy state.
	 * 
	 * @param pos
	 */
	default void renderDummy(ScreenPosition pos) {
		render(pos);
	}

	/**
	 * Optional.
	 * 
	 * @return whether this element should be rendered at all
	 */
	default boolean isEnabled() {
		return true;
	}

	/**
	 * The name used to describe the element.
	 */
	String getModuleName();

	/**
	 * Rysuje obwódkę
	 */
	default boolean drawOutputBox() {
		return true;
	}
}
