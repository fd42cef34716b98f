/*
 * Makes the storage block's fillAmmoBox pull ammo only from stored content whose tier equals the
 * tier of the box being filled. Instead of extracting by ammo id, the wrapper walks the storage
 * contents and takes the first sample that is IAmmo, has the requested id and has a tier equal to
 * the box's tier. It then extracts by that sample, keeping the original count and simulate flag,
 * so the original id-based extractAmmo call is never invoked.
 */
package com.braveren.tacz_bsb.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.braveren.tacz_bsb.ammo.AmmoTransactions;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.block.AmmoStorageBlock;
import com.tacz.guns.block.entity.AmmoStorageBlockEntity;
import com.tacz.guns.inventory.AmmoStorageInventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = AmmoStorageBlock.class, remap = false)
public abstract class AmmoStorageBlockMixin {
    // Only extracts stored ammo whose tier matches the tier of the box being filled.
    @WrapOperation(method = "fillAmmoBox", at = @At(value = "INVOKE", target = "Lcom/tacz/guns/block/entity/AmmoStorageBlockEntity;extractAmmo(Lnet/minecraft/resources/ResourceLocation;IZ)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack bsb$matchingQuality(AmmoStorageBlockEntity storage, ResourceLocation id, int count, boolean simulate,
                                          Operation<ItemStack> original, @Local(argsOnly = true) ItemStack box) {
        // Entries are tried in the order getContents gives them, and the first match wins, even if
        // it holds fewer than count.
        for (AmmoStorageInventory.Content content : storage.getContents()) {
            ItemStack sample = content.sample();
            // Samples whose item is not IAmmo are skipped by the pattern test before the id and
            // tier are compared.
            if (sample.m_41720_() instanceof IAmmo ammo
                    && id.equals(ammo.getAmmoId(sample))
                    && AmmoTransactions.tier(sample) == AmmoTransactions.boxTier(box)) {
                // Extracting by the matched sample rather than by the id keeps the withdrawal to
                // that one tier's entry.
                return storage.extractAmmo(sample, count, simulate);
            }
        }
        // With no match nothing is extracted; for example, a tier-2 box facing only tier-1 ammo of
        // the same id receives this stack.
        return ItemStack.f_41583_;
    }
}
