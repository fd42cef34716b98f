// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    final Item item;
    int count;
    CompoundTag tag;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Returns the item even for an empty stack; Minecraft returns air there.
     */
    public Item m_41720_() { return item; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
}
