// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746), for running the mod here.
package net.minecraft;

/** The client's player: in the client world, where the joined server player stands and looks. */
public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_7334());
        this.serverPlayer = serverPlayer;
        follow();
    }

    // Stand-in: takes the server player's position and rotation.
    public void follow() {
        method_5641(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        field_6241 = serverPlayer.field_6241;
        setSneaking(serverPlayer.method_5715());
    }

    /** raycast, from where the server player is now. */
    @Override
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        follow();
        return super.method_5745(maxDistance, tickDelta, includeFluids);
    }
}
