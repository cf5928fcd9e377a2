// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
