/*
 * Collects bindings for the Injector: a subclass's bindAll calls bind for each type and configures
 * the returned Binder by chaining. The Injector runs bindAll and then reads binders, keying each
 * by its type and qualifier.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * a set of bindings: {@link #bindAll()} declares them, {@link Provides} methods add more
 */
public abstract class BindingModule
{
    /**
     * Package-visible so the Injector can read it after bindAll; a later binder for the same type
     * and qualifier replaces an earlier one there.
     */
    final List<Binder<?>> binders = new ArrayList<>();

    protected abstract void bindAll();

    protected final <T> Binder<T> bind(Class<T> type)
    {
        final Binder<T> binder = new Binder<>(type);
        binders.add(binder);
        return binder;
    }

    public static final class Binder<T>
    {
        final Class<T> type;
        Class<? extends Annotation> qualifier;
        /**
         * Returned as it is when no target is set.
         */
        T instance;
        Class<? extends T> target;
        boolean singleton;

        Binder(Class<T> type)
        {
            this.type = type;
        }

        public final Binder<T> annotatedWith(Class<? extends Annotation> qualifier)
        {
            this.qualifier = qualifier;
            return this;
        }

        public final void toInstance(T instance)
        {
            this.instance = instance;
        }

        public final void to(Class<? extends T> target)
        {
            this.target = target;
        }

        /**
         * Unlike to, this returns the binder so asSingleton can follow; without asSingleton each
         * lookup constructs a new target.
         */
        public final Binder<T> toScoped(Class<? extends T> target)
        {
            this.target = target;
            return this;
        }

        public final void asSingleton()
        {
            this.singleton = true;
        }
    }
}
