// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
    private final Inventory top;
    private final Player player;

    public InventoryView(Inventory top, Player player) {
        this.top = top;
        this.player = player;
    }

    public String getTitle() {
        return top.title;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Player getPlayer() {
        return player;
    }

    public int countSlots() {
        return top.getSize() + player.getInventory().getSize();
    }

    // A raw slot counts the top inventory first, then the player's.
    public ItemStack getItem(int rawSlot) {
        int size = top.getSize();
        return rawSlot < size ? top.getItem(rawSlot) : player.getInventory().getItem(rawSlot - size);
    }
}
