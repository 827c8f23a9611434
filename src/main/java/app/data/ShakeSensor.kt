/*
 * Detects phone shakes from the accelerometer and asks the keyboard, through the stored callback,
 * to commit its composing text. isSensorAvailable must run first with a non-null context, because
 * startShakeDetection reads that stored context with a non-null assertion. Registration attaches
 * the single shared ShakeListener at game rate. The listener compares the summed axes of
 * consecutive events and throttles commits by event time.
 */
package app.data

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME
import kotlin.math.abs

object ShakeSensor {

    var context: Context? = null
    /**
     * Null until a check completes. After that, the cached answer is returned without querying the
     * sensor service again.
     */
    var sensorAvailable: Boolean? = null
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var registered: Boolean = false
    var callback: ImeActionCallback? = null

    @JvmStatic fun isSensorAvailable(context: Context?): Boolean {
        // Runs on every call, so a later call with null clears the stored context even when
        // availability is already cached.
        this.context = context?.applicationContext
        if (sensorAvailable == null) {
            try {
                if (context != null) {
                    sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    val sensorList = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
                    sensorAvailable = sensorList.isNotEmpty()
                } else {
                    sensorAvailable = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sensorAvailable!!
    }

    class ShakeListener : SensorEventListener {

        var prevX = 0f
        var prevY = 0f
        var prevZ = 0f
        var accelX = 0f
        var accelY = 0f
        var accelZ = 0f
        var lastSampleTime: Long = 0
        var lastShakeTime: Long = 0
        var eventTime: Long = 0

        override fun onSensorChanged(event: SensorEvent) {
            eventTime = event.timestamp
            accelX = event.values[0]
            accelY = event.values[1]
            accelZ = event.values[2]

            // Zero means no sample has been seen yet, so the first event only seeds the previous
            // axes and both times.
            if (lastSampleTime == 0L) {
                try {
                    lastSampleTime = eventTime
                    lastShakeTime = eventTime
                    prevX = accelX
                    prevY = accelY
                    prevZ = accelZ
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                val interval = eventTime - lastSampleTime
                // Events that are not newer than the last sample are dropped without moving the
                // previous values.
                if (interval > 0) {
                    try {
                        // A shake is a jump of the summed axis values beyond the threshold
                        val deltaX = accelX + accelY + accelZ - prevX - prevY - prevZ
                        // Example: previous axes 0, 9.8 and 0 sum to 9.8, and new axes 12, 15 and
                        // 0 sum to 27. The change of 17.2 is over 15, so it counts as a shake.
                        if (abs(deltaX) > 15.0f) {
                            try {
                                // Event timestamps are in nanoseconds, so this compares
                                // milliseconds. A shake 150 ms after the last one commits nothing.
                                if ((eventTime - lastShakeTime) / 1_000_000L >= 200) {
                                    // A null callback, or one that is not a SimpleIME, throws here
                                    // and the exception is only printed.
                                    try {
                                        (callback as SimpleIME).commitComposingText()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }
                                // Updated even when the commit was skipped, so jolts less than 200
                                // ms apart keep pushing the next allowed commit further out.
                                lastShakeTime = eventTime
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                        prevX = accelX
                        prevY = accelY
                        prevZ = accelZ
                        lastSampleTime = eventTime
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    @JvmStatic fun startShakeDetection(imeCallback: ImeActionCallback) {

        sensorManager = context!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorList = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
        if (sensorList.size > 0) {
            try {
                registered = sensorManager!!.registerListener(listener, sensorList[0], SensorManager.SENSOR_DELAY_GAME)
                callback = imeCallback
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * One listener for the whole process, so its previous sample and shake times persist across
     * registrations.
     */
    @JvmField val listener = ShakeListener()
}
