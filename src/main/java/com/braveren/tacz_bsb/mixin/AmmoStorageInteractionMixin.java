/*
 * Keeps box tiers consistent when a box is unloaded into ammo storage. Inside unloadAmmoBox, the
 * ammo-stack creation call is replaced so the stored ammo carries the box's tier instead of being
 * built by id and count alone. The whole method is also wrapped, so the cleanup check runs only
 * after the unload finishes. Because the tier is read during the unload and any clearing happens
 * after the original call returns, the ammo is always tagged before the box can lose its tier.
 */
package com.braveren.tacz_bsb.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.braveren.tacz_bsb.ammo.AmmoTransactions;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.block.entity.AmmoStorageBlockEntity;
import com.tacz.guns.util.AmmoStorageInteractionHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = AmmoStorageInteractionHelper.class, remap = false)
public abstract class AmmoStorageInteractionMixin {
    // Ammo unloaded from a box is stored with the box's tier.
    @WrapOperation(method = "unloadAmmoBox", at = @At(value = "INVOKE", target = "Lcom/tacz/guns/util/AmmoStorageHelper;createAmmoStack(Lnet/minecraft/resources/ResourceLocation;I)Lnet/minecraft/world/item/ItemStack;"))
    private static ItemStack bsb$storedQuality(ResourceLocation id, int count, Operation<ItemStack> original,
                                               @Local(argsOnly = true) ItemStack box) {
        // The original helper is not called; the stack is built from the same id and count plus
        // the tier read from the box argument.
        return AmmoTransactions.stack(id, AmmoTransactions.boxTier(box), count);
    }

    // A non-creative box that ends up empty loses its tier tag.
    @WrapMethod(method = "unloadAmmoBox")
    private static InteractionResult bsb$clearEmptyBox(AmmoStorageBlockEntity storage, ItemStack stack, IAmmoBox box, Player player, Operation<InteractionResult> original) {
        // The original runs first so the count tested below is the one left after unloading.
        InteractionResult result = original.call(storage, stack, box, player);
        // Only an exactly empty, non-creative box is cleared; a box left with 5 rounds, or any
        // creative box, keeps its tier.
        if (!box.isCreative(stack) && !box.isAllTypeCreative(stack) && box.getAmmoCount(stack) == 0) {
            stack.m_41784_().m_128473_("tacz_bsb:box_tier");
        }
        // The interaction result from the original call is passed through unchanged.
        return result;
    }
}
