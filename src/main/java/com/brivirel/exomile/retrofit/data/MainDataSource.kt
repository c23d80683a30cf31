/*
 * Wraps calls on the injected NetworkService as suspend functions that each return a Resource of
 * the response type. Every method passes its arguments unchanged and in the same order to the
 * matching NetworkService call, inside a lambda given to getResult from BaseDataSource. How a
 * response or failure becomes a Resource is therefore decided in getResult. The class keeps no
 * state beyond the service.
 */
package com.brivirel.exomile.retrofit.data

import com.brivirel.exomile.retrofit.models.Msg
import com.brivirel.exomile.retrofit.models.main.Status
import com.brivirel.exomile.retrofit.models.notification.Notification
import com.brivirel.exomile.retrofit.models.order.Order
import com.brivirel.exomile.retrofit.models.order.PreviousOrder
import com.brivirel.exomile.retrofit.services.NetworkService
import com.brivirel.exomile.utils.Resource
import javax.inject.Inject

/**
 * NetworkService arrives through constructor injection, so the instance comes from the dependency
 * graph and is not created here.
 */
class MainDataSource @Inject constructor(private val networkService: NetworkService) :
    BaseDataSource() {


    /**
     * Because these methods suspend, they can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun getStatus(flag: String, id: String): Resource<Status> {
        return getResult { networkService.getStatus(flag, id) }
    }

    suspend fun getNotifications(flag: String, driverId: String): Resource<List<Notification>> {
        return getResult { networkService.getNotifications(flag, driverId) }
    }

    suspend fun deleteNotifications(flag: String, id: String): Resource<Msg> {
        return getResult { networkService.deleteNotifications(flag, id) }
    }

    suspend fun updateStatus(flag: String, id: String, status: String): Resource<Msg> {
        return getResult { networkService.updateStatus(flag, id, status) }
    }

    suspend fun getCurrentOrder(flag: String, id: String): Resource<Order> {
        return getResult { networkService.getCurrentOrder(flag, id) }
    }

    suspend fun acceptRejectOrder(
        flag: String,
        orderId: String,
        driverId: String,
        accept: String
    ): Resource<Msg> {
        return getResult { networkService.acceptRejectOrder(flag, orderId, driverId, accept) }
    }

    /**
     * Status comes before id here, the reverse of updateStatus, and callers must keep that order.
     */
    suspend fun updateOrderStatus(flag: String, status: String, id: String): Resource<Msg> {
        return getResult { networkService.updateOrderStatus(flag, status, id) }
    }

    /**
     * Latitude and longitude are passed as strings, so the caller does any number formatting.
     */
    suspend fun updateLocation(
        flag: String, id: String, latitude: String, longitude: String
    ): Resource<Msg> {
        return getResult { networkService.updateLocation(flag, id, latitude, longitude) }
    }


    suspend fun getPreviousOrders(flag: String, id: String): Resource<List<PreviousOrder>> {
        return getResult { networkService.getPreviousOrders(flag, id) }
    }
}
