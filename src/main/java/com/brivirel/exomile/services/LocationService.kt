package com.brivirel.exomile.services

/**
 * The location service under the other name that MainNavigationActivity's field uses.
 */
typealias LocationService = LocationService2
