// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class here, where Bukkit's Server is an interface; it hosts only the one plugin named
 * by the plugin.yml on the classpath.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // Loads the plugin that plugin.yml names, registers its commands and enables it.
    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            // These commands have no executor until the plugin sets one. An unset executor makes
            // execute throw a NullPointerException, whereas Bukkit falls back to the owning
            // plugin's onCommand.
            commands.put(name, new PluginCommand());
        }
        plugin.init(this, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        // Unlike Bukkit, a false return from the executor sends no usage message from plugin.yml.
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // The console: reads lines until input ends (see the README).
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        CommandSender console = new CommandSender("CONSOLE");
        console.setOp(true);
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            try {
                if (line.startsWith("/")) {
                    server.dispatchCommand(console, line.substring(1));
                } else if (words.length == 2 && words[0].equals("op")) {
                    players.computeIfAbsent(words[1], Player::new).setOp(true);
                    System.out.println("Made " + words[1] + " a server operator");
                } else if (words.length > 1) {
                    Player player = players.computeIfAbsent(words[0], Player::new);
                    if (words[1].startsWith("/")) {
                        server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
                    } else if (words.length == 4 && words[1].equals("give")) {
                        player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                    } else if (words.length == 3 && words[1].equals("click")) {
                        server.click(player, Integer.parseInt(words[2]));
                    } else {
                        throw new IllegalArgumentException("unknown line");
                    }
                    printState(player);
                } else if (!line.isEmpty()) {
                    throw new IllegalArgumentException("unknown line");
                }
            } catch (RuntimeException e) {
                System.out.println("Bad line: " + e.getMessage());
            }
        }
    }

    private void click(Player player, int rawSlot) {
        InventoryView view = player.getOpenInventory();
        if (view == null || rawSlot < 0 || rawSlot >= view.countSlots()) {
            throw new IllegalArgumentException("no slot " + rawSlot + " in an open view");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        pluginManager.callEvent(event);
        System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }

    // The open view's title and named items, then the stacks held (hand first), exp and level.
    private static void printState(Player player) {
        InventoryView view = player.getOpenInventory();
        if (view != null) {
            StringBuilder named = new StringBuilder();
            for (int slot = 0; slot < view.countSlots(); slot++) {
                ItemStack item = view.getItem(slot);
                String name = item == null ? null : item.getItemMeta().getDisplayName();
                if (name != null && !ChatColor.stripColor(name).isEmpty()) {
                    named.append(' ').append(slot).append('=').append(ChatColor.stripColor(name));
                }
            }
            System.out.println(player.getName() + " sees '" + ChatColor.stripColor(view.getTitle()) + "':" + named);
        }
        StringBuilder held = new StringBuilder(player.getInventory().getItemInMainHand() + " in hand");
        for (int slot = 1; slot < player.getInventory().getSize(); slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            held.append(item == null ? "" : ", " + item);
        }
        System.out.println(player.getName() + " holds " + held + "; exp " + player.getTotalExperience()
                + ", level " + player.getLevel());
    }
}
