// Stand-in for Fabric API's ResourceManagerHelper, for running the mod here.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final ResourceManagerHelper INSTANCE = new ResourceManagerHelper();

    /**
     * type is ignored, unlike Fabric.
     */
    public static ResourceManagerHelper get(class_3264 type) {
        return INSTANCE;
    }

    /** The stand-in has no later data reload to run the listener on. */
    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
    }
}
