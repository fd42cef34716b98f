/*
 * Reads and writes ammo tiers as NBT ints under tacz_bsb keys: tier on ammo stacks, box_tier on
 * boxes. The stack method builds ammo through the gun mod's helper, then stamps its tier.
 */
package com.braveren.tacz_bsb.ammo;

import com.tacz.guns.util.AmmoStorageHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AmmoTransactions {
    public static int tier(ItemStack ammo) {
        // A stack with no tag reads as tier 0, the same as a tag that lacks the key.
        return ammo.m_41783_() == null ? 0 : ammo.m_41783_().m_128451_("tacz_bsb:tier");
    }

    public static int boxTier(ItemStack box) {
        return box.m_41783_() == null ? 0 : box.m_41783_().m_128451_("tacz_bsb:box_tier");
    }

    public static ItemStack stack(ResourceLocation id, int tier, int count) {
        ItemStack stack = AmmoStorageHelper.createAmmoStack(id, count);
        stack.m_41784_().m_128405_("tacz_bsb:tier", tier);
        return stack;
    }
}
