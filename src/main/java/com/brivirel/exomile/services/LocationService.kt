package com.brivirel.exomile.services

/**
 * The location service under its other name, so that a stop sent to it reaches the running one.
 */
typealias LocationService = LocationService2
