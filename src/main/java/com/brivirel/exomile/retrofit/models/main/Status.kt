/*
 * Wraps a single status string in an immutable value object compared by content.
 */
package com.brivirel.exomile.retrofit.models.main

data class Status(val status: String)
