package app.user

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.ui.requestPermissions
import com.hjq.permissions.XXPermissions
import java.util.Locale

/**
 * The device location for the nearby list: whether location may be read, the last known fix with
 * its address, and asking for the location permission first when needed.
 */
class LocationHelper private constructor() {

    /** Request code of the location settings screen opened from the nearby list. */
    val requestCode = 1024

    fun hasLocationAccess(context: Context): Boolean =
        PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Hands the newest last-known fix of the enabled providers, with its address when the geocoder
     * finds one, to onLocated. Without permission or without any fix nothing is called.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, onLocated: (latitude: Double, longitude: Double, address: Address?) -> Unit) {
        if (!hasLocationAccess(context)) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: return
        val address = runCatching {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }.getOrNull()
        onLocated(location.latitude, location.longitude, address)
    }

    /** Asks for the location permission when it is missing, then locates as requestLocation. */
    fun requestPermissionAndLocate(context: Context, onLocated: (latitude: Double, longitude: Double, address: Address?) -> Unit) {
        if (hasLocationAccess(context)) {
            requestLocation(context, onLocated)
            return
        }
        XXPermissions.with(context).permission(*PERMISSIONS).requestPermissions { _, allGranted ->
            if (allGranted) requestLocation(context, onLocated)
        }
    }

    companion object {
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private val sharedInstance by lazy { LocationHelper() }

        fun getInstance(): LocationHelper = sharedInstance
    }
}
