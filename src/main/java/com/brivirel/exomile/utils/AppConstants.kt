/*
 * Keeps process-wide state and constants in one companion object: SharedPreferences keys read by
 * the splash flow, the logged-in driver and current order, coordinates, request codes and
 * location-service actions. The mutable fields are unsynchronized static state, set by one screen
 * and read by others, so readers depend on the writers having run first. It also offers two
 * helpers: one picks a language code from the locale, and one Base64-encodes a bitmap.
 */
package com.brivirel.exomile.utils

import android.graphics.Bitmap
import android.location.Location
import android.util.Base64
import com.brivirel.exomile.retrofit.models.auth.Driver
import com.brivirel.exomile.retrofit.models.order.Order
import java.io.ByteArrayOutputStream
import java.util.Locale

class AppConstants {
    companion object {
        //      == shared pref key ==
        const val SHARED_PREF_KEY = "SHARED_PREF"
        const val USER_KEY = "USER"
        const val PASSWORD_KEY = "PASSWORD"

        const val isLoggedInKey = "isLoggedInKey"
        const val defaultLanguageKey = "DEFAULT_LANGUAGE"
        const val Language_KEY = "LANG"

        /**
         * Reading driver before assignment throws UninitializedPropertyAccessException;
         * currentLocation stays null until the first fix.
         */
        lateinit var driver : Driver
        var currentLocation: Location? = null
        @JvmField
        var latitude: String = ""
        @JvmField
        var longitude: String = ""
        const val BaseUrl = "https://shipping.example/api/"

//        ==  Image constants ==
        const val REQUEST_IMAGE_GALLERY = 1
        const val REQUEST_IMAGE_CAPTURE = 2
        const val REQUEST_VIDEO_RECORD = 3
        const val REQUEST_CODE = 4
        const val REQUEST_TAKE_GALLERY_VIDEO = 5

        const val ACTION_START_LOCATION_SERVICE = "startLocationService"
        const val ACTION_STOP_LOCATION_SERVICE = "stopLocationService"
        const val  LOCATION_SERVICE_ID  =  175
        /**
         * Computed once from the device locale when the companion first loads. The splash screen
         * later overwrites it with the saved language.
         */
        var lang = getLanguage()
        lateinit var currentOrder : Order

        fun getLanguage(): String{
            // Only an exact match of the default locale's display name against this fixed string
            // yields "ar". Every other locale yields "en".
            return if (Locale.getDefault().displayLanguage == "\u0627\u0644\u0639\u0631\u0628\u064a\u0629") {
                "ar"
            } else {
                "en"
            }
        }
        fun convertToBase64(bitmap: Bitmap): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT also inserts
            // line breaks into the encoded output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }
}
