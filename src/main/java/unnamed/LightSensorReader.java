/*
 * Stores the SensorManager passed to its constructor; it declares no methods.
 */
package unnamed;

import android.hardware.SensorManager;

public final class LightSensorReader
{
    private final SensorManager sensorManager;

    public LightSensorReader(SensorManager sensorManager)
    {
        this.sensorManager = sensorManager;
    }
}
