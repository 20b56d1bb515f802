// Stand-in for Minecraft's Item: a kind of item, with its display name and rarity.
package net.minecraft.world.item;

public class Item {
    final String name;
    final Rarity rarity;

    public Item(String name, Rarity rarity) {
        this.name = name;
        this.rarity = rarity;
    }
}
