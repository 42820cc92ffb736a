/*
 * Creates the Retrofit implementation of ApiService from the app's configured Retrofit instance.
 */
package galrerio.cloud.app.module

import app.data.api.ApiService
import retrofit2.Retrofit

class DataModule {

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
