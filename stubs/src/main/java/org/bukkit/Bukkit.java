// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
