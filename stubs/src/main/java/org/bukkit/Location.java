// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

// Where a player stands; nothing reads its coordinates.
public class Location {
}
