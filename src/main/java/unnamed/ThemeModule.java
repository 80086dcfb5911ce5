/*
 * Binds five service interfaces to implementations and supplies the AppTheme by asking an injected
 * ThemeManagerImpl for its theme.
 */
package unnamed;

public final class ThemeModule extends BindingModule {
    @Override
    protected final void bindAll() {

        bind(SoundPlayer.class).to(AsyncSoundPlayer.class);
        bind(PlayerSource.class).to(CatalogPlayerSource.class);
        bind(AvatarSource.class).to(CatalogAvatarSource.class);
        bind(AvatarRenderer.class).to(SvgAvatarRenderer.class);
        bind(PlayerCountIntentFactory.class).to(TimerScreenIntentFactory.class);
    }

    @Provides
    public final AppTheme getTheme(ThemeManagerImpl themeManager) {
        // The theme comes from the manager each time this method runs, not from a binding.
        return themeManager.getTheme();
    }
}
