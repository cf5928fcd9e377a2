// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_ENDER_DRAGON_GROWL, BLOCK_ANVIL_DESTROY
}
