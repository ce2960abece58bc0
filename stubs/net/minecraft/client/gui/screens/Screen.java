// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    /** Given the game and its size, the screen builds its widgets anew (m_7856_). */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    /** Draws the widgets added with m_142416_. */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : renderables) {
            widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
        }
    }

    public void m_7333_(PoseStack poseStack) {
    }

    /** The widget listens to input but is not drawn by m_6305_. */
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        children.add(listener);
        return listener;
    }

    protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    public List<GuiEventListener> children() {
        return children;
    }

    /** The first listening widget that takes the click. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }
}
