/*
 * Checks the tier rules of the mixin handlers by calling them by reflection with plain storage,
 * boxes and lambda operations. A fill must take only contents whose id and tier match the box, and
 * give the empty stack when none match. An unload must stamp the box tier on the stored ammo. A
 * non-creative box that the wrapped unload leaves empty must lose its tier.
 */
package com.braveren.tacz_bsb;

import static com.braveren.tacz_bsb.ammo.AmmoTransactions.*;
import static org.junit.Assert.*;

import com.braveren.tacz_bsb.mixin.*;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.block.entity.AmmoStorageBlockEntity;
import com.tacz.guns.inventory.AmmoStorageInventory.Content;
import java.lang.reflect.Method;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.junit.Test;

// No Mixin runtime here: handlers are called as woven targets would.
public class AmmoTierTest {
    static final ResourceLocation ID = new ResourceLocation("tacz:9mm");

    /**
     * Invokes the first declared method with this name in either mixin class, with an anonymous
     * AmmoStorageBlockMixin as receiver; gives null when no name matches.
     */
    static Object handle(String name, Object... args) throws Exception {
        for (Class<?> mixin : new Class<?>[]{AmmoStorageBlockMixin.class, AmmoStorageInteractionMixin.class}) {
            for (Method method : mixin.getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    method.setAccessible(true);
                    return method.invoke(new AmmoStorageBlockMixin() {}, args);
                }
            }
        }
        return null;
    }

    /**
     * Every box is tier 2; the flag "count" makes the IAmmoBox defaults report one round, and
     * "creative" marks it creative.
     */
    static ItemStack box(String flag) {
        ItemStack box = new ItemStack(null, 1);
        box.m_41784_().m_128405_("tacz_bsb:box_tier", 2);
        box.m_41784_().m_128405_(flag, 1);
        return box;
    }

    @Test
    public void fillTakesOnlyTheBoxIdAndTier() throws Exception {
        AmmoStorageBlockEntity storage = new AmmoStorageBlockEntity();
        storage.getContents().add(new Content(stack(ID, 1, 30)));
        storage.getContents().add(new Content(stack(ID, 2, 30)));
        // Storage holds tier 1 and tier 2 samples of one id, so a tier 2 box must receive the tier
        // 2 sample.
        assertEquals(2, tier((ItemStack) handle("bsb$matchingQuality", storage, ID, 10, false, null, box(""))));
        // An id with no contents must yield the shared empty stack itself, checked by identity.
        assertSame(ItemStack.f_41583_, handle("bsb$matchingQuality", storage, new ResourceLocation("tacz:45acp"), 10, false, null, box("")));
    }

    @Test
    public void unloadStoresTheBoxTier() throws Exception {
        assertEquals(2, tier((ItemStack) handle("bsb$storedQuality", ID, 5, null, box(""))));
    }

    /**
     * Runs the empty-box handler around the given unload operation, then reads the tier left on
     * the box.
     */
    static int tierAfterUnload(String flag, Operation<?> unload) throws Exception {
        ItemStack box = box(flag);
        handle("bsb$clearEmptyBox", null, box, new IAmmoBox() {}, null, unload);
        return boxTier(box);
    }

    @Test
    public void emptiedNonCreativeBoxLosesTier() throws Exception {
        // Acts as an unload that drains the box by removing its count key, so its ammo count reads
        // 0.
        Operation<?> empty = args -> {
            ((ItemStack) args[1]).m_41784_().m_128473_("count");
            return null;
        };
        // Drained non-creative box drops to 0; a creative one keeps 2; an unload that leaves one
        // round keeps 2.
        assertEquals(0, tierAfterUnload("count", empty));
        assertEquals(2, tierAfterUnload("creative", empty));
        assertEquals(2, tierAfterUnload("count", args -> null));
    }
}
