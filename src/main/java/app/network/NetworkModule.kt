/*
 * Builds the ApiService through SingletonHolder from a Context, using an OkHttp client with a
 * connectivity interceptor and a silenced logging interceptor.
 */
package app.network

import android.content.Context
import app.network2.ConnectivityInterceptor
import util.SingletonHolder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class NetworkModule {

    companion object ApiFactory : SingletonHolder<ApiService, Context>({ context ->
        val builder = Retrofit.Builder()
        /**
         * Retrofit requires a base URL even though each download call supplies its own full URL.
         */
        builder.baseUrl("http://cdn.example/")
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.addInterceptor(ConnectivityInterceptor(context))
        okhttpBuilder.addInterceptor(HttpLoggingInterceptor().apply {
            // NONE makes the logging interceptor log nothing.
            level = HttpLoggingInterceptor.Level.NONE
        })
        builder.client(okhttpBuilder.build())
        builder.build().create(ApiService::class.java)
    })
}
