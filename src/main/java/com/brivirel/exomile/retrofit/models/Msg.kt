package com.brivirel.exomile.retrofit.models

/**
 * Reply of the calls that change something at the backend.
 */
data class Msg(val msg: String)
