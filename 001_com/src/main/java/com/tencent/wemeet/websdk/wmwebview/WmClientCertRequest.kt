/*
 * Adapts an X5 client certificate request, a system one, or both, to the platform
 * ClientCertRequest type. The getters return the constructor values, and proceed, ignore and
 * cancel are forwarded to each wrapped request that is not null.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.webkit.ClientCertRequest
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import com.tencent.smtt.export.external.interfaces.ClientCertRequest as IX5ClientCertRequest

/**
 * Both wrapped requests may be null; then the actions below have no effect.
 */
class WmClientCertRequest(private val keyTypes: Array<String>, private val principals: Array<Principal>,
                          private val host: String, private val port: Int,
                          private val x5CertRequest: IX5ClientCertRequest?,
                          private val systemCertRequest: ClientCertRequest?
) : ClientCertRequest() {

  override fun getKeyTypes(): Array<String> {
    return keyTypes
  }

  override fun getPrincipals(): Array<Principal> {
    return principals
  }

  override fun getHost(): String {
    return host
  }

  override fun getPort(): Int {
    return port
  }

  /**
   * When both requests are present, the X5 one gets the call first and then the system one.
   */
  override fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?) {
    x5CertRequest?.proceed(privateKey, chain)
    systemCertRequest?.proceed(privateKey, chain)
  }

  override fun ignore() {
    x5CertRequest?.ignore()
    systemCertRequest?.ignore()
  }

  override fun cancel() {
    x5CertRequest?.cancel()
    systemCertRequest?.cancel()
  }
}
