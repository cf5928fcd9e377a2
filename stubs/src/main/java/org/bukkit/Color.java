// Stand-in for the Bukkit server API; no registry here serves it.
package org.bukkit;

public final class Color {

    public static Color fromRGB(int red, int green, int blue) {
        return new Color();
    }
}
