// Stand-in for the gun mod.
package com.tacz.guns.util;

import com.tacz.guns.api.item.IAmmo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AmmoStorageHelper {
    public static ItemStack createAmmoStack(ResourceLocation id, int count) {
        return new ItemStack((Item & IAmmo) stack -> id, count);
    }
}
