/*
 * Stand-in for AndroidEventBus (org.simple:androideventbus, not served by any registry). Delivers a posted event to
 * every registered object's @Subscriber method whose tag matches and whose one parameter accepts the event, on the
 * main thread (at once when posted from it).
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps registered objects in a copy-on-write list, so registering or unregistering during
 * delivery does not disturb the loop in progress. A post off the main thread is queued on a lazily
 * made main-looper handler; delivery walks each subscriber's class chain for one-parameter methods
 * annotated with the posted tag, a subclass override hiding the method it overrides, and a
 * primitive parameter matches only its exact wrapper type.
 */
public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriberMethods(subscriber.getClass(), tag)) {
                if (!accepts(method.getParameterTypes()[0], event)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private static List<Method> subscriberMethods(Class<?> type, String tag) {
        List<Method> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();   // an override in a subclass hides the method it overrides
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || !annotation.tag().equals(tag) || method.getParameterTypes().length != 1) {
                    continue;
                }
                String signature = method.getName() + method.getParameterTypes()[0].getName();
                if (!seen.contains(signature)) {
                    seen.add(signature);
                    found.add(method);
                }
            }
        }
        return found;
    }

    private static boolean accepts(Class<?> parameter, Object event) {
        if (event == null) {
            return !parameter.isPrimitive();
        }
        if (parameter.isPrimitive()) {
            return wrapper(parameter) == event.getClass();
        }
        return parameter.isInstance(event);
    }

    private static Class<?> wrapper(Class<?> primitive) {
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
