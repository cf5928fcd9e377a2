// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory;

import org.bukkit.Material;

// 36 slots; slot 0 is the main hand.
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, null);
    }

    // The live stack in the hand, or AIR when it is empty.
    public ItemStack getItemInMainHand() {
        ItemStack hand = getItem(0);
        return hand == null ? new ItemStack(Material.AIR, 0) : hand;
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
