// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    /** SUCCESS on the client, CONSUME on the server. */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }

    public InteractionResult getResult() {
        return result;
    }
}
