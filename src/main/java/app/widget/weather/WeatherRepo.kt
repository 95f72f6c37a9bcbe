/*
 * Holds the preference names, the refresh interval and the one HTTP client that WeatherFetcher
 * uses, plus the location and cache lookups. resolveLocation tries a current fix, then the last
 * known location, then saved coordinates, and finally a fixed default. Every fix it gets is saved
 * so that defaultLocation can reuse it later. fetchWeather is the entry point: it runs a
 * non-forced WeatherFetcher on the IO dispatcher.
 */
package app.widget.weather

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mapping.WeatherCodeMapper
import okhttp3.OkHttpClient

internal object WeatherRepo {

    const val PREFS_NAME = "widget_weather_prefs"
    const val KEY_TEMPERATURE = "temperature"
    const val KEY_WEATHER_CODE = "weather_code"
    const val KEY_LATITUDE = "latitude"
    const val KEY_LONGITUDE = "longitude"

    /**
     * 15 × 60 × 1000 = 900,000 ms.
     */
    internal const val FETCH_INTERVAL_MS = 15 * 60 * 1000L

    val client = OkHttpClient()

    fun cachedWeather(context: Context): WeatherCondition {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val temp = prefs.getFloat(KEY_TEMPERATURE, 0f).toDouble()
        // A code of -1 marks an empty cache, and any stored code of zero or more counts as cached
        // weather; the temperature default of 0 is used only if a code exists.
        val code = prefs.getInt(KEY_WEATHER_CODE, -1)
        return if (code >= 0) WeatherCodeMapper.toCondition(code, temp) else WeatherCondition.UNKNOWN
    }

    suspend fun resolveLocation(context: Context): Pair<Double, Double> {
        val hasPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Without coarse location permission no location call is made.
        if (!hasPermission) return defaultLocation(context)

        return try {
            val fusedClient = LocationServices.getFusedLocationProviderClient(context)
            val cancellationTokenSource = CancellationTokenSource()
            // Cancelling the coroutine cancels the token and drops the pending request; a failure
            // resumes with null rather than throwing, so a null here moves on to the last known
            // location.
            val location = suspendCancellableCoroutine<Location?> { cont ->
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
                fusedClient.getCurrentLocation(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    cancellationTokenSource.token
                )
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resume(null) }
            } ?: suspendCancellableCoroutine<Location?> { cont ->
                // No current fix: fall back to the last known location.
                fusedClient.lastLocation
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resume(null) }
            }

            if (location != null) {
                // Coordinates are stored as floats, so they keep about seven significant digits.
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putFloat(KEY_LATITUDE, location.latitude.toFloat())
                    .putFloat(KEY_LONGITUDE, location.longitude.toFloat())
                    .apply()
                Pair(location.latitude, location.longitude)
            } else {
                // Neither the current fix nor the last known location was available.
                defaultLocation(context)
            }
        } catch (e: SecurityException) {
            // A SecurityException from the location calls is handled like missing permission.
            defaultLocation(context)
        }
    }

    fun defaultLocation(context: Context): Pair<Double, Double> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Both keys must exist, so the getFloat defaults never take effect here.
        return if (prefs.contains(KEY_LATITUDE) && prefs.contains(KEY_LONGITUDE)) {
            Pair(
                prefs.getFloat(KEY_LATITUDE, 51.5074f).toDouble(),
                prefs.getFloat(KEY_LONGITUDE, -0.1278f).toDouble()
            )
        } else {
            Pair(51.5074, -0.1278) // London default
        }
    }

    /**
     * withContext moves the blocking network call and preference reads off the caller's thread.
     */
    suspend fun fetchWeather(context: Context): WeatherCondition = withContext(Dispatchers.IO) {
        WeatherFetcher(forceRefresh = false, context = context).fetch()
    }
}
