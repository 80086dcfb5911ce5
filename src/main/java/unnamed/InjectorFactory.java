/*
 * Creates an Injector by handing every given binding module to its constructor.
 */
package unnamed;

public final class InjectorFactory
{
    public static Injector createInjector(BindingModule... modules)
    {
        return new Injector(modules);
    }
}
