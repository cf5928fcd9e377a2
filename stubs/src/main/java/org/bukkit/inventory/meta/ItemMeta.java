// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

// Lore, enchants and flags only change how a client draws the item, so they are not kept.
public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
    }

    public boolean addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) {
        return true;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
    }
}
