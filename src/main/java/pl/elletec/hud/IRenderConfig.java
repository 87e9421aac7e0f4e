package pl.elletec.hud;

/**
 * Lets a renderer save and restore its on-screen position.
 */
public interface IRenderConfig {

	/**
	 * Save the renderers position
	 * 
	 * @param pos
	 */
	void save(ScreenPosition pos);

	/**
	 * Load the renderers position
	 */
	ScreenPosition load();

}
