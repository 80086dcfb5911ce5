package unnamed;

public final class AvatarCatalog2 implements PlayerSource
{
}
