// Stand-in for the game's Window: only its GUI-scaled width, which the example or a test sets.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth;

    public int m_85445_() {
        return guiScaledWidth;
    }
}
