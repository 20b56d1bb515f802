// Stand-in for the game's PoseStack: counts pushes and pops; the transforms are the renderer's and do nothing here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    public void m_85836_() {
        depth++;
    }

    public void m_85849_() {
        if (depth == 0) throw new IllegalStateException("pop without a matching push");
        depth--;
    }

    // True when every push has been popped.
    public boolean m_85851_() {
        return depth == 0;
    }

    public void m_85841_(float x, float y, float z) {
    }

    public void m_252880_(float x, float y, float z) {
    }
}
