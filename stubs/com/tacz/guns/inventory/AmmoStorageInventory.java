// Stand-in for the gun mod.
package com.tacz.guns.inventory;

import net.minecraft.world.item.ItemStack;

public class AmmoStorageInventory {
    public record Content(ItemStack sample) {}
}
