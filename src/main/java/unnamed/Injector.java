/*
 * Bindings are gathered once, on construction: each module's bindAll runs, then its binders and
 * its Provides methods are keyed by type and qualifier. A lookup tries a binder first, then a
 * provider method, then builds the class just in time. Every constructed object has its fields
 * injected before it is returned, and singletons are cached per class. Calls enter through inject,
 * which uses the instance held in InjectorHolder. injectMembers is synchronized, so one whole
 * lookup tree runs at a time.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * builds and injects objects from the bindings of its modules; an unbound concrete class is built
 * just in time through its {@link Injectable} constructor (or its no-argument one), once if it is a
 * {@link Singleton}, and its {@link Injectable} fields are injected, up the class hierarchy
 */
public final class Injector
{
    /** (type, qualifier) to a {@link BindingModule.Binder} or a {module, provider method} pair */
    private final Map<List<Object>, Object> bindings = new HashMap<>();
    /**
     * Concrete class to its one instance; getSingleton fills it on the first request.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    Injector(BindingModule... modules)
    {
        for (BindingModule module : modules)
        {
            module.bindAll();
            for (BindingModule.Binder<?> binder : module.binders)
            {
                // Arrays.asList compares by value, so a key of type and null matches an
                // unqualified lookup; a later module overwrites an earlier one's binding for the
                // same key.
                bindings.put(Arrays.asList(binder.type, binder.qualifier), binder);
            }
            for (Method method : module.getClass().getDeclaredMethods())
            {
                if (method.isAnnotationPresent(Provides.class))
                {
                    // Provider methods are registered after the module's binders, so for the same
                    // key they replace them.
                    bindings.put(Arrays.asList(method.getReturnType(), qualifierOf(method.getAnnotations())),
                                 new Object[] { module, method });
                }
            }
        }
    }

    public static void inject(Object target)
    {
        InjectorHolder.injector.injectMembers(target);
    }

    final synchronized void injectMembers(Object target)
    {
        try
        {
            // Walks up to Object, so fields declared in superclasses are filled too; subclass
            // fields are set first.
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
            {
                for (Field field : c.getDeclaredFields())
                {
                    if (field.isAnnotationPresent(Injectable.class))
                    {
                        field.setAccessible(true);
                        // Each field gets its own lookup, so a type without singleton scope yields
                        // a new instance per field.
                        field.set(target, getInstance(field.getType(), qualifierOf(field.getAnnotations())));
                    }
                }
            }
        }
        catch (ReflectiveOperationException e)
        {
            // Wraps any reflection failure, including a missing no-argument constructor, with the
            // target's class name.
            throw new IllegalStateException("Cannot inject " + target.getClass().getName(), e);
        }
    }

    private Object getInstance(Class<?> type, Class<? extends Annotation> qualifier) throws ReflectiveOperationException
    {
        final Object binding = bindings.get(Arrays.asList(type, qualifier));
        if (binding instanceof BindingModule.Binder)
        {
            final BindingModule.Binder<?> binder = (BindingModule.Binder<?>) binding;
            // A binder with no target yields its instance, which stays null if toInstance was
            // never called.
            if (binder.target == null)
            {
                return binder.instance;
            }
            // A non-singleton target is looked up again without a qualifier, so a binding for the
            // target class itself is followed; a singleton target is constructed directly and
            // cached.
            return binder.singleton ? getSingleton(binder.target) : getInstance(binder.target, null);
        }
        if (binding != null)
        {
            final Method provider = (Method) ((Object[]) binding)[1];
            return provider.invoke(((Object[]) binding)[0],
                                   getArguments(provider.getParameterTypes(), provider.getParameterAnnotations()));
        }
        // A qualified type must be bound; only unqualified types are built just in time.
        if (qualifier != null)
        {
            throw new IllegalStateException("No binding for @" + qualifier.getSimpleName() + " " + type.getName());
        }
        return type.isAnnotationPresent(Singleton.class) ? getSingleton(type) : construct(type);
    }

    private Object getSingleton(Class<?> type) throws ReflectiveOperationException
    {
        Object instance = singletons.get(type);
        if (instance == null)
        {
            instance = construct(type);
            singletons.put(type, instance);
        }
        return instance;
    }

    private Object construct(Class<?> type) throws ReflectiveOperationException
    {
        // If several constructors carry Injectable, the last one in getDeclaredConstructors order
        // is used, and that order is unspecified.
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors())
        {
            if (constructor.isAnnotationPresent(Injectable.class))
            {
                chosen = constructor;
            }
        }
        if (chosen == null)
        {
            // Without an Injectable constructor a no-argument one is required; otherwise
            // NoSuchMethodException is thrown.
            chosen = type.getDeclaredConstructor();
        }
        chosen.setAccessible(true);
        final Object instance = chosen.newInstance(
                getArguments(chosen.getParameterTypes(), chosen.getParameterAnnotations()));
        // Fields are injected only after the constructor returns, so a constructor cannot see its
        // injected fields.
        injectMembers(instance);
        return instance;
    }

    private Object[] getArguments(Class<?>[] types, Annotation[][] annotations) throws ReflectiveOperationException
    {
        final Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++)
        {
            // Each parameter is resolved like a field, using its own qualifier annotation.
            arguments[i] = getInstance(types[i], qualifierOf(annotations[i]));
        }
        return arguments;
    }

    private static Class<? extends Annotation> qualifierOf(Annotation[] annotations)
    {
        for (Annotation annotation : annotations)
        {
            // A qualifier is an annotation whose type is itself marked BindingAnnotation; the
            // first such one found is used.
            if (annotation.annotationType().isAnnotationPresent(BindingAnnotation.class))
            {
                return annotation.annotationType();
            }
        }
        return null;
    }
}
