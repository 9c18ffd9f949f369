// Stand-in for Minecraft's AbstractBlock (intermediary class_4970), for running the mod here.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** getOutlineShape: a full cube unless a block says otherwise. */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.fullCube();
    }

    /** getCollisionShape: the outline shape, or none with noCollision. */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** onUse. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** scheduledTick. */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** canPlaceAt. */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** neighborUpdate. */
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    /** rotate. */
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** mirror. */
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    /** getRenderType. */
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** Settings: what a block is made of; the setters return the settings. */
    public static class class_2251 {
        boolean collidable = true;
        boolean replaceable;
        boolean air;

        protected class_2251() {
        }

        protected class_2251(class_2251 o) {
            collidable = o.collidable;
            replaceable = o.replaceable;
            air = o.air;
        }

        /** create. */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** copy: the settings of a block. */
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251(block.settings);
        }

        /** strength(hardness and resistance). */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** strength(hardness, resistance): the stand-in has no mining time or explosion resistance. */
        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        /** sounds: the stand-in plays no block sounds. */
        public class_2251 method_9626(class_2498 group) {
            return this;
        }

        /** nonOpaque: the stand-in draws no light or culling. */
        public class_2251 method_22488() {
            return this;
        }

        /** noCollision. */
        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        /** luminance: the stand-in has no light. */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            return this;
        }

        /** pistonBehavior: the stand-in has no pistons. */
        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        /** ticksRandomly: the stand-in has no random ticks. */
        public class_2251 method_9640() {
            return this;
        }

        /** dropsNothing: the stand-in drops nothing anyway. */
        public class_2251 method_42327() {
            return this;
        }

        // Stand-in: replaceable and air, readable names.
        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }

        public class_2251 air() {
            air = true;
            return this;
        }
    }

    /** AbstractBlockState: the block's behaviour for one state. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        /** The raw id, see class_2248.method_9507. */
        int rawId;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        /** getBlock. */
        public class_2248 method_26204() {
            return owner;
        }

        /** isAir. */
        public boolean method_26215() {
            return owner.settings.air;
        }

        /** isOf. */
        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        /** isReplaceable. */
        public boolean method_45474() {
            return owner.settings.replaceable;
        }

        /** blocksMovement: the state has a collision shape. */
        public boolean method_51366() {
            return !getCollisionShape(null, null).isEmpty();
        }

        /** rotate. */
        public class_2680 method_26186(class_2470 rotation) {
            return owner.method_9598(self(), rotation);
        }

        // Stand-in: shapes, readable names.
        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return owner.method_9530(self(), world, pos, class_3726.absent());
        }

        public class_265 getCollisionShape(class_1922 world, class_2338 pos) {
            return owner.method_9549(self(), world, pos, class_3726.absent());
        }
    }
}
