// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

public enum Particle {
    REDSTONE;

    // Colour and size only change how a client draws it.
    public static class DustOptions {
        public DustOptions(Color color, float size) {
        }
    }
}
