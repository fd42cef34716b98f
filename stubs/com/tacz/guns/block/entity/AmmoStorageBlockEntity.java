// Stand-in for the gun mod.
package com.tacz.guns.block.entity;

import com.tacz.guns.inventory.AmmoStorageInventory.Content;
import java.util.*;
import net.minecraft.world.item.ItemStack;

public class AmmoStorageBlockEntity {
    private final List<Content> contents = new ArrayList<>();

    public List<Content> getContents() { return contents; }

    public ItemStack extractAmmo(ItemStack sample, int count, boolean simulate) {
        ItemStack result = new ItemStack(sample.m_41720_(), Math.min(count, sample.m_41613_()));
        result.m_41784_().putAll(sample.m_41784_());
        if (!simulate) sample.m_41764_(sample.m_41613_() - result.m_41613_());
        return result;
    }
}
