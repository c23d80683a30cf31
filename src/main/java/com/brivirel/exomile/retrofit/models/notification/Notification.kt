/*
 * Holds one notification record as an immutable value that is compared field by field.
 */
package com.brivirel.exomile.retrofit.models.notification

/**
 * All thirteen fields are non-null Strings, including amount, date and time, so any parsing into
 * numbers or dates is left to callers.
 */
data class Notification(
    val id: String,
    val service_providers: String,
    val driversId: String,
    val ordersId: String,
    val titleAr: String,
    val titleEn: String,
    val service_providers_image: String,
    val descriptionAr: String,
    val descriptionEn: String,
    val amount: String,
    val date: String,
    val time: String,
    val service_providers_name: String
)
