/*
 * Holds one driver's profile as plain values: contact numbers, shift and holiday, credentials,
 * identity document, car details, tokens, status, rate and message.
 */
package com.brivirel.exomile.retrofit.models.auth

/**
 * Every field is a non-null String, so numeric-looking values such as rate or driver_percentage
 * stay text.
 */
data class Driver(
    val id: String,
    val name: String,
    val number: String,
    val alternativ_number: String,
    val driver_percentage: String,
    val shift: String,
    val holiday: String,
    val image: String,
    val userName: String,
    val password: String,
    val ordering_despatch: String,
    val Id_number: String,
    val Id_document: String,
    val car_brand: String,
    val car_model: String,
    val car_number: String,
    val valid_till: String,
    val token: String,
    val type_token: String,
    val status: String,
    val rate: String,
    val msg: String
)
