// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    private IntegerProperty(String name, int min, int max) {
        super(name);
        this.values = IntStream.rangeClosed(min, max).boxed().toList();
    }

    @Override
    public List<Integer> getPossibleValues() {
        return values;
    }

    @Override
    public String getName(Integer value) {
        return value.toString();
    }
}
