package my.quarinor.androidapp.util.network

import android.content.Context
import android.net.ConnectivityManager
import my.quarinor.androidapp.QuarinorApplication

/**
 * Connectivity of the device, read through the application context.
 */
object NetworkUtils {
	fun isOnline(): Boolean {
		val manager = QuarinorApplication.appComponent.context
				.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return manager.activeNetworkInfo?.isConnected == true
	}
}
