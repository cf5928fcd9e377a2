/*
 * Runs a gambling menu. The gamble command checks the gamble.use permission and opens a 27-slot
 * chest whose middle row offers four glowing gold nuggets named x2, x4, x8 and x12, set among
 * black glass panes. A click handler recognises that menu by its configured title and reads the
 * clicked item's name to pick an odds tier. It then stakes the whole stack the player holds in the
 * main hand. A win adds extra copies of that item plus effects and experience, and a loss empties
 * the main hand.
 */
package me.Micah.KitGUI;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance serves as the command executor and another as the event listener; both read config
 * through the static plugin field.
 */
public class kitgui implements CommandExecutor, Listener {

    static Main plugin;
    public kitgui(Main main) {
        // Assigns the static field, so every instance sees the last plugin passed in; the click
        // handler needs it to read the title, messages and rewards.
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The label is the alias the sender typed; if the command is reached under another alias,
        // the check fails and false is returned, which makes Bukkit send the usage message.
        if (label.equalsIgnoreCase("gamble")) {
            // Opening an inventory needs a Player, so console and command blocks only get a
            // message; returning true suppresses the usage text.
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "You are not a player");
                return true;
            }
            Player player = (Player) sender;
            openGUI(player);
            return true;
        }
        return false;
    }


    public void openGUI(Player player) {
        // Checking here gates every caller of openGUI, not just the command; onClick repeats the
        // same permission check for clicks.
        if (!player.hasPermission("gamble.use")) {
            player.sendMessage(ChatColor.DARK_RED + "You don't have permission for this command!");
            return;
        }

        // 27 slots make three rows of nine. onClick strips colour from the view title before
        // comparing it with the same config key, so the blue prefix does not stop the match.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.BLUE + plugin.getConfig().getString("title"));

        ItemStack item = new ItemStack(Material.GOLD_NUGGET);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN + "x2");
        // The enchantment only gives the nugget an enchanted glint; HIDE_ENCHANTS keeps it out of
        // the tooltip. The x4, x8 and x12 nuggets repeat this pattern.
        meta.addEnchant(Enchantment.DURABILITY, 10, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        List<String> lore = new ArrayList<>();
        // Translates the & codes into section-sign colours, giving purple italic lore.
        lore.add(ChatColor.translateAlternateColorCodes('&', "&5&oRight Click to gamble."));
        meta.setLore(lore);
        item.setItemMeta(meta);

        ItemStack item2 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta meta2 = item2.getItemMeta();
        // Once colours are stripped this name is an empty string, which is what the last branch of
        // onClick matches so panes cannot be taken.
        meta2.setDisplayName(ChatColor.DARK_GREEN + "");
        item2.setItemMeta(meta2);

        ItemStack item3 = new ItemStack(Material.GOLD_NUGGET);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName(ChatColor.DARK_GREEN + "x4");
        meta3.addEnchant(Enchantment.DURABILITY, 10, true);
        meta3.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        List<String> lore3 = new ArrayList<>();
        lore3.add(ChatColor.translateAlternateColorCodes('&', "&5&oRight Click to gamble."));
        meta3.setLore(lore3);
        item3.setItemMeta(meta3);

        ItemStack item4 = new ItemStack(Material.GOLD_NUGGET);
        ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName(ChatColor.DARK_GREEN + "x8");
        meta4.addEnchant(Enchantment.DURABILITY, 10, true);
        meta4.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        List<String> lore4 = new ArrayList<>();
        lore4.add(ChatColor.translateAlternateColorCodes('&', "&5&oRight Click to gamble."));
        meta4.setLore(lore4);
        item4.setItemMeta(meta4);

        ItemStack item5 = new ItemStack(Material.GOLD_NUGGET);
        ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName(ChatColor.DARK_GREEN + "x12");
        meta5.addEnchant(Enchantment.DURABILITY, 10, true);
        meta5.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        List<String> lore5 = new ArrayList<>();
        lore5.add(ChatColor.translateAlternateColorCodes('&', "&5&oRight Click to gamble."));
        meta5.setLore(lore5);
        item5.setItemMeta(meta5);

        // Slots 0 to 8 fill the top row with panes.
        inv.setItem(0, item2);
        inv.setItem(1, item2);
        inv.setItem(2, item2);
        inv.setItem(3, item2);
        inv.setItem(4, item2);
        inv.setItem(5, item2);
        inv.setItem(6, item2);
        inv.setItem(7, item2);
        inv.setItem(8, item2);

        // The middle row alternates panes with the four bets: x2 at slot 10, x4 at 12, x8 at 14
        // and x12 at 16.
        inv.setItem(9, item2);
        inv.setItem(10, item);
        inv.setItem(11, item2);
        inv.setItem(12, item3);
        inv.setItem(13, item2);
        inv.setItem(14, item4);
        inv.setItem(15, item2);
        inv.setItem(16, item5);
        inv.setItem(17, item2);

        // Slots 18 to 26 fill the bottom row.
        inv.setItem(18, item2);
        inv.setItem(19, item2);
        inv.setItem(20, item2);
        inv.setItem(21, item2);
        inv.setItem(22, item2);
        inv.setItem(23, item2);
        inv.setItem(24, item2);
        inv.setItem(25, item2);

        inv.setItem(26, item2);

        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Any view whose uncoloured title equals the configured title, ignoring case, is treated
        // as this menu; other views return untouched.
        if (!ChatColor.stripColor(e.getView().getTitle()).equalsIgnoreCase(plugin.getConfig().getString("title"))) {
            return;
        }
        // Without permission the click is not cancelled, so it proceeds as a normal inventory
        // click.
        if (!e.getWhoClicked().hasPermission("gamble.use")) {
            return;
        }
        // These three guards skip empty slots and items without meta or a name before the name is
        // read below.
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // Only the stripped display name selects a tier, and the click type is never checked, so
        // any click on an item named x2 in this view runs a bet.
        if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("x2")) {
            Player player = (Player) e.getWhoClicked();
            // Math.random returns a value in [0, 1), so random < 0.5 wins half the time.
            final double maxgetal = 0.5;



            // The stake is the whole main-hand stack; its size is read once here and sets the
            // payout.
            final ItemStack gokitem = player.getInventory().getItemInMainHand();
            final int stake = player.getInventory().getItemInMainHand().getAmount();

            // Green dust is shown on a win and red on a loss, both with particle size 10.
            Particle.DustOptions dustoptions = new Particle.DustOptions(Color.fromRGB(0, 255, 0), 10);
            Particle.DustOptions dustoptions2 = new Particle.DustOptions(Color.fromRGB(255, 0 , 0), 10);


            final double random = Math.random();
            if (random < maxgetal) {
                // The payout equals the stake: with 10 held, 10 * 2 - 10 = 10 extra items.
                final int hoeveelheid = stake * 2 - stake;
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("win") ));



                gokitem.setAmount(hoeveelheid);
                // firstEmpty returns -1 when no storage slot is free; then the winnings drop at
                // the player's feet, and the particles, sound and experience in the other branch
                // are skipped.
                if (player.getInventory().firstEmpty() == -1) {
                    player.getWorld().dropItem(player.getLocation(), gokitem);
                }else {
                    // addItem returns whatever did not fit; each leftover is dropped at the
                    // player's location, since one free slot may not hold the whole amount.
                    player.getInventory().addItem(gokitem).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
                    player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions);
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
                    // exp-on2 is given as experience points, not levels.
                    player.giveExp(plugin.getConfig().getInt("exp-on2"));


                }
            }else {
                // A loss removes the entire main-hand stack by replacing it with air.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lost")));
                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions2);
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 1.0f, 1.0f);


            }
            // Cancelling keeps the clicked nugget in the menu; closing the inventory ends the
            // round, so each bet needs a fresh gamble command.
            e.setCancelled(true);
            player.closeInventory();
            return;
        }
        if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("x4")) {
            Player player = (Player) e.getWhoClicked();
            // x4 wins with probability 0.25, one time in four.
            final double maxgetal = 0.25;


            final ItemStack gokitem = player.getInventory().getItemInMainHand();
            final int stake = player.getInventory().getItemInMainHand().getAmount();

            Particle.DustOptions dustoptions = new Particle.DustOptions(Color.fromRGB(0, 255, 0), 10);
            Particle.DustOptions dustoptions2 = new Particle.DustOptions(Color.fromRGB(255, 0 , 0), 10);


            final double random = Math.random();
            if (random < maxgetal) {

                // Pays twice the stake: with 10 held, 10 * 4 - 10 * 2 = 20.
                final int hoeveelheid = stake * 4 - stake * 2;
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("win") ));



                gokitem.setAmount(hoeveelheid);
                if (player.getInventory().firstEmpty() == -1) {
                    player.getWorld().dropItem(player.getLocation(), gokitem);
                }else {
                    player.getInventory().addItem(gokitem).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
                    player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions);
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
                    // exp-on4 is likewise given as experience points.
                    player.giveExp(plugin.getConfig().getInt("exp-on4"));


                }
            }else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lost")));
                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions2);
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 1.0f, 1.0f);


            }
            e.setCancelled(true);
            player.closeInventory();
            return;
        }
        if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("x8")) {
            Player player = (Player) e.getWhoClicked();
            // x8 wins with probability 0.125, one time in eight.
            final double maxgetal = 0.125;


            final ItemStack gokitem = player.getInventory().getItemInMainHand();
            final int stake = player.getInventory().getItemInMainHand().getAmount();

            Particle.DustOptions dustoptions = new Particle.DustOptions(Color.fromRGB(0, 255, 0), 10);
            Particle.DustOptions dustoptions2 = new Particle.DustOptions(Color.fromRGB(255, 0 , 0), 10);


            final double random = Math.random();
            if (random < maxgetal) {

                // Pays four times the stake: with 10 held, 80 - 40 = 40.
                final int hoeveelheid = stake * 8 - stake * 4;
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("win") ));



                gokitem.setAmount(hoeveelheid);
                if (player.getInventory().firstEmpty() == -1) {
                    player.getWorld().dropItem(player.getLocation(), gokitem);
                }else {
                    player.getInventory().addItem(gokitem).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
                    player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions);
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
                    player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1.0f, 1.0f);
                    // Passed to giveExpLevels, so the configured value counts as levels.
                    player.giveExpLevels(plugin.getConfig().getInt("exp-lvls-on8"));


                }
            }else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lost")));
                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions2);
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 1.0f, 1.0f);


            }
            e.setCancelled(true);
            player.closeInventory();
            return;
        }
        if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("x12")) {
            Player player = (Player) e.getWhoClicked();
            // x12 wins with probability 0.0625, one time in sixteen.
            final double maxgetal = 0.0625;


            final ItemStack gokitem = player.getInventory().getItemInMainHand();
            final int stake = player.getInventory().getItemInMainHand().getAmount();

            Particle.DustOptions dustoptions = new Particle.DustOptions(Color.fromRGB(0, 255, 0), 10);
            Particle.DustOptions dustoptions2 = new Particle.DustOptions(Color.fromRGB(255, 0 , 0), 10);


            final double random = Math.random();
            if (random < maxgetal) {

                // Pays six times the stake: with 10 held, 120 - 60 = 60.
                final int hoeveelheid = stake * 12 - stake * 6;
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("win") ));



                gokitem.setAmount(hoeveelheid);
                if (player.getInventory().firstEmpty() == -1) {
                    player.getWorld().dropItem(player.getLocation(), gokitem);
                }else {
                    player.getInventory().addItem(gokitem).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
                    player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions);
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
                    player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1.0f, 1.0f);
                    // exp-lvls-on12 is also granted as whole levels.
                    player.giveExpLevels(plugin.getConfig().getInt("exp-lvls-on12"));


                }
            }else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lost")));
                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                player.spawnParticle(Particle.REDSTONE, player.getLocation(), 100, dustoptions2);
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 1.0f, 1.0f);


            }
            e.setCancelled(true);
            player.closeInventory();
            return;
        }
        // Matches the filler panes, whose names strip to an empty string; cancelling stops them
        // being taken without closing the menu.
        if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("")) {

            e.setCancelled(true);
            return;
        }
    }
}
