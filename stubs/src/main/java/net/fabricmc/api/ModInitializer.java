// Stand-in for Fabric Loader's ModInitializer (the "main" entrypoint), for running the mod here.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
