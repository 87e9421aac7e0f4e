/*
 * Holds the client's shared state in one static instance and wires its features together. startup
 * registers for tick events, starts the Discord presence, loads config and fills its defaults,
 * builds the user repository and cape model, schedules the combo counter, runs the update checks
 * and loads key binds from ElleTec/binds.txt. On each client tick, onTick reacts to key presses:
 * it opens the HUD config screen, reloads cosmetics, opens the module settings GUI or reloads the
 * binds. It also sends any bound chat text whose key is held, with a five-second cooldown per
 * text.
 */
package pl.elletec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import pl.elletec.config.Configuration;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.event.EventManager;
import pl.elletec.event.EventTarget;
import pl.elletec.event.impl.ClientTickEvent;
import pl.elletec.helper.ChatHelper;
import pl.elletec.helper.UpdateHelper;
import pl.elletec.hud.HUDManager;
import pl.elletec.model.CapeModel;
import pl.elletec.model.LeftHandModel;
import pl.elletec.mods.ModuleManager;
import pl.elletec.mods.gui.NewModuleToggleGui;
import pl.elletec.task.ComboCounterTask;
import pl.elletec.user.UserRepository;

public class ElleTec {
    /**
     * Single instance created when the class loads; getElleTec returns it, so startup, enableHUD
     * and onTick all act on this one object.
     */
    private final static ElleTec elleTec = new ElleTec();
    public final String wingsUrl = "https://assets.example/elletec/wings/";
    public final String usersUrl = "https://assets.example/elletec/users.txt";
    public final String capesUrl = "https://assets.example/elletec/capes.txt";
    public final String tailsUrl = "http://assets.example/elletec/tails/tail";
    public final String itemsUrl = "https://assets.example/elletec/items/";
    public final String hatUrl = "https://assets.example/elletec/hat/";
    /**
     * Static and null until enableHUD runs; onTick calls openConfigScreen on it when the
     * HUD-position key is pressed, so enableHUD must come before that key is used.
     */
    private static HUDManager hudManager;
    private UserRepository userRepository;
    private CapeModel capeModel;

    /**
     * Maps a key code to its chat text, filled from ElleTec/binds.txt; a later line with the same
     * key code replaces the earlier one.
     */
    private final Map<Integer, String> bindMap = new HashMap<>();
    /**
     * Holds cooldown end times in milliseconds, keyed by the chat text rather than the key, so two
     * keys bound to the same text share one cooldown.
     */
    private final Map<String, Long> bindCooldownMap = new ConcurrentHashMap<>();
    
    public String gameTitle = "Minecraft 1.8.9 (client.example) [" + UpdateHelper.actualVersion + "]";

    public void startup() {
        // Registers this object with the event manager so that onTick receives ClientTickEvent.
        EventManager.register(this);
        DiscordRPCModule.start();

        try {
            // A failed load is only printed; startup carries on with whatever the properties then
            // return.
            Configuration.load();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A property that reads as the text "null" is treated as unset and given a default. The
        // hide-server flag is then pushed into DiscordRPCModule.
        if (Configuration.getProperty("chunkanimation_mode").equals("null")) {
            Configuration.setProperty("chunkanimation_mode", "From sides");
        }
        if (Configuration.getProperty("discordrpc_hideserver").equals("null")) {
            Configuration.setProperty("discordrpc_hideserver", "false");
        }
        DiscordRPCModule.setHideServer(Boolean.parseBoolean(Configuration.getProperty("discordrpc_hideserver")));

        System.out.println("config property: "  + Configuration.getProperty("discordrpc_hideserver"));

        this.userRepository = new UserRepository();
        this.capeModel = new CapeModel();
        // Runs ComboCounterTask at once and then once every second on its own single-thread
        // scheduler.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new ComboCounterTask(), 0, 1, TimeUnit.SECONDS);
        UpdateHelper.apiCheck();
        UpdateHelper.check();
        File bind = new File("ElleTec/binds.txt");
        // Creates the client directory and an empty bind file on first run
        bind.getParentFile().mkdirs();
        try {
            if (bind.createNewFile()) {
                System.out.println("Utworzono plik z bindami");
            }
        } catch (IOException e) {
            System.err.println("Error: " + e.getMessage());
        }
        // Each line is "keyCode;text". Only the part before a second ';' is kept as the text.
        try (BufferedReader br = new BufferedReader(new FileReader("ElleTec/binds.txt"))) {
            String line;
            while ((line = br.readLine()) != null) {
                String[] parts = line.split(";");
                try {
                    int keyCode = Integer.parseInt(parts[0]);
                    String value = parts[1];
                    bindMap.put(keyCode, value);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // A blank or malformed line is left out; the binds after it still load.
                }
            }
        } catch (IOException e) {
            System.err.println("Error: " + e.getMessage());
        }
        System.out.println("ElleTec - Loaded");
    }

    public void enableHUD() {
        hudManager = HUDManager.getInstance();
        ModuleManager.register(hudManager);
    }
    public CapeModel getCapeModel() {
        return capeModel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    @EventTarget
    public void onTick(ClientTickEvent event) {
        if (Minecraft.getMinecraft().gameSettings.CLIENT_GUI_MOD_POS.isPressed()) {
            hudManager.openConfigScreen();
        }
        // Empties the user list and restarts the repository, then drops LeftHandModel's texture
        // and resets its image and download flag.
        if(Minecraft.getMinecraft().gameSettings.cosmetics.isPressed()){
            getUserRepository().getUserList().clear();
            getUserRepository().restart();
            Minecraft.getMinecraft().getTextureManager().deleteTexture(LeftHandModel.img);
            LeftHandModel.img = null;
            LeftHandModel.hasTriedToDownload = false;
            System.out.println("Reloaded!");
        }
        if (Minecraft.getMinecraft().gameSettings.settingsGui.isPressed()) {
            Minecraft.getMinecraft().displayGuiScreen(new NewModuleToggleGui());
        }
        // While key code 54 is held, the binds are re-read from the file on every tick. The map is
        // cleared first so that removed lines disappear, and the chat notice is sent on each such
        // tick.
        if(Keyboard.isKeyDown(54)){
            bindMap.clear();
            try (BufferedReader br = new BufferedReader(new FileReader("ElleTec/binds.txt"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String[] parts = line.split(";");
                    try {
                        int keyCode = Integer.parseInt(parts[0]);
                        String value = parts[1];
                        bindMap.put(keyCode, value);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        // A blank or malformed line is left out; the binds after it still load.
                    }
                }
            } catch (IOException e) {
                System.err.println("Error: " + e.getMessage());
            }
            ChatHelper.sendMessage("[ElleTec] Przeładowano bindy");
        }
        // Binds fire only while no screen is open. Example: a send at 1000 ms stores 6000; holding
        // the key at 4000 ms shows the cooldown notice, and at 6001 ms the text is sent again.
        for (Map.Entry<Integer, String> entry : bindMap.entrySet()) {
            if (Minecraft.getMinecraft().currentScreen == null) {
                if (Keyboard.isKeyDown(entry.getKey())) {

                    Long cooldown = bindCooldownMap.get(entry.getValue());
                    if (cooldown != null && cooldown > System.currentTimeMillis()) {
                        ChatHelper.sendMessage("&c[ElleTec] Bindów możesz używać co 5 sekund");
                        // Leaves onTick entirely, so binds later in the map's iteration order are
                        // not checked on this tick.
                        return;
                    }
                    Minecraft.getMinecraft().thePlayer.sendChatMessage(entry.getValue());
                    bindCooldownMap.put(entry.getValue(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5));
                }
            }
        }
    }

    
    public UserRepository getUserRepository() {
        return userRepository;
    }

    public static ElleTec getElleTec() {
        return elleTec;
    }
    public static HUDManager getHudManager() {
        return hudManager;
    }

}
