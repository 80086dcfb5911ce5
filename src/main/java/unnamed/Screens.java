/*
 * Publishes the class object of HomeActivity_ as the shared constant HOME.
 */
package unnamed;

import com.renvenix.gametimers.feature.home.HomeActivity_;

public final class Screens
{
    public static final Class<?> HOME = HomeActivity_.class;
}
