/*
 * Gets the current temperature and weather code from Open-Meteo for the location that WeatherRepo
 * resolves, and turns them into a WeatherCondition through WeatherCodeMapper. The raw values and a
 * fetch timestamp go into WeatherRepo's preferences, which cachedWeather reads back. If
 * forceRefresh is false, a fetch inside the interval returns the cached condition with no network
 * call. Any exception returns the cached condition instead, which is UNKNOWN when nothing is
 * stored.
 */
package app.widget.weather

import android.content.Context
import android.util.Log
import mapping.WeatherCodeMapper
import okhttp3.Request
import org.json.JSONObject

internal class WeatherFetcher(
    private val forceRefresh: Boolean,
    private val context: Context
) {
    suspend fun fetch(): WeatherCondition {
        if (!forceRefresh) {
            val prefs = context.getSharedPreferences(WeatherRepo.PREFS_NAME, Context.MODE_PRIVATE)
            val lastFetch = prefs.getLong("last_fetch", 0)
            // The stored timestamp defaults to 0, so the first run always goes to the network; a
            // fetch 10 minutes after the last one is still inside the 15-minute interval.
            if (System.currentTimeMillis() - lastFetch < WeatherRepo.FETCH_INTERVAL_MS) {
                val cached = WeatherRepo.cachedWeather(context)
                // UNKNOWN means no code is stored, so the network is tried even inside the
                // interval.
                if (cached != WeatherCondition.UNKNOWN) return cached
            }
        }

        return try {
            val (lat, lon) = WeatherRepo.resolveLocation(context)
            val url = "https://api.open-meteo.com/v1/forecast" +
                    "?latitude=$lat&longitude=$lon" +
                    "&current=temperature_2m,weather_code" +
                    "&temperature_unit=celsius"

            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread; WeatherRepo.fetchWeather runs this on
            // Dispatchers.IO.
            val response = WeatherRepo.client.newCall(request).execute()

            // use closes the response even when parsing throws.
            response.use { resp ->
                val body = resp.body?.string() ?: throw Exception("Empty response")
                val json = JSONObject(body)
                val current = json.getJSONObject("current")
                val temp = current.getDouble("temperature_2m")
                val code = current.getInt("weather_code")

                val condition = WeatherCodeMapper.toCondition(code, temp)

                // The timestamp is written only after a successful parse, so a failed fetch leaves
                // the interval unchanged.
                context.getSharedPreferences(WeatherRepo.PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putFloat(WeatherRepo.KEY_TEMPERATURE, temp.toFloat())
                    .putInt(WeatherRepo.KEY_WEATHER_CODE, code)
                    .putLong("last_fetch", System.currentTimeMillis())
                    .apply()

                condition
            }
        } catch (e: Exception) {
            Log.e("WeatherRepo", "Failed to fetch weather", e)
            WeatherRepo.cachedWeather(context)
        }
    }
}
