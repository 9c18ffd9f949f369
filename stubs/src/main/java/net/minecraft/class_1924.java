// Stand-in for Minecraft's EntityView (intermediary class_1924), for running the mod here.
package net.minecraft;

import java.util.List;

public interface class_1924 {
    /** getNonSpectatingEntities: the entities of that class whose box meets the given box. */
    <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box);
}
