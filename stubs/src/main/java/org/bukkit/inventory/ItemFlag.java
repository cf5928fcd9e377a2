// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
