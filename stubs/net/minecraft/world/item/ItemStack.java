// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    /**
     * Unlike Minecraft's empty stack, which holds air, this one has a null item.
     */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    public Component m_41786_() {
        return new Component(item.name);
    }

    public Rarity m_41791_() {
        return item.rarity;
    }
}
