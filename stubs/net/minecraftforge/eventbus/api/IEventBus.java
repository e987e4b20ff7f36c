// Stand-in for Forge's IEventBus (a class here: the mod only calls it).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    // A lambda's event type can't be seen: post passes over a listener whose cast of the event fails.
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        this.listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException wrongType) {
                // not this listener's event
            }
        });
    }

    // An instance: its @SubscribeEvent instance methods; a Class: its static ones. The parameter type picks the event.
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                Class<?> eventType = method.getParameterTypes()[0];
                this.listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        try {
                            method.invoke(statics ? null : target, event);
                        } catch (IllegalAccessException | InvocationTargetException exception) {
                            throw new IllegalStateException(exception.getCause() != null ? exception.getCause() : exception);
                        }
                    }
                });
            }
        }
    }

    public boolean post(Event event) {
        for (Consumer<Event> listener : List.copyOf(this.listeners)) {
            listener.accept(event);
        }
        return false;
    }
}
