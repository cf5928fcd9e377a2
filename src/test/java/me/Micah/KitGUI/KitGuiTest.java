/*
 * Each test builds the stub Server, which reads plugin.yml and enables the plugin, so it copies
 * the bundled config.yml into plugins/KitGUI when no file is there. The test then drives the
 * gamble command and inventory clicks through the same dispatch and event calls a player would
 * trigger. Results are read back from the messages each sender collected, inventory stacks, the
 * world's drop list and the exp counters.
 */
package me.Micah.KitGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Loads the plugin as the start does, from a fresh plugins/ folder, and plays it as players would.
class KitGuiTest {
    /**
     * Index i pairs the stake button at raw slot 10 + 2i with its multiplier and exp key: slot 14
     * gives i = 2, so x8 and exp-lvls-on8.
     */
    static final int[] MULTIPLIERS = {2, 4, 8, 12};
    static final String[] EXP_KEYS = {"exp-on2", "exp-on4", "exp-lvls-on8", "exp-lvls-on12"};
    /**
     * Relative to the working directory; it must match the data folder that the stub Server builds
     * from plugin.yml's name.
     */
    static final Path CONFIG = Paths.get("plugins/KitGUI/config.yml");

    Server server;

    /**
     * Running both before and after each test means every Server copies the bundled config afresh.
     * An edited file, such as the Casino title, never reaches the next test.
     */
    @BeforeEach
    @AfterEach
    void freshPluginsFolder() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    // An op holding 10 diamonds, with the menu open.
    Player opInMenu() {
        Player player = new Player("Steve");
        player.setOp(true);
        // In an empty inventory this stack lands in slot 0, which the stub treats as the main
        // hand.
        player.getInventory().addItem(new ItemStack(Material.DIAMOND, 10));
        server.dispatchCommand(player, "gamble");
        return player;
    }

    InventoryClickEvent click(Player player, int rawSlot) {
        // Raw slots past the top inventory index the player's own 36 slots, so with a 27-slot menu
        // raw slot 28 is the player's slot 1.
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    static String line(String key) {
        // The config writes colours with '&' codes, so they are translated before comparing with
        // what the plugin sent.
        return ChatColor.translateAlternateColorCodes('&', kitgui.plugin.getConfig().getString(key));
    }

    static String last(CommandSender sender) {
        // For a sender with no messages, get(-1) throws IndexOutOfBoundsException.
        return sender.messages.get(sender.messages.size() - 1);
    }

    static int diamonds(Player player) {
        int count = 0;
        // Sums stacks of every material, so the result counts diamonds only while nothing else is
        // held.
        for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            count += item == null ? 0 : item.getAmount();
        }
        return count;
    }

    @Test
    void enableWritesTheBundledConfigAndKeepsAnEditedOne() throws Exception {
        server = new Server();
        String bundled = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8");
        assertEquals(bundled, new String(Files.readAllBytes(CONFIG), "UTF-8"));

        // The regex's dot stops at the line end, so only the value on the first title line
        // changes. The next Server must keep this file rather than recopy the bundled one.
        Files.write(CONFIG, bundled.replaceFirst("title: .*", "title: Casino").getBytes("UTF-8"));
        server = new Server();
        Player player = opInMenu();
        assertEquals(ChatColor.BLUE + "Casino", player.getOpenInventory().getTitle());
        assertTrue(click(player, 0).isCancelled());
    }

    @Test
    void gambleOpensTheMenuForOpsOnly() throws Exception {
        server = new Server();
        CommandSender console = new CommandSender("CONSOLE");
        server.dispatchCommand(console, "gamble");
        assertEquals(ChatColor.DARK_RED + "You are not a player", last(console));

        Player guest = new Player("Alex");
        server.dispatchCommand(guest, "gamble");
        assertEquals(ChatColor.DARK_RED + "You don't have permission for this command!", last(guest));
        assertNull(guest.getOpenInventory());

        InventoryView view = opInMenu().getOpenInventory();
        assertEquals(ChatColor.BLUE + "Gamble", view.getTitle());
        for (int slot = 0; slot < 27; slot++) {
            // True only for slots 10, 12, 14 and 16; (slot - 10) / 2 maps them to indexes 0
            // through 3.
            boolean stake = slot >= 10 && slot <= 16 && slot % 2 == 0;
            ItemStack item = view.getItem(slot);
            assertEquals(stake ? Material.GOLD_NUGGET : Material.BLACK_STAINED_GLASS_PANE, item.getType());
            assertEquals(stake ? "x" + MULTIPLIERS[(slot - 10) / 2] : "",
                    ChatColor.stripColor(item.getItemMeta().getDisplayName()));
        }
    }

    @Test
    void eachStakeMultipliesTheStackOrTakesIt() throws Exception {
        server = new Server();
        for (int i = 0; i < MULTIPLIERS.length; i++) {
            boolean won = false;
            boolean lost = false;
            // Each stake gets up to 400 fresh players, and the loop stops once both a win and a
            // loss have been seen.
            for (int tries = 0; tries < 400 && !(won && lost); tries++) {
                Player player = opInMenu();
                InventoryClickEvent event = click(player, 10 + 2 * i);
                assertTrue(event.isCancelled());
                assertNull(player.getOpenInventory());
                if (line("win").equals(last(player))) {
                    won = true;
                    assertEquals(10 * MULTIPLIERS[i], diamonds(player));
                    assertEquals(kitgui.plugin.getConfig().getInt(EXP_KEYS[i]),
                            i < 2 ? player.getTotalExperience() : player.getLevel());
                } else {
                    lost = true;
                    assertEquals(line("lost"), last(player));
                    assertEquals(0, diamonds(player));
                }
            }
            assertTrue(won && lost, "x" + MULTIPLIERS[i] + " showed both outcomes");
        }
    }

    @Test
    void menuTakesOnlyItsOwnButtons() throws Exception {
        server = new Server();
        Player player = opInMenu();
        assertTrue(click(player, 0).isCancelled());
        // A click in the player's own inventory below the menu is left uncancelled, and the menu
        // stays open.
        assertFalse(click(player, 28).isCancelled());
        assertNotNull(player.getOpenInventory());

        Player guest = new Player("Alex");
        guest.openInventory(player.getOpenInventory().getTopInventory());
        click(guest, 10);
        assertTrue(guest.messages.isEmpty());

        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        // The same nugget stack, meta included, must not act as a button in another inventory.
        chest.setItem(0, player.getOpenInventory().getItem(10));
        player.openInventory(chest);
        assertFalse(click(player, 0).isCancelled());
        assertTrue(player.messages.isEmpty());
    }

    // Stakes the hand at the button until it wins.
    void win(Player player, int button, int stake) {
        for (int tries = 0; tries < 400; tries++) {
            // Each try refills the hand with a fresh stack, since a loss takes it.
            player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND, stake));
            server.dispatchCommand(player, "gamble");
            click(player, button);
            if (line("win").equals(last(player))) {
                return;
            }
        }
        fail("never won");
    }

    @Test
    void winWithoutRoomDropsWhatDoesNotFit() throws Exception {
        server = new Server();
        Player player = opInMenu();
        // Slot 1 is then the only free slot besides the hand at slot 0.
        for (int slot = 2; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.GOLD_NUGGET));
        }
        // Button 12 is x4, staked on 40 diamonds; what slot 1 cannot take goes to the world's drop
        // list.
        win(player, 12, 40);
        assertEquals("DIAMOND x64", player.getInventory().getItem(1).toString());
        win(player, 10, 10);
        // The entries are in drop order. World.dropItem stores clones, so later amount changes on
        // a stack don't alter them.
        assertEquals("[DIAMOND x16, DIAMOND x10]", player.getWorld().dropped.toString());
        assertEquals(10, player.getTotalExperience());
    }
}
