/*
 * Tests the injector's field and constructor injection against a module. The module covers
 * qualified and unqualified bindings, a singleton-scoped interface binding, and a provider method
 * whose parameters are injected too. Other tests cover the sharing of @Singleton and
 * singleton-bound types, private superclass fields, the choice of the @Injectable constructor, and
 * failure when a qualified binding is missing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InjectorTest
{
    public static class Plain {}

    @Singleton
    public static class Single {}

    public interface Service {}

    public static class ServiceImpl implements Service {}

    public static class Built
    {
        final String how;

        public Built()
        {
            how = "no-argument";
        }

        @Injectable
        public Built(@ApplicationQualifier String name)
        {
            how = name;
        }
    }

    /**
     * The field is private and declared in the superclass, yet it is still filled when a Target is
     * injected.
     */
    public static class Base
    {
        @Injectable private Plain basePlain;
    }

    public static class Target extends Base
    {
        @Injectable @ApplicationQualifier String qualified;
        @Injectable String unqualified;
        @Injectable Plain plain;
        @Injectable Single single;
        @Injectable Service service;
        @Injectable Integer provided;
        @Injectable Built built;
    }

    /**
     * Binds the qualified String to "app", the plain String to "plain", and Service to ServiceImpl
     * as a singleton. length returns "app".length() = 3, and its Service parameter must be
     * resolvable even though it goes unused.
     */
    public static class Module extends BindingModule
    {
        @Override
        protected void bindAll()
        {
            bind(String.class).annotatedWith(ApplicationQualifier.class).toInstance("app");
            bind(String.class).toInstance("plain");
            bind(Service.class).toScoped(ServiceImpl.class).asSingleton();
        }

        @Provides
        public Integer length(@ApplicationQualifier String name, Service service)
        {
            return name.length();
        }
    }

    /**
     * A fresh injector for each test instance, so singletons are shared only within one test.
     */
    private final Injector injector = InjectorFactory.createInjector(new Module());

    private Target inject()
    {
        Target target = new Target();
        injector.injectMembers(target);
        return target;
    }

    @Test
    public void qualifiedBindingsAndProviderParameters()
    {
        Target target = inject();
        assertEquals("app", target.qualified);
        assertEquals("plain", target.unqualified);
        assertEquals(Integer.valueOf(3), target.provided);
    }

    @Test
    public void singletonsAreSharedAndOtherClassesAreNew()
    {
        Target first = inject();
        Target second = inject();
        assertSame(first.single, second.single);
        assertSame(first.service, second.service);
        assertNotSame(first.plain, second.plain);
    }

    @Test
    public void privateSuperclassFieldsAndTheInjectableConstructor()
    {
        Target target = inject();
        assertNotSame(null, ((Base) target).basePlain);
        assertEquals("app", target.built.how);
    }

    @Test(expected = IllegalStateException.class)
    public void aMissingQualifiedBindingFails()
    {
        // An injector built without modules has no binding for the qualified String, so injection
        // throws IllegalStateException.
        InjectorFactory.createInjector().injectMembers(new Target());
    }
}
