// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    private EnumProperty(String name, Class<T> type) {
        super(name);
        this.values = List.of(type.getEnumConstants());
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, type);
    }

    @Override
    public List<T> getPossibleValues() {
        return values;
    }

    @Override
    public String getName(T value) {
        return value.m_7912_();
    }
}
