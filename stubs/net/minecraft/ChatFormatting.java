// Stand-in for Minecraft's ChatFormatting: the text colours that item rarities use.
package net.minecraft;

public enum ChatFormatting {
    WHITE(0xFFFFFF), YELLOW(0xFFFF55), AQUA(0x55FFFF), LIGHT_PURPLE(0xFF55FF);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer m_126665_() {
        return color;
    }
}
