// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final World world = new World();
    private final Location location = new Location();
    private InventoryView view;
    private int exp;
    private int level;

    public Player(String name) {
        super(name);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    // Null when no view is open.
    public InventoryView getOpenInventory() {
        return view;
    }

    public InventoryView openInventory(Inventory top) {
        return view = new InventoryView(top, this);
    }

    public void closeInventory() {
        view = null;
    }

    public void spawnParticle(Particle particle, Location location, int count, Object data) {
        System.out.println(getName() + " sees " + count + " " + particle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(getName() + " hears " + sound);
    }

    /**
     * Here exp and level are separate counters; in Bukkit, giveExp also raises the level as points
     * accumulate.
     */
    public void giveExp(int amount) {
        exp += amount;
    }

    public int getTotalExperience() {
        return exp;
    }

    public void giveExpLevels(int amount) {
        level += amount;
    }

    public int getLevel() {
        return level;
    }
}
