// Stands in for the Mixin runtime, which needs a mod launcher: a target method of the stand-in calls run(...),
// which runs the @Inject handlers that the mixins listed in the mod's mixin config hold for that method.
package standin;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

import org.jetbrains.annotations.*;
import org.objectweb.asm.*;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public final class MixinHooks {
    private static final List<Handler> HANDLERS = load();

    private MixinHooks() {}

    /**
     * Runs the handlers injected at this point (HEAD or RETURN) of owner's method, each with its own callback;
     * the first that cancels ends the run and its callback holds the value the method returns.
     */
    public static <R> CallbackInfoReturnable<R> run(String at, @Nullable Object target, Class<?> owner, String method,
                                                    R value, Object... args) {
        for (Handler handler : HANDLERS) {
            if (handler.target() != owner || !handler.method().equals(method) || !handler.at().equals(at)) {
                continue;
            }
            CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, handler.cancellable(), value);
            List<Object> call = new ArrayList<>();
            if (handler.instance()) {
                call.add(target);
            }
            call.addAll(Arrays.asList(args));
            call.add(callback);
            try {
                handler.body().invoke(null, call.toArray());
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            if (callback.isCancelled()) {
                return callback;
            }
        }
        return new CallbackInfoReturnable<>(method, false, value);
    }

    /** Reads the mixin configs that neoforge.mods.toml names, and applies each mixin they list. */
    private static List<Handler> load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Handler> handlers = new ArrayList<>();
        try {
            Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(read(loader, "META-INF/neoforge.mods.toml"));
            while (config.find()) {
                JsonObject json = JsonParser.parseString(read(loader, config.group(1))).getAsJsonObject();
                for (JsonElement mixin : json.getAsJsonArray("mixins")) {
                    handlers.addAll(apply(loader, json.get("package").getAsString() + "." + mixin.getAsString()));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not be applied", e);
        }
        return handlers;
    }

    /**
     * A mixin's handlers are written to run inside their target, where this is the target. They are copied into
     * a new class as static methods that take the target as a first argument, which their casts of this accept.
     */
    private static List<Handler> apply(ClassLoader loader, String name) throws IOException, ReflectiveOperationException {
        String owner = name.replace('.', '/');
        List<String> targets = new ArrayList<>();
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(read(loader, owner + ".class").getBytes(StandardCharsets.ISO_8859_1)).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String className, String signature, String superName, String[] interfaces) {
                super.visit(version, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, owner + "$Applied", null, "java/lang/Object", null);
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                // @Mixin is kept in the class file only, so its targets are read here.
                return !descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String attribute) {
                        return attribute.equals("value") ? this : null;
                    }

                    @Override
                    public void visit(String attribute, Object value) { targets.add(((Type) value).getClassName()); }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                if (method.equals("<init>")) {
                    return null;
                }
                boolean instance = (access & Opcodes.ACC_STATIC) == 0;
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, method,
                        instance ? "(Ljava/lang/Object;" + descriptor.substring(1) : descriptor, null, exceptions)) {
                    @Override
                    public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
                        for (int i = 0; i < numLocal; i++) {
                            local[i] = owner.equals(local[i]) ? "java/lang/Object" : local[i];
                        }
                        super.visitFrame(type, numLocal, local, numStack, stack);
                    }
                };
            }
        }, ClassReader.EXPAND_FRAMES);
        byte[] bytes = writer.toByteArray();
        Class<?> applied = new ClassLoader(loader) {
            Class<?> define() { return defineClass(name + "$Applied", bytes, 0, bytes.length); }
        }.define();

        List<Handler> handlers = new ArrayList<>();
        for (Method method : Class.forName(name, false, loader).getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) {
                continue;
            }
            boolean instance = !Modifier.isStatic(method.getModifiers());
            List<Class<?>> parameters = new ArrayList<>(List.of(method.getParameterTypes()));
            if (instance) {
                parameters.add(0, Object.class);
            }
            Method body = applied.getMethod(method.getName(), parameters.toArray(Class<?>[]::new));
            for (String target : targets) {
                for (String selector : inject.method()) {
                    for (At at : inject.at()) {
                        handlers.add(new Handler(Class.forName(target, false, loader), selector.split("\\(", 2)[0],
                                at.value(), inject.cancellable(), instance, body));
                    }
                }
            }
        }
        return handlers;
    }

    private static String read(ClassLoader loader, String name) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    private record Handler(Class<?> target, String method, String at, boolean cancellable, boolean instance, Method body) {
    }
}
