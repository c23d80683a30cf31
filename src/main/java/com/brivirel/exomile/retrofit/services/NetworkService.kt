/*
 * Declares the backend calls as Retrofit form posts. Each method sends its arguments as
 * url-encoded fields under the names in its Field annotations and returns the raw Response, which
 * BaseDataSource.getResult turns into a Resource. Each of the ten calls carries a flag field.
 * Paths are relative to the base URL that AppModule sets, which Retrofit requires to end in a
 * slash.
 */
package com.brivirel.exomile.retrofit.services

import com.brivirel.exomile.retrofit.models.Msg
import com.brivirel.exomile.retrofit.models.auth.Driver
import com.brivirel.exomile.retrofit.models.main.Status
import com.brivirel.exomile.retrofit.models.notification.Notification
import com.brivirel.exomile.retrofit.models.order.Order
import com.brivirel.exomile.retrofit.models.order.PreviousOrder
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * One path per call; every call sends the flag that the screens pass.
 */
interface NetworkService {

    /**
     * The backend reads the annotated names, so username goes out as userName and tokenType as
     * type_token; renaming a Kotlin parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("flag") flag: String,
        @Field("userName") username: String,
        @Field("password") password: String,
        @Field("token") token: String,
        @Field("type_token") tokenType: String
    ): Response<Driver>

    @FormUrlEncoded
    @POST("driver_status")
    suspend fun getStatus(@Field("flag") flag: String, @Field("id") id: String): Response<Status>

    /**
     * The body is a JSON array that Gson decodes into the list.
     */
    @FormUrlEncoded
    @POST("notifications")
    suspend fun getNotifications(
        @Field("flag") flag: String,
        @Field("driverId") driverId: String
    ): Response<List<Notification>>

    @FormUrlEncoded
    @POST("delete_notification")
    suspend fun deleteNotifications(@Field("flag") flag: String, @Field("id") id: String): Response<Msg>

    @FormUrlEncoded
    @POST("update_driver_status")
    suspend fun updateStatus(
        @Field("flag") flag: String,
        @Field("id") id: String,
        @Field("status") status: String
    ): Response<Msg>

    @FormUrlEncoded
    @POST("current_order")
    suspend fun getCurrentOrder(@Field("flag") flag: String, @Field("id") id: String): Response<Order>

    @FormUrlEncoded
    @POST("accept_reject_order")
    suspend fun acceptRejectOrder(
        @Field("flag") flag: String,
        @Field("orderId") orderId: String,
        @Field("driverId") driverId: String,
        @Field("accept") accept: String
    ): Response<Msg>

    /**
     * Takes status before id, the reverse of updateStatus, so positional calls must follow this
     * order.
     */
    @FormUrlEncoded
    @POST("order_status")
    suspend fun updateOrderStatus(
        @Field("flag") flag: String,
        @Field("status") status: String,
        @Field("id") id: String
    ): Response<Msg>

    /**
     * Latitude and longitude go out as strings, the form in which LocationService keeps the latest
     * fix.
     */
    @FormUrlEncoded
    @POST("update_location")
    suspend fun updateLocation(
        @Field("flag") flag: String,
        @Field("id") id: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Response<Msg>

    @FormUrlEncoded
    @POST("previous_orders")
    suspend fun getPreviousOrders(
        @Field("flag") flag: String,
        @Field("id") id: String
    ): Response<List<PreviousOrder>>
}
