/*
 * A binding module that registers the application Context and its Resources under
 * ApplicationQualifier, binds three interfaces to implementations, and supplies three more objects
 * through Provides methods. The Provides methods take their parameters from these bindings; for
 * example, getSensorManager asks the qualified Context for the sensor system service.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.renvenix.gametimers.app.BeardedApplication;

public final class AppModule extends BindingModule {
  private final BeardedApplication application;

  public AppModule(BeardedApplication application) {
    this.application = application;
  }

  @Override
  protected final void bindAll() {
      Context context = application.getApplicationContext();
      bind(Context.class).annotatedWith(ApplicationQualifier.class).toInstance(context);
      bind(Resources.class).annotatedWith(ApplicationQualifier.class).toInstance(context.getResources());
      // Bound with a singleton scope, unlike the plain bindings for Clock and AlertSink.
      bind(PlatformHelper.class).toScoped(PlatformHelperImpl.class).asSingleton();
      bind(Clock.class).to(WallClock.class);
      bind(AlertSink.class).to(AlertDispatcher.class);
  }

  @Provides
  public final LightSensorReader getLightSensorReader() {
    return application.getSensors();
  }

  @Provides
  public final Vibrator getVibrator(@ApplicationQualifier Context ctx, PlatformHelper platformHelper) {
    // The Vibrator is obtained through PlatformHelper, not directly from the context.
    return platformHelper.getVibrator(ctx);
  }

  @Provides
  public final SensorManager getSensorManager(@ApplicationQualifier Context ctx) {
      return (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
  }
}
