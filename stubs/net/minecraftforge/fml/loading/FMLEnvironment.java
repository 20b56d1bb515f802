// Stand-in for Forge's FMLEnvironment: the side, which the loader (here the example or a test) sets.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
