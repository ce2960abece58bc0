// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** Drawing on the screen; here each text and widget drawn is written into the frame as a line. */
public abstract class GuiComponent {
    /** What has been drawn since the frame was last emptied. */
    public static final List<String> FRAME = new ArrayList<>();

    public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        FRAME.add("text " + x + " " + y + " centred \"" + text + "\"");
    }

    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        m_93208_(poseStack, font, text.getString(), x, y, color);
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        FRAME.add("text " + x + " " + y + " \"" + text + "\"");
    }

    public static void m_93243_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        m_93236_(poseStack, font, text.getString(), x, y, color);
    }
}
