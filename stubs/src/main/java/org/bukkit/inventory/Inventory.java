// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    // AIR empties the slot, as on the server.
    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    // Fills empty slots with copies of up to 64 each; returns what did not fit.
    public HashMap<Integer, ItemStack> addItem(ItemStack item) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int amount = item.getAmount();
        for (int slot = firstEmpty(); slot >= 0 && amount > 0; slot = firstEmpty(), amount -= 64) {
            ItemStack part = item.clone();
            part.setAmount(Math.min(64, amount));
            setItem(slot, part);
        }
        if (amount > 0) {
            left.put(0, item.clone());
            left.get(0).setAmount(amount);
        }
        return left;
    }
}
