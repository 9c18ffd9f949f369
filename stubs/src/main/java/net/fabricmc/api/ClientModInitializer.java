// Stand-in for Fabric Loader's ClientModInitializer (the "client" entrypoint), for running the mod here.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
