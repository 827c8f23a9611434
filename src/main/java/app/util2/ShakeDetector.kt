/*
 * Turns accelerometer readings into a keyboard action: when the summed acceleration jumps sharply
 * between two samples, the stored callback commits its composing text. isAvailable must run before
 * start, because it stores the context that start reads. start registers shakeListener with the
 * sensor service and keeps the callback, and stop clears both. All state lives in this singleton
 * and in the listener object, which compares each sample with the one before it and limits how
 * often it fires.
 */
package app.util2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.data.ImeActionCallback
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME
import kotlin.math.abs

/**
 * Watches the accelerometer and passes strong changes in acceleration on to the keyboard.
 */
object ShakeDetector {
    /**
     * Null until the first isAvailable call, then the cached answer, so the sensor list is queried
     * only once.
     */
    var available: Boolean? = null
    var listener: ImeActionCallback? = null
    var context: Context? = null
    var sensor: Sensor? = null
    var sensorManager: SensorManager? = null
    /**
     * Holds registerListener's result and is reset to false by stop.
     */
    var registered = false
    fun isAvailable(context: Context): Boolean {
        // Stored on every call, even when availability is already cached, because start depends on
        // it.
        this.context = context.applicationContext
        if (available == null) {
            try {
                sensorManager = this.context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // True when the device reports at least one accelerometer.
                available = if (sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER).size > 0) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return available!!
    }

    fun start(listener: ImeActionCallback) {
        // Throws if isAvailable has never been called, since context is still null then.
        sensorManager = context!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val list = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
        if (list.size > 0) {
            try {
                // Only the first accelerometer in the list is used.
                sensor = list[0]
                registered = sensorManager!!.registerListener(
                    shakeListener,
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
                // The callback is stored only if the registration call did not throw.
                this.listener = listener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        registered = false
        listener = null
        try {
            if (sensorManager != null) sensorManager!!.unregisterListener(shakeListener)
        } catch (ignored: Exception) {
        }
    }

    val shakeListener: SensorEventListener = object : SensorEventListener {
        var lastShakeTime = 0L
        var firstTimestamp = 0L
        var lastTimestamp = 0L
        var accelX = 0f
        var accelY = 0f
        var accelZ = 0f
        var lastX = 0f
        var lastY = 0f
        var lastZ = 0f
        var delta: Float = 0f
        override fun onSensorChanged(event: SensorEvent) {
            lastTimestamp = event.timestamp
            accelX = event.values[0]
            accelY = event.values[1]
            accelZ = event.values[2]
            // The first sample only sets the baseline values and is never compared.
            if (firstTimestamp == 0L) {
                try {
                    firstTimestamp = lastTimestamp
                    lastShakeTime = lastTimestamp
                    lastX = accelX
                    lastY = accelY
                    lastZ = accelZ
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Timestamps are in nanoseconds. A sample that is not newer than the previous one
                // is skipped and leaves the baseline as it was.
                val timeDiff = lastTimestamp - firstTimestamp
                if (timeDiff > 0) {
                    try {
                        // Compares the sums of the three axes, not the vector length. For example,
                        // from (0, 9.8, 0) to (12, 9.8, 5) the sum goes from 9.8 to 26.8, so delta
                        // is 17 and passes the threshold. Opposite changes on two axes cancel out.
                        delta = abs(
                            accelX + accelY + accelZ
                                    - lastX - lastY - lastZ
                        )
                        if (delta > 15f) {
                            try {
                                val canTrigger =
                                    lastTimestamp - lastShakeTime >= 200_000_000L
                                if (canTrigger) {
                                    // The callback must be a SimpleIME. Any other ImeActionCallback
                                    // fails the cast, and the exception is caught here.
                                    try {
                                        (listener as SimpleIME?)!!.commitComposingText()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // Updated on every strong change, including ones that did not
                                // fire, so continuous shaking keeps putting off the next trigger.
                                lastShakeTime = lastTimestamp
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The baseline moves with each sample, so delta measures the change
                        // between consecutive readings.
                        lastX = accelX
                        lastY = accelY
                        lastZ = accelZ
                        firstTimestamp = lastTimestamp
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            listener!!
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    }
}
