package me.sellarix.api.event.eventbus;

import java.lang.invoke.LambdaMetafactory;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

/**
 * Listener for one @EventHandler method whose single parameter is the event. The method is
 * turned into a lambda once, so each call runs it directly instead of through reflection.
 */
public class LambdaListener implements IListener {

    /**
     * Gives the bus a lookup with private access to a listener's class, so classes in another
     * module or class loader can grant it, e.g. with MethodHandles.privateLookupIn.
     */
    @FunctionalInterface
    public interface Factory {
        MethodHandles.Lookup create(Class<?> klass) throws IllegalAccessException;
    }

    private final Class<?> target;
    private final int priority;
    private final boolean isStatic;
    private final Consumer<Object> executor;

    /**
     * The object is ignored for a static method.
     */
    @SuppressWarnings("unchecked")
    public LambdaListener(Factory factory, Class<?> klass, Object object, Method method) {
        // The event class is the first parameter's type; a handler with no parameters throws here.
        this.target = method.getParameterTypes()[0];
        this.priority = method.getAnnotation(EventHandler.class).priority();
        this.isStatic = Modifier.isStatic(method.getModifiers());

        try {
            MethodHandles.Lookup lookup = factory.create(klass);
            // An instance handler needs its receiver as the factory's captured argument; a static
            // one captures nothing.
            MethodType invokedType = isStatic ? MethodType.methodType(Consumer.class) : MethodType.methodType(Consumer.class, klass);
            // The erased accept(Object) is implemented; the instantiated type void(target) makes
            // the lambda cast its argument to target.
            MethodHandle lambdaFactory = LambdaMetafactory.metafactory(lookup, "accept", invokedType,
                    MethodType.methodType(void.class, Object.class), lookup.unreflect(method),
                    MethodType.methodType(void.class, target)).getTarget();
            // Built once here; for an instance method the lambda stays bound to the given object.
            this.executor = (Consumer<Object>) (isStatic ? lambdaFactory.invoke() : lambdaFactory.invoke(object));
        } catch (Throwable e) {
            // Any failure, the factory's IllegalAccessException included, comes out unchecked.
            throw new RuntimeException("Cannot make a listener for " + method, e);
        }
    }

    @Override
    public void call(Object event) {
        executor.accept(event);
    }

    @Override
    public Class<?> getTarget() {
        return target;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isStatic() {
        return isStatic;
    }
}
