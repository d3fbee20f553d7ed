/*
 * Sends a push-messaging token to the backend through ApiClient's service, on viewModelScope so
 * the request stops when the ViewModel is cleared.
 */
package com.solbelia.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbelia.app.data.network.ApiClient
import com.solbelia.app.utils.NO_ID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private val service = ApiClient.apiService

    fun sendFbToken(userId: Int, fbToken: String?){
        // The NO_ID sentinel or a null or empty token skips the request, and this check also backs
        // the later !!.
        if(userId != NO_ID && !fbToken.isNullOrEmpty()){
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    service.sendFBToken(userId = userId, token = fbToken!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
