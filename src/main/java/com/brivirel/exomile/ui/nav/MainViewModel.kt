/*
 * Exposes driver, notification, order and location calls to the UI as observable results. Each
 * public method starts a coroutine in the ViewModel's scope and awaits the matching MainDataSource
 * call with its arguments unchanged. It then posts the returned Resource to one MutableLiveData
 * field that screens observe. The methods share no state beyond these fields and need no
 * particular call order. Methods return at once, so callers read results from the observers.
 */
package com.brivirel.exomile.ui.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivirel.exomile.retrofit.data.MainDataSource
import com.brivirel.exomile.retrofit.models.Msg
import com.brivirel.exomile.retrofit.models.main.Status
import com.brivirel.exomile.retrofit.models.notification.Notification
import com.brivirel.exomile.retrofit.models.order.Order
import com.brivirel.exomile.retrofit.models.order.PreviousOrder
import com.brivirel.exomile.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
     val mainDataSource: MainDataSource
) : ViewModel() {

    /**
     * Each field starts with no value, so an observer sees nothing until the first matching call
     * completes. Observers attach to the instance held here, so assigning a new MutableLiveData to
     * a field would leave existing observers on the old one.
     */
    var driverStatus: MutableLiveData<Resource<Status>> = MutableLiveData()
     var notificationsStatus: MutableLiveData<Resource<List<Notification>>> = MutableLiveData()
    var deleteNotificationsStatus: MutableLiveData<Resource<Msg>> = MutableLiveData()
     var previousOrdersStatus: MutableLiveData<Resource<List<PreviousOrder>>> = MutableLiveData()
    var updateDriverStatus: MutableLiveData<Resource<Msg>> = MutableLiveData()

    var currentOrderStatus: MutableLiveData<Resource<Order>> = MutableLiveData()
    var acceptRejectStatus: MutableLiveData<Resource<Msg>> = MutableLiveData()
    var updateOrderStatus: MutableLiveData<Resource<Msg>> = MutableLiveData()

     var updateLocationStatus : MutableLiveData<Resource<Msg>> = MutableLiveData()

    /**
     * postValue delivers on the main thread later, so if two getStatus responses land before
     * delivery, observers see only the last one.
     */
    fun getStatus(flag:String, id: String) {
        viewModelScope.launch {
            val response = mainDataSource.getStatus( flag, id)
            // If the ViewModel is cleared before the response returns, viewModelScope cancels this
            // coroutine and nothing is posted.
            driverStatus.postValue(response)

        }
    }

    fun getNotifications(flag: String, driverId: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.getNotifications(flag, driverId)
            notificationsStatus.postValue(response)

        }
    }

    fun deleteNotifications(flag: String, id: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.deleteNotifications(flag, id)
            deleteNotificationsStatus.postValue(response)

        }
    }

    fun updateStatus(flag: String, id: String, status: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.updateStatus(flag, id, status)
            updateDriverStatus.postValue(response)

        }
    }

    fun getCurrentOrder(flag: String, id: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.getCurrentOrder(flag, id)
            currentOrderStatus.postValue(response)

        }
    }

    fun acceptRejectOrder(flag: String, orderId: String, driverId: String, accept: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.acceptRejectOrder(flag, orderId, driverId, accept)
            acceptRejectStatus.postValue(response)

        }
    }

    /**
     * Arguments pass through in the order flag, status, id, unlike updateStatus, which takes id
     * before status.
     */
    fun updateOrderStatus(flag: String, status: String, id: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.updateOrderStatus(flag, status, id)
            updateOrderStatus.postValue(response)

        }
    }


    /**
     * Latitude and longitude travel as strings, so the caller must format the numbers before
     * calling.
     */
    fun updateLocation(flag: String, id: String, latitude: String, longitude: String) {
        viewModelScope.launch {
            val response =
                mainDataSource.updateLocation(flag, id, latitude, longitude)
            updateLocationStatus.postValue(response)

        }
    }

    /**
     * This feeds previousOrdersStatus only; it does not touch currentOrderStatus, which
     * getCurrentOrder fills.
     */
    fun getPreviousOrders(flag: String, id: String) {
        viewModelScope.launch {
            val response = mainDataSource.getPreviousOrders( flag, id)
            previousOrdersStatus.postValue(response)

        }
    }

}
