package unnamed;

/**
 * the application's injector, set once the application is created
 */
public final class InjectorHolder
{
    public static Injector injector;
}
