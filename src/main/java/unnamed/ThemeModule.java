package unnamed;

public final class ThemeModule extends BindingModule {
    @Override
    protected final void bindAll() {

        bind(SoundPlayer.class).to(AsyncSoundPlayer.class);
        bind(PlayerSource.class).to(CatalogPlayerSource.class);
        bind(AvatarSource.class).to(RandomPlayerGenerator.class);
        bind(AvatarRenderer.class).to(SqliteTimerRepository.class);
        bind(PlayerCountIntentFactory.class).to(SystemTimerClock.class);
    }

    @Provides
    public final AppTheme getTheme(ThemeManagerImpl themeManager) {
        return themeManager.getTheme();
    }
}
