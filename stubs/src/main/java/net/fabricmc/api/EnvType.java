// Stand-in for Fabric Loader's EnvType, for running the mod here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
