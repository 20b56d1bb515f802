// Stand-in for Forge's RenderGuiEvent: Post is posted after the HUD is drawn each frame.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiEvent {
    public static class Post extends RenderGuiEvent {
        private final GuiGraphics guiGraphics;
        private final float partialTick;

        public Post(GuiGraphics guiGraphics, float partialTick) {
            this.guiGraphics = guiGraphics;
            this.partialTick = partialTick;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        public float getPartialTick() {
            return partialTick;
        }
    }
}
