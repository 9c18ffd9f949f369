// Stand-in for Fabric Loader's mixin transformer (HEAD injections only), for running the mod here.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Instead of rewriting the target's bytecode, the stand-in's target methods call {@link #head} first thing; each
 * mixin runs on a byte-buddy subclass of it whose @Shadow methods forward, by name, to the target object.
 */
public final class MixinApplier {
    private static final List<Class<?>> MIXINS = new ArrayList<>();
    private static final Map<Class<?>, Class<?>> SUBCLASSES = new HashMap<>();

    /** Reads a mixins json from the classpath ("package" and "mixins") and adds its mixins; like Mixin, fails when an injector names a method its target lacks. */
    public static void load(String resource) throws Exception {
        JsonObject json = StandInLaunch.read(resource);
        for (JsonElement name : json.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                for (String descriptor : inject == null ? new String[0] : inject.method()) {
                    // Only the name before "(" is checked here, while Mixin also matches the
                    // parameter descriptor when one is given.
                    String targetName = descriptor.split("\\(")[0];
                    boolean found = false;
                    for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                        found |= find(target, targetName, null) != null;
                    }
                    if (!found) throw new IllegalStateException("Critical injection failure: " + mixin.getName() + "." + m.getName() + " found no target matching " + descriptor);
                }
            }
            MIXINS.add(mixin);
        }
    }

    /** Runs every @Inject(at = @At("HEAD"), method = methodDescriptor) of the mixins aimed at target's class. */
    public static void head(Object target, String methodDescriptor) {
        for (Class<?> mixin : MIXINS) {
            if (Arrays.stream(mixin.getAnnotation(Mixin.class).value()).noneMatch(t -> t.isInstance(target))) continue;
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains(methodDescriptor)) continue;
                if (Arrays.stream(inject.at()).map(At::value).noneMatch("HEAD"::equals)) continue;
                try {
                    m.setAccessible(true);
                    // Each call makes a new mixin object and drops the CallbackInfo afterwards, so
                    // mixin fields don't persist and a cancel cannot stop the target. In Mixin the
                    // fields live on the target, and a cancellable HEAD inject can return early.
                    m.invoke(instance(mixin, target), new CallbackInfo());
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Class<?> sub = SUBCLASSES.computeIfAbsent(mixin, c -> new ByteBuddy().subclass(c)
                .defineField("shadowTarget", InvocationHandler.class, Visibility.PUBLIC)
                .method(ElementMatchers.isAnnotatedWith(Shadow.class))
                .intercept(InvocationHandlerAdapter.toField("shadowTarget"))
                .make().load(c.getClassLoader()).getLoaded());
        Object instance = sub.getDeclaredConstructor().newInstance();
        sub.getField("shadowTarget").set(instance, (InvocationHandler) (proxy, shadow, args) -> {
            try {
                return find(target.getClass(), shadow.getName(), shadow.getParameterTypes()).invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        return instance;
    }

    /** The method of that name (and parameter types, unless null) declared by type or a superclass, made accessible. */
    private static Method find(Class<?> type, String name, Class<?>[] parameters) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && (parameters == null || Arrays.equals(m.getParameterTypes(), parameters))) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }
}
