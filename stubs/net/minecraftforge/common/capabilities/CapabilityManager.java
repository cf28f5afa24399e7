// Stand-in for Forge 47's capability manager: one capability per type; not Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        String type = ((ParameterizedType) token.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0].getTypeName();
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type, key -> new Capability<>());
    }

    static synchronized void register(Class<?> type) {
        CAPABILITIES.computeIfAbsent(type.getTypeName(), key -> new Capability<>()).registered = true;
    }
}
