/*
 * Holds one earlier order as flat text fields covering the client, address, map position,
 * schedule, charges and status.
 */
package com.brivirel.exomile.retrofit.models.order

/**
 * Every field is a non-null String, so coordinates, amounts and fees must be parsed before any
 * arithmetic.
 */
data class PreviousOrder(
    val id: String,
    val orders_id: String,
    val driverId: String,
    val service_providersId: String,
    val client_name: String,
    val client_number: String,
    val client_address: String,
    val city: String,
    val area: String,
    val street: String,
    val building_no: String,
    val latitude: String,
    val longitude: String,
    val dates: String,
    val days: String,
    val timeId: String,
    val amount: String,
    val payment: String,
    val delivery_fees: String,
    val est_time: String,
    val times: String,
    val tag: String,
    val status: String
)
