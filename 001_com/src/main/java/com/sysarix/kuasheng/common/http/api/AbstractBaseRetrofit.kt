/*
 * Builds Retrofit service proxies for the server address returned by getBaseUrl, converting bodies
 * with Gson. getService uses one Retrofit and OkHttpClient, built on first use with fixed timeouts
 * and then reused. getConfigService and getTimeOutService build a fresh client and Retrofit on
 * each call with the given timeouts, and getOkHttpService wraps a client supplied by the caller.
 * Every client built here gets the same chain: the event listener and network interceptor from
 * com.efs.sdk.net, the socket factory, trust manager and hostname verifier from SSLSocketClient,
 * then the logging and header interceptors. Subclasses may override getBaseUrl to change the
 * address.
 */
package com.sysarix.kuasheng.common.http.api

import com.efs.sdk.net.OkHttpInterceptor
import com.efs.sdk.net.OkHttpListener
import com.sysarix.kuasheng.common.http.interceptor.HeaderInterceptor
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.http.util.SSLSocketClient
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务管理基类
 */
abstract class AbstractBaseRetrofit {
    /**
     * Both are filled on first use and never reset, so later changes to the base URL do not reach
     * the shared instances.
     */
    private var mClient: OkHttpClient? = null
    private var mRetrofit: Retrofit? = null

    private var mConnectTimeout: Long = 3 * 1000
    private var mReadTimeout: Long = 15 * 1000
    private var mWriteTimeout: Long = 15 * 1000





    /**
     * 获取Retrofit实例
     * @return Retrofit实例
     */
    private fun getRetrofit(): Retrofit {
        // The base URL is read only here, on the first call, and the result is cached for every
        // later getService proxy.
        if (mRetrofit == null) {
            val baseUrl = getBaseUrl()

            mRetrofit = Retrofit.Builder()
                    .client(getClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }
        return mRetrofit!!
    }

    /**
     * 获取OkHttpClient实例
     * @return OkHttpClient实例
     */
    private fun getClient(): OkHttpClient {
        // The client is shared by every proxy from getService. Application interceptors run in the
        // order they are added, so the logger sees each request before HeaderInterceptor handles
        // it.
        if (mClient == null) {
            mClient = OkHttpClient.Builder()
                .eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(OkHttpInterceptor())
                .sslSocketFactory(
                    SSLSocketClient.getSSLSocketFactory(),
                    SSLSocketClient.getX509TrustManager()
                )//配置
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .addInterceptor(getLoggerInterceptor())
                .addInterceptor(HeaderInterceptor())
                .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS) // 超时时间限制,连接阶段的超时控制
                .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS) // 设置读取超时时间,读取数据服务端返回数据的超时控制
                .writeTimeout(mWriteTimeout, TimeUnit.MILLISECONDS) // 设置写入超时时间
                .build()
        }
        return mClient!!
    }

    private fun createSSLSocketFactory(): SSLSocketFactory {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(TrustAllCerts()), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssfFactory!!
    }

    /**
     * 证书校验交给系统默认的 TrustManager
     */
    private class TrustAllCerts : X509TrustManager {
        /**
         * Each check is handed to the platform's default X509 trust manager, found by initialising
         * the default factory with a null KeyStore; first throws if the factory offers none.
         */
        private val delegate: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                factory.init(null as KeyStore?)
                factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    /**
     * 获取服务器地址，子类实现
     * @return baseUrl
     */
    protected open fun getBaseUrl(): String? {
        // This is read whenever a Retrofit is built: once for the cached instance, and on every
        // call for the builders below.
        return EnvironmentUtils.getEnvironmentUrl()
    }

    /**
     * 获取网络请求的日志拦截器
     * @return Interceptor
     */
    private fun getLoggerInterceptor(): Interceptor {
        val interceptor = KyeHttpLoggingInterceptor1()
        interceptor.setLevel(KyeHttpLoggingInterceptor1.Level.BODYSIMPLE)
        return interceptor
    }

    /**
     * 获取服务类
     * @param service class
     * @param <Service> api
     * @return 服务类实例
     */
    open fun <Service> getService(service: Class<Service>?): Service {
        // A null class fails here with a RuntimeException before it reaches Retrofit.create; every
        // public builder below makes the same check.
        if (service == null) {
            throw RuntimeException("api service is null !")
        }
        return getRetrofit().create(service)
    }



    /**
     * The shared client is left untouched. No call timeout is passed, so getConfigRetrofit's
     * default applies: getConfigService(api) gives 3000 ms connect, 15000 ms read, 15000 ms write
     * and 33000 ms for the whole call.
     */
    open fun <Service> getConfigService(service: Class<Service>?,connectTimeOut:Long=3*1000,readTimeOut:Long=15*1000,writeTimeOut:Long=15*1000): Service {
        if (service == null) {
            throw RuntimeException("api service is null !")
        }
        return getConfigRetrofit(connectTimeOut,readTimeOut,writeTimeOut).create(service)
    }


    open fun <Service> getTimeOutService(service: Class<Service>?,callTimeOut:Long=3*1000): Service {
        if (service == null) {
            throw RuntimeException("api service is null !")
        }
        // Passing -1 makes getConfigRetrofit skip the three phase timeouts and keep the builder's
        // defaults, so only the overall limit is set; with the default value, each call must
        // finish within 3000 ms.
        return getConfigRetrofit(-1,-1,-1,callTimeOut).create(service)
    }

    /**
     * The caller's client is used as it is, so none of the interceptors, SSL settings or timeouts
     * set in this class are added to it.
     */
    open fun <Service> getOkHttpService(service: Class<Service>?,okHttpClient: OkHttpClient): Service {
        if (service == null) {
            throw RuntimeException("api service is null !")
        }
        return getOkRetrofit(okHttpClient).create(service)
    }

    private fun getConfigRetrofit(connectTimeOut: Long=3 * 1000, readTimeOut: Long=15 * 1000, writeTimeOut: Long=15 * 1000, callTimeOut:Long=33 * 1000): Retrofit {
        val clientBulider = OkHttpClient.Builder().eventListenerFactory(OkHttpListener.get())
            .addNetworkInterceptor(OkHttpInterceptor())
            .sslSocketFactory(
                SSLSocketClient.getSSLSocketFactory(),
                SSLSocketClient.getX509TrustManager()
            )//配置
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .addInterceptor(getLoggerInterceptor())
            .addInterceptor(HeaderInterceptor())

        // A limit is applied only when it is positive; zero or a negative value keeps the
        // builder's default for that phase.
        if (connectTimeOut>0){
            clientBulider.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)// 超时时间限制,连接阶段的超时控制
        }
        if (readTimeOut>0){
            clientBulider.readTimeout(readTimeOut, TimeUnit.MILLISECONDS)// 设置读取超时时间,读取数据服务端返回数据的超时控制
        }
        if (writeTimeOut>0){
            clientBulider.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)// 设置写入超时时间
        }
        if (callTimeOut>0){
            clientBulider.callTimeout(callTimeOut, TimeUnit.MILLISECONDS)// 整个调用的超时时间
        }

        val client =clientBulider.build()


        val baseUrl = getBaseUrl()

       return  Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkRetrofit(okHttpClient:OkHttpClient): Retrofit {
        val baseUrl = getBaseUrl()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
