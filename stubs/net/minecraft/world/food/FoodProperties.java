// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.food;

/** What eating an item gives; eating is not part of this stand-in. */
public class FoodProperties {
    public static class Builder {
        public Builder m_38760_(int nutrition) {
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties();
        }
    }
}
