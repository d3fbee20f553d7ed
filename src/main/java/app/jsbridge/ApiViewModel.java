/*
 * View model whose only state is the ApiService taken from the ApiClient singleton when the view
 * model is constructed.
 */
package app.jsbridge;

import androidx.lifecycle.ViewModel;

import com.solbelia.app.data.network.ApiClient;
import com.solbelia.app.data.network.ApiService;

public final class ApiViewModel extends ViewModel {
    public final ApiService apiService = ApiClient.INSTANCE.getApiService();
}
