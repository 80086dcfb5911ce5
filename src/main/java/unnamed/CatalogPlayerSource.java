/*
 * Implements PlayerSource without declaring any members of its own.
 */
package unnamed;

public final class CatalogPlayerSource implements PlayerSource
{
}
