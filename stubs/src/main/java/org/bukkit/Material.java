// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

public enum Material {
    AIR, GOLD_NUGGET, BLACK_STAINED_GLASS_PANE, DIAMOND
}
