// Stand-in for Forge 47's capability token: its subclass names the capability's type; not Forge.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
