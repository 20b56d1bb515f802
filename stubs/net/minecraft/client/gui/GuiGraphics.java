// Stand-in for Minecraft's GuiGraphics: the renderer is not rebuilt; each draw call is kept as a line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    /**
     * Records even an empty stack, which the game's renderItem skips.
     */
    public void m_280480_(ItemStack stack, int x, int y) {
        calls.add(String.format("item %s %d,%d", ForgeRegistries.ITEMS.getKey(stack.m_41720_()), x, y));
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        calls.add(String.format("text \"%s\" %d,%d #%08X", text, x, y, color));
    }
}
