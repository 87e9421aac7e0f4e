/*
 * Boots the client once and checks cosmetics that fetch assets from the server and draw on the
 * player model. The requests helper counts how often a path was served, which the tests use to
 * prove a texture is fetched only once. The frames helper renders again on every poll until a
 * condition holds, because textures arrive in the background and are only picked up by a later
 * frame. The users test and the reload test share the fixed UUID, which matches an entry in the
 * site's users.txt.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import pack.example.AssetServer;
import pl.elletec.model.ChristmasHat;
import pl.elletec.model.CrownHat;
import pl.elletec.model.LeftHandModel;
import pl.elletec.model.SombreroHat;
import pl.elletec.model.TailModel;
import pl.elletec.model.obj.OBJLoader;
import pl.elletec.model.obj.Obj;
import pl.elletec.user.User;
import pl.elletec.user.UserRepository;

/** Hats, the OBJ loader, the tail, users.txt and the cosmetics key. */
class CosmeticsTest {
    static Minecraft mc;
    static final UUID TOMEK = UUID.fromString("4b1f7c2e-3a5d-4e8f-9b6a-1c2d3e4f5a60");

    @BeforeAll
    static void boot() throws Exception {
        mc = TestClient.boot();
        new File("ElleTec/hat").mkdirs();
    }

    static long requests(String path) {
        // The stream runs while holding the list's monitor, so the count sees a consistent list as
        // long as writers lock it as well.
        synchronized (TestClient.server.requests) {
            return TestClient.server.requests.stream().filter(path::equals).count();
        }
    }

    /**
     * waitFor gives up silently after about five seconds, so each caller asserts the condition
     * again afterwards.
     */
    static void frames(Runnable render, BooleanSupplier until) throws InterruptedException {
        TestClient.waitFor(() -> {
            render.run();
            return until.getAsBoolean();
        });
    }

    @Test
    void hatsDownloadTheirTextureLoadTheirModelAndDrawUnlessAHelmetIsWorn() throws Exception {
        ModelPlayer model = new ModelPlayer(0, false);
        List<String> names = Arrays.asList("christmas", "crown", "sombrero");
        // A one-element array lets the render lambdas see the wearer that the helmet loop swaps in
        // later.
        Entity[] wearer = {mc.thePlayer};
        Runnable[] renders = {() -> ChristmasHat.getINSTANCE().render(wearer[0], model.bipedHead),
                () -> CrownHat.getINSTANCE().render(wearer[0], model.bipedHead),
                () -> SombreroHat.getINSTANCE().render(wearer[0], model.bipedHead)};
        // Reads each hat's public render flag, which reflects whether the last render call
        // actually drew the hat.
        BooleanSupplier[] drawn = {() -> ChristmasHat.getINSTANCE().render, () -> CrownHat.getINSTANCE().render,
                () -> SombreroHat.getINSTANCE().render};
        for (int i = 0; i < 3; i++) {
            String png = "/elletec/hat/" + names.get(i) + ".png";
            String obj = "ElleTec/hat/" + names.get(i) + ".obj";
            // Hats load their model from ElleTec/hat in the working folder, so the model is copied
            // there from the run folder beside the site directory.
            Files.copy(Paths.get(System.getProperty("site.dir") + "/../../run/" + obj), Paths.get(obj));
            renders[i].run();
            // The first render starts the download; the later calls in frames go on rendering, and
            // the count of exactly 1 shows they do not request the texture again.
            TestClient.waitFor(() -> requests(png) == 1);
            assertEquals(1, requests(png));
            frames(renders[i], drawn[i]);
            assertTrue(drawn[i].getAsBoolean(), png);
        }
        // The helmet of the player drawn hides the hat: another player's first, while the local one wears none.
        for (EntityLivingBase player : Arrays.asList(new AbstractClientPlayer(), mc.thePlayer)) {
            wearer[0] = player;
            player.setCurrentItemOrArmor(4, new ItemStack("Iron Helmet", 165, 0));
            for (int i = 0; i < 3; i++) {
                BooleanSupplier hat = drawn[i];
                // Keeps rendering until the flag clears, because the flag still holds true from
                // the frames drawn before the helmet was put on.
                frames(renders[i], () -> !hat.getAsBoolean());
                assertFalse(hat.getAsBoolean(), names.get(i));
            }
            // Takes the helmet off so the local player is bare again for the other tests.
            player.setCurrentItemOrArmor(4, null);
        }
    }

    @Test
    void objLoaderReadsEveryFaceFormAndMissingFileThrows() throws Exception {
        Path file = Files.createTempFile("model", ".obj");
        // Covers all four face forms: v, v/vt, v//vn and v/vt/vn. The comment line adds nothing,
        // so the fourth vertex is at index 3.
        Files.write(file, Arrays.asList("# hat", "v 0 0 0", "v 1 0 0", "v 0 1 0", "v 1 1 0.5", "vt 0 0", "vt 1 0.25",
                "vn 0 0 1", "f 1 2 3", "f 1/1 2/2 3/1 4/2", "f 1//1 2//1 3//1", "f 4/2/1 3/1/1 2/2/1 1/1/1"));
        Obj obj = OBJLoader.loadModel(file.toFile());
        assertArrayEquals(new float[]{1, 1, 0.5f}, obj.vertices.get(3));
        assertArrayEquals(new float[]{1, 0.25f}, obj.textureCoords.get(1));
        assertArrayEquals(new float[]{0, 0, 1}, obj.normals.get(0));
        assertEquals(4, obj.faces.size());
        assertEquals(3, obj.faces.get(0).length);
        // Indices come back zero-based, and a missing part is -1: face "1 2 3", corner 2 gives {1,
        // -1, -1}.
        assertArrayEquals(new int[]{1, -1, -1}, obj.faces.get(0)[1]);
        assertEquals(4, obj.faces.get(1).length);
        // Corner "4/2" gives {3, 1, -1}; corner "3//1" on the next line gives {2, -1, 0}, and
        // "4/2/1" gives {3, 1, 0}.
        assertArrayEquals(new int[]{3, 1, -1}, obj.faces.get(1)[3]);
        assertArrayEquals(new int[]{2, -1, 0}, obj.faces.get(2)[2]);
        assertArrayEquals(new int[]{3, 1, 0}, obj.faces.get(3)[0]);
        // A missing file throws instead of yielding an empty model.
        assertThrows(java.io.FileNotFoundException.class, () -> OBJLoader.loadModel(new File("ElleTec/none.obj")));
    }

    @Test
    void tailAsksOnceForItsIdsTextureAndDrawsItButNothingForIdZero() throws Exception {
        TailModel tail = new TailModel();
        // Id 0 asks for nothing, as the final check for tail0 shows. The two calls with id 1 lead
        // to a single request for tail1.png.
        tail.render(0);
        tail.render(1);
        tail.render(1);
        TestClient.waitFor(() -> TailModel.tail != null);
        ResourceLocation texture = TailModel.tail;
        // Once the download has set the static tail field, this render binds that texture and
        // leaves the field null, as the next two asserts show.
        tail.render(1);
        assertEquals(texture, mc.getTextureManager().bound);
        assertNull(TailModel.tail);
        assertEquals(1, requests("/elletec/tails/tail1.png"));
        assertEquals(0, TestClient.server.requests.stream().filter(r -> r.contains("tail0")).count());
    }

    @Test
    void usersAreFoundByUuidAndAnUnknownOneIsNull() {
        UserRepository users = ElleTec.getElleTec().getUserRepository();
        User user = users.getUser(TOMEK);
        // The getters follow the line's field order: nick, left wing, right wing, item, tail id as
        // an int, hat, particle.
        assertEquals(Arrays.asList("Tomek", "red", "red", "sword", 1, "crown", "cloud"), Arrays.asList(user.getNick(),
                user.getLeftWings(), user.getRightWings(), user.getItemId(), user.getTailId(), user.getHat(), user.getParticle()));
        assertEquals("Ania", users.getUser(UUID.fromString("9d8c7b6a-5f4e-4d3c-8b2a-0f1e2d3c4b5a")).getNick());
        // An unknown UUID yields null, not a default user.
        assertNull(users.getUser(UUID.randomUUID()));
    }

    @Test
    void cosmeticsKeyReloadsTheUsersSkippingMalformedOnesAndDropsTheLeftHandTexture() throws Exception {
        // Installs a hand texture and marks its download as tried, so the reset done by the key
        // press can be seen.
        LeftHandModel.img = mc.getTextureManager().getDynamicTextureLocation("hand", new DynamicTexture(null));
        LeftHandModel.hasTriedToDownload = true;
        ResourceLocation hand = LeftHandModel.img;
        Path site = Files.createTempDirectory("site");
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("site.dir"), "elletec", "users.txt"));
        // Prepends two bad lines: one with only two fields, and one with the fixed UUID but "x"
        // where the numeric tail id belongs. The user count staying at 3 and the nick staying
        // unchanged show that both lines are skipped.
        lines.addAll(0, Arrays.asList("Ola;none", TOMEK + ";Ola;none;none;none;x;none;none"));
        Files.write(Files.createDirectories(site.resolve("elletec")).resolve("users.txt"), lines);
        // A separate server on the temporary site records only this reload's requests. The finally
        // block puts a server on the regular site back into the shared field for the other tests.
        TestClient.server.stop();
        AssetServer server = AssetServer.start(site, Paths.get(System.getProperty("asset.keystore")));
        try {
            TestClient.press(Keyboard.KEY_O);
        } finally {
            server.stop();
            TestClient.server = AssetServer.start(Paths.get(System.getProperty("site.dir")), Paths.get(System.getProperty("asset.keystore")));
        }
        // Exactly one request: the reload fetches users.txt and nothing else, so the hand texture
        // is not fetched again here.
        assertEquals(Arrays.asList("/elletec/users.txt"), server.requests);
        assertEquals(3, ElleTec.getElleTec().getUserRepository().getUserList().size());
        assertEquals("Tomek", ElleTec.getElleTec().getUserRepository().getUser(TOMEK).getNick());
        assertNull(LeftHandModel.img);
        assertFalse(LeftHandModel.hasTriedToDownload);
        // The texture is removed from the texture manager itself, not just from the static field.
        assertNull(mc.getTextureManager().getTexture(hand));
    }
}
