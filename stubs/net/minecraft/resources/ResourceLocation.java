// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.resources;

/** A "namespace:path" id; an id with characters outside [a-z0-9_.-] (and '/' in the path) is refused. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + namespace + ":" + path);
        }
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
