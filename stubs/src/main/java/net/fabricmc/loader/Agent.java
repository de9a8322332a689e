// Stand-in for the Fabric loader, as a Java agent running Mixin.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Agent extends MixinServiceAbstract
        implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    Map<IPropertyKey, Object> properties = new HashMap<>();
    static IConsumer<Phase> phase;
    static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        phase.accept(Phase.DEFAULT);
        transformer = ((Agent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new Agent());
        for (var url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream())) {
                Mod mod = new Gson().fromJson(in, Mod.class);
                // Mixin entries must be plain strings here; Fabric also accepts objects naming a
                // config and an environment.
                mod.mixins.forEach(Mixins::addConfiguration);
                // Only main entrypoints given as class-name strings run here, each through its
                // no-argument constructor; Fabric also accepts object entries with a language
                // adapter and runs other entrypoint kinds.
                for (String main : mod.entrypoints.get("main")) ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    static class Mod {
        List<String> mixins;
        Map<String, List<String>> entrypoints;
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
    }

    public void wire(Phase initial, IConsumer<Phase> phaseSetter) {
        super.wire(initial, phaseSetter);
        phase = phaseSetter;
    }

    public String getName() { return "stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * Ignores transform here.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.getOrDefault(key, fallback), null); }

    record Key(String name) implements IPropertyKey {}
}
