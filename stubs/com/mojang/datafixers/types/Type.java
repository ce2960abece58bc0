// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package com.mojang.datafixers.types;

/** A data fixer's type; the mod hands none. */
public abstract class Type<A> {
}
