// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A text field; its frame line shows its value. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            m_94144_(value);
        }
    }

    /** Sets the text, cut to the maximum length, and tells the responder when that changed it. */
    public void m_94144_(String text) {
        String cut = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (!cut.equals(value)) {
            value = cut;
            if (responder != null) {
                responder.accept(cut);
            }
        }
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    protected String kind() {
        return "field";
    }

    @Override
    protected String text() {
        return value;
    }
}
