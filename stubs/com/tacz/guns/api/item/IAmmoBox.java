// Stand-in for the gun mod.
package com.tacz.guns.api.item;

import net.minecraft.world.item.ItemStack;

public interface IAmmoBox {
    default int getAmmoCount(ItemStack box) { return box.m_41784_().m_128451_("count"); }
    default boolean isCreative(ItemStack box) { return box.m_41784_().m_128451_("creative") > 0; }
    default boolean isAllTypeCreative(ItemStack box) { return box.m_41784_().m_128451_("all_type") > 0; }
}
