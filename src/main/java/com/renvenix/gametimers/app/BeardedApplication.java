/*
 * Sets up process-wide state when the Android application starts: a light-sensor reader built over
 * the system sensor service, and a dependency injector that is published through a static holder.
 * getSensors returns that reader, which is null until onCreate has run.
 */
package com.renvenix.gametimers.app;

import android.app.Application;
import android.hardware.SensorManager;
import android.util.Log;

import unnamed.AppModule;
import unnamed.InjectorFactory;
import unnamed.Injector;
import unnamed.InjectorHolder;
import unnamed.LightSensorReader;
import unnamed.ThemeModule;

public class BeardedApplication extends Application {

    private LightSensorReader sensors;

    public final LightSensorReader getSensors() {
        return sensors;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SensorManager sm = (SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE);
        sensors = new LightSensorReader(sm);

        // Wall-clock time taken to build the injector is logged at info level under the Injection
        // tag.
        long now = System.currentTimeMillis();
        Injector inj = InjectorFactory.createInjector(new AppModule(this), new ThemeModule());
        Log.i("Injection", String.format("Created injector in %dms", System.currentTimeMillis()-now));
        InjectorHolder.injector = inj;
    }

}
