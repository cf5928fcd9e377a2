// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory;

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

    // Puts a copy into the first empty slot; a full inventory takes nothing.
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot >= 0) {
            setItem(slot, item.clone());
        }
    }
}
