/*
 * Holds one order as an immutable value whose every property is a non-null String, including ones
 * that look numeric, so any arithmetic on prices, fees or coordinates first needs parsing, with
 * text that does not parse handled by the caller.
 */
package com.brivirel.exomile.retrofit.models.order

/**
 * Being a data class, equality, hashCode and toString use all thirty-one properties, and copy()
 * returns a changed instance while the original stays unchanged.
 */
data class Order(
    val id: String,
    val driverId: String,
    val employeeId: String,
    val client_name: String,
    val client_number: String,
    val regionId: String,
    val dates: String,
    val days: String,
    val timeId: String,
    val amount: String,
    val payment: String,
    val delivery_fees: String,
    val est_time: String,
    val times: String,
    val tag: String,
    val status: String,
    val regions: String,
    val center_pointlat: String,
    val center_pointlang: String,
    val km: String,
    val price: String,
    val service_providerName: String,
    val latitude: String,
    val longitude: String,
    val service_providerNumber: String,
    val image: String,
    val distanceKm: String,
    val distancePrice: String,
    val distance_other: String,
    val delivery_feesa: String,
    val msg: String
)
