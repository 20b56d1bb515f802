// A short example that plays the game's part: it loads the mod as Forge would, then acts out the commands typed.
import com.JALMETIX.Popupsmc;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleGame {
    /**
     * Items made so far, keyed by the typed id, so a repeated id reuses the same Item. The rarity
     * given on its first use stays fixed.
     */
    private static final Map<String, Item> items = new HashMap<>();

    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        // The side must be set before the mod is built; the tests show nothing is drawn when it is
        // built on a dedicated server.
        FMLEnvironment.dist = Dist.CLIENT;
        new Popupsmc();
        Minecraft mc = Minecraft.m_91087_();
        // The width the tests use, so the coordinates printed by render match theirs.
        mc.m_91268_().guiScaledWidth = 427;

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            // An empty line splits to one empty word, which the first case skips.
            String[] w = line.split("\\s+");
            try {
                switch (w[0]) {
                    case "" -> { }
                    case "join" -> mc.f_91074_ = new LocalPlayer();
                    case "leave" -> mc.f_91074_ = null;
                    case "give" -> {
                        // Fills the first empty slot; with all 36 full, the index runs past the
                        // end and the set throws. For example, give minecraft:diamond 3 rare puts
                        // three Diamonds in the first free slot.
                        Inventory inv = mc.f_91074_.m_150109_();
                        int slot = 0;
                        while (slot < inv.m_6643_() && !inv.m_8020_(slot).m_41619_()) slot++;
                        inv.m_6836_(slot, new ItemStack(item(w[1], w.length > 3 ? w[3] : "common"), Integer.parseInt(w[2])));
                    }
                    // Replaces whatever is on the open menu's cursor.
                    case "carry" -> mc.f_91074_.f_36096_.m_142503_(new ItemStack(item(w[1], "common"), Integer.parseInt(w[2])));
                    case "clear" -> {
                        for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
                            mc.f_91074_.m_150109_().m_6836_(i, ItemStack.f_41583_);
                        }
                        mc.f_91074_.f_36096_.m_142503_(ItemStack.f_41583_);
                    }
                    case "tick" -> {
                        // Posts only the END phase of a client tick, once when no count is given.
                        for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) {
                            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                        }
                    }
                    case "render" -> {
                        GuiGraphics gfx = new GuiGraphics();
                        // The partial tick is 0 when none is typed.
                        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gfx, w.length > 1 ? Float.parseFloat(w[1]) : 0));
                        gfx.calls.forEach(System.out::println);
                    }
                    default -> System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("could not run '" + line + "': " + e);
            }
        }
    }

    // The item under an id, registered on its first use with its name made from the id's path.
    private static Item item(String id, String rarity) {
        // The builder runs only for a new id. The name capitalises each underscore-separated word
        // of the path, so minecraft:golden_apple becomes Golden Apple. An empty word, as from a
        // double underscore, makes charAt throw.
        return items.computeIfAbsent(id, k -> {
            StringBuilder name = new StringBuilder();
            for (String word : k.substring(k.indexOf(':') + 1).split("_")) {
                name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            Item item = new Item(name.toString(), Rarity.valueOf(rarity.toUpperCase()));
            ForgeRegistries.ITEMS.register(new ResourceLocation(k), item);
            return item;
        });
    }
}
