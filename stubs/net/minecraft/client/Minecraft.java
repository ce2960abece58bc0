// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

/** The game client: its player and the open screen, on a 640 x 480 window. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Screen screen;
    public final Font font = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Opens the screen, or closes the open one for null. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 640, 480);
        }
    }
}
