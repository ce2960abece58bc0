// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected String kind() {
        return "button";
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
