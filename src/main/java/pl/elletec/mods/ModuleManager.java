/*
 * Holds one instance of each client module in static fields and hands each to a HUDManager.
 * register must run before any getter is used, since every field starts as null. ModSettingsGui,
 * for one, reads the chunk animation module through its getter. Modules are built and passed to
 * the HUD manager in the order listed. Calling register again builds fresh instances and
 * overwrites the fields, and nothing here unregisters the ones it replaces.
 */
package pl.elletec.mods;

import pl.elletec.hud.HUDManager;
import pl.elletec.mods.impl.ArmorHudModule;
import pl.elletec.mods.impl.BlankChatModule;
import pl.elletec.mods.impl.ChunkAnimationModule;
import pl.elletec.mods.impl.ComboCounterModule;
import pl.elletec.mods.impl.CompassModule;
import pl.elletec.mods.impl.DabModule;
import pl.elletec.mods.impl.GammaModule;
import pl.elletec.mods.impl.HatModule;
import pl.elletec.mods.impl.ItemsModule;
import pl.elletec.mods.impl.KeystrokesModule;
import pl.elletec.mods.impl.ModuleCPS;
import pl.elletec.mods.impl.ModuleFPS;
import pl.elletec.mods.impl.NameTagModule;
import pl.elletec.mods.impl.NewDesignModule;
import pl.elletec.mods.impl.OldAnimationModule;
import pl.elletec.mods.impl.PerspectiveModule;
import pl.elletec.mods.impl.PotionEffectsModule;
import pl.elletec.mods.impl.TailModule;
import pl.elletec.mods.impl.WingsModule;

public class ModuleManager {

    /**
     * Each field is written only by register and keeps the instance from its latest call.
     */
    private static ModuleCPS modCPS;
    private static ModuleFPS modFPS;
    private static PerspectiveModule modPerspective;
    private static WingsModule wingsModule;
    private static ItemsModule itemsModule;
    private static GammaModule gammaModule;
    private static ComboCounterModule comboCounterModule;
    private static OldAnimationModule oldAnimationModule;
    private static KeystrokesModule keystrokesModule;
    private static ArmorHudModule armorHudModule;
    private static CompassModule compassModule;
    private static PotionEffectsModule effectsModule;
    private static ChunkAnimationModule chunkAnimationModule;
    private static NewDesignModule newDesignModule;
    private static NameTagModule nameTagModule;
    private static HatModule hatModule;
    private static TailModule tailModule;
    private static DabModule dabModule;
    private static BlankChatModule blankChatModule;

    /**
     * A null hudManager throws on the first call.
     */
    public static void register(HUDManager hudManager) {
        // Each line stores the new instance and passes that same object to the HUD manager in one
        // expression, so the getter and the HUD manager hold one object.
        hudManager.register(modCPS = new ModuleCPS());
        hudManager.register(modFPS = new ModuleFPS());
        hudManager.register(wingsModule = new WingsModule());
        hudManager.register(itemsModule = new ItemsModule());
        hudManager.register(modPerspective = new PerspectiveModule());
        hudManager.register(gammaModule = new GammaModule());
        hudManager.register(comboCounterModule = new ComboCounterModule());
        hudManager.register(oldAnimationModule = new OldAnimationModule());
        hudManager.register(keystrokesModule = new KeystrokesModule());
        hudManager.register(armorHudModule = new ArmorHudModule());
        hudManager.register(compassModule = new CompassModule());
        hudManager.register(effectsModule = new PotionEffectsModule());
        // ModSettingsGui reads and writes this instance's mode and disableAroundPlayer fields
        // directly.
        hudManager.register(chunkAnimationModule = new ChunkAnimationModule());
        hudManager.register(newDesignModule = new NewDesignModule());
        hudManager.register(nameTagModule = new NameTagModule());
        hudManager.register(hatModule = new HatModule());
        hudManager.register(tailModule = new TailModule());
        hudManager.register(dabModule = new DabModule());
        hudManager.register(blankChatModule = new BlankChatModule());
    }

    /**
     * Like each getter here, returns the instance from the latest register call, or null before
     * it.
     */
    public static BlankChatModule getBlankChatModule() {
        return blankChatModule;
    }

    public static NameTagModule getNameTagModule() {
        return nameTagModule;
    }

    public static NewDesignModule getNewDesignModule() {
        return newDesignModule;
    }

    /**
     * ModSettingsGui calls this while building its list and handling clicks, so that screen must
     * open after registration.
     */
    public static ChunkAnimationModule getChunkAnimationModule() {
        return chunkAnimationModule;
    }

    public static PotionEffectsModule getEffectsModule() {
        return effectsModule;
    }

    public static CompassModule getCompassModule() {
        return compassModule;
    }

    public static ArmorHudModule getArmorHudModule() {
        return armorHudModule;
    }

    public static KeystrokesModule getKeystrokesModule() {
        return keystrokesModule;
    }

    public static OldAnimationModule getOldAnimationModule() {
        return oldAnimationModule;
    }

    public static ComboCounterModule getComboCounterModule() {
        return comboCounterModule;
    }

    public static GammaModule getGammaModule() {
        return gammaModule;
    }

    public static WingsModule getWingsModule() {
        return wingsModule;
    }

    public static ItemsModule getItemsModule() {
        return itemsModule;
    }

    public static ModuleCPS getModCPS() {
        return modCPS;
    }

    public static ModuleFPS getModFPS() {
        return modFPS;
    }

    public static PerspectiveModule getModPerspective() {
        return modPerspective;
    }

    /**
     * Returns the HatModule stored by register, null until register has run.
     */
    public static HatModule getHatModule() {
        return hatModule;
    }

    /**
     * Returns the TailModule stored by register, null until register has run.
     */
    public static TailModule getTailModule() {
        return tailModule;
    }

}
