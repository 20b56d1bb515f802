/*
 * Drives the mod through the Forge event bus as the client would. Before each test there is a
 * fresh bus, the client side, a new player and one baseline tick. Each test then fills slots or
 * the cursor, posts client END ticks and renders into a recording GuiGraphics. Assertions read the
 * recorded draw lines whole, or count the text lines for a given string.
 */
package com.JALMETIX;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PopupsmcTest {
    /**
     * The one shared Minecraft instance keeps its player and window between tests, so start resets
     * both each time.
     */
    private final Minecraft mc = Minecraft.m_91087_();
    private GuiGraphics gfx;

    // Loads the mod on a client, joins a world with an empty inventory and takes the baseline tick.
    @BeforeEach
    void start() {
        // A new bus comes first so the listeners of an earlier test's mod no longer fire.
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLEnvironment.dist = Dist.CLIENT;
        new Popupsmc();
        mc.m_91268_().guiScaledWidth = 427;
        mc.f_91074_ = new LocalPlayer();
        // The first tick only records what the player holds, so items present before it never
        // show.
        tick(1);
    }

    private static ItemStack stack(String id, Rarity rarity, int count) {
        // Each call builds a new Item named by capitalising the id's first letter, so stick gives
        // Stick. It registers the Item so item draw lines read minecraft:stick.
        Item item = new Item(id.substring(0, 1).toUpperCase() + id.substring(1), rarity);
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return new ItemStack(item, count);
    }

    private void give(int slot, ItemStack stack) {
        mc.f_91074_.m_150109_().m_6836_(slot, stack);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private List<String> render() {
        gfx = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gfx, 1));
        return gfx.calls;
    }

    private long texts(String text) {
        // The closing quote means the drawn string must equal text exactly, not merely start with
        // it.
        return render().stream().filter(c -> c.startsWith("text \"" + text + "\"")).count();
    }

    @Test
    void registersTheOverlayOnlyOnAClient() {
        give(0, stack("stick", Rarity.COMMON, 1));
        tick(1);
        assertEquals(1, texts("Stick"));

        // Replacing the bus drops the client listeners, and a mod built on a dedicated server adds
        // none, so even a new gain draws nothing.
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new Popupsmc();
        tick(1);
        give(1, stack("stone", Rarity.COMMON, 1));
        tick(1);
        assertEquals(List.of(), render());
    }

    @Test
    void firstTickIsABaselineAndLeavingClearsAll() {
        give(0, stack("stick", Rarity.COMMON, 1));
        tick(1);
        mc.f_91074_ = null;
        tick(1);
        assertEquals(List.of(), render());

        mc.f_91074_ = new LocalPlayer();
        give(0, stack("stone", Rarity.COMMON, 4));
        tick(1);
        assertEquals(List.of(), render());
    }

    @Test
    void gainsSumPerIdAcrossSlotsAndCursorAndLossesShowNothing() {
        give(0, stack("stone", Rarity.COMMON, 2));
        give(5, stack("stone", Rarity.COMMON, 3));
        mc.f_91074_.f_36096_.m_142503_(stack("stone", Rarity.COMMON, 4));
        // Three separate stone Item objects with one id and name add up to one entry: 2 + 3 + 4 =
        // 9. Emptying slot 5 next is a loss and leaves x9 as it was.
        tick(1);
        give(5, ItemStack.f_41583_);
        tick(1);
        assertEquals(1, texts(" x9"));
    }

    @Test
    void aPickupOfAnItemOnScreenAddsAndRestartsItsTicks() {
        give(0, stack("stick", Rarity.COMMON, 1));
        tick(99);
        give(1, stack("stick", Rarity.COMMON, 2));
        // This ends 198 ticks after the first stick, yet the entry is still drawn, now at 1 + 2 =
        // 3, because the second gain restarted its count.
        tick(99);
        assertEquals(1, texts(" x3"));
    }

    @Test
    void eighthItemWaitsUntilAnEntryIsGoneAfterHundredTicks() {
        for (int i = 0; i < 7; i++) {
            give(i, stack("item" + i, Rarity.COMMON, 1));
        }
        tick(1);
        // Only seven entries show at once, so item7 waits and first appears 101 ticks after the
        // seven were gained.
        give(7, stack("item7", Rarity.COMMON, 1));
        tick(1);
        assertEquals(7, render().stream().filter(c -> c.startsWith("text \"Item")).count());
        assertEquals(0, texts("Item7"));
        tick(99);
        assertEquals(0, texts("Item7"));
        tick(1);
        assertEquals(1, texts("Item7"));
    }

    @Test
    void drawsBoxStripeIconNameAndAmountInTheRarityColour() {
        give(0, stack("diamond", Rarity.RARE, 3));
        // The Font stub makes each character 6 px wide. The name "Diamond" spans 431 to 473 and "
        // x3" ends at 491, six short of the box edge at 497. The stripe and amount use the rare
        // colour 55FFFF at full alpha.
        tick(30);
        assertEquals(List.of(
                "fill 407,20 497,38 #C8181818",
                "fill 407,20 409,38 #FF55FFFF",
                "item minecraft:diamond 411,21",
                "text \"Diamond\" 431,25 #FFFFFFFF",
                "text \" x3\" 473,25 #FF55FFFF"), render());
        // Every push on the pose stack was popped again.
        assertTrue(gfx.m_280168_().m_85851_());
    }

    @Test
    void fadesOutAndHidesTheIconAtAlphaThirty() {
        give(0, stack("diamond", Rarity.RARE, 3));
        tick(90);
        // After 90 ticks the name's alpha is 0x7F. The icon is still drawn at 97 ticks and gone at
        // 98, while the name stays.
        assertTrue(render().get(3).endsWith("#7FFFFFFF"));
        tick(7);
        assertTrue(render().get(2).startsWith("item"));
        tick(1);
        assertTrue(render().stream().noneMatch(c -> c.startsWith("item")));
        assertEquals(1, texts("Diamond"));
    }
}
