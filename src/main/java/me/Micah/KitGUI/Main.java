/*
 * Plugin entry point: enabling writes the default config if missing, registers a kitgui click
 * listener, and binds the gamble command to a second kitgui instance.
 */
package me.Micah.KitGUI;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new kitgui (this), this);
        getServer().getPluginManager().registerEvents(this, this);
        this.getCommand("gamble").setExecutor(new kitgui(this));
    }
    @Override
    public void onDisable() {

    }
}
