/*
 * Builds the HTTP client and the Retrofit instance, which converts JSON through the given Moshi,
 * with a base URL read from a system property.
 */
package galrerio.cloud.app.module

import android.app.Application
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule {

    /**
     * A default client: no interceptors or custom timeouts are added here.
     */
    fun provideOkHttpClient(application: Application): OkHttpClient = OkHttpClient.Builder().build()

    // The portal's address; the setting chiron.api.url points it elsewhere, such as a server on this machine
    fun provideRetrofit(moshi: Moshi, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("chiron.api.url", "https://portal.example/"))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
