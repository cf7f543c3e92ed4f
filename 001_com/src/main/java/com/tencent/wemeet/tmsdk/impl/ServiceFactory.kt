/*
 * Lazily builds and caches one proxy and one implementation for each integer service type from 0
 * to 4. getService creates a proxy through createService on first request and returns the cached
 * instance after that. getServiceImpl creates type 0 on its own, but the first request for any
 * non-zero type fills types 1 to 4 together. Unknown types end in IllegalArgumentException.
 */
package com.tencent.wemeet.tmsdk.impl

import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.proxy.AccountServiceProxy
import com.tencent.wemeet.tmsdk.proxy.CommonServiceProxy
import com.tencent.wemeet.tmsdk.proxy.InMeetingServiceProxy
import com.tencent.wemeet.tmsdk.proxy.InternalServiceProxy
import com.tencent.wemeet.tmsdk.proxy.PreMeetingServiceProxy

object ServiceFactory {
    /**
     * Proxies keyed by service type; only getService adds entries.
     */
    private val serviceMap: MutableMap<Int, ServiceProxy> = mutableMapOf()

    /**
     * Implementations keyed by service type; type 0 is added alone and types 1 to 4 as a group.
     */
    private val serviceImplMap = mutableMapOf<Int, ServiceImpl>()

    fun getService(serviceType: Int): ServiceProxy {
        if (serviceMap[serviceType] == null) {
            serviceMap[serviceType] = createService(serviceType)
        }
        return serviceMap[serviceType] ?: throw IllegalArgumentException("unknown service type for type:$serviceType")
    }

    fun getServiceImpl(serviceType: Int): ServiceImpl {
        if (serviceImplMap[serviceType] == null) {
            // the internal service is created on its own, all others are created together
            if (serviceType == 0) {
                serviceImplMap[serviceType] = InternalServiceImpl()
            } else {
                // A first request for type 3 also creates types 1, 2 and 4. An unknown non-zero
                // type such as 7 still has no entry afterwards, so the lookup below throws.
                createServiceImpl()
            }
        }
        return serviceImplMap[serviceType]
            ?: throw IllegalArgumentException("unknown serviceImpl type for type:$serviceType")
    }

    private fun createService(serviceType: Int): ServiceProxy {
        return when (serviceType) {
            0 -> InternalServiceProxy()
            1 -> CommonServiceProxy()
            2 -> AccountServiceProxy()
            3 -> PreMeetingServiceProxy()
            4 -> InMeetingServiceProxy()
            else -> throw IllegalArgumentException("unknown service type for type:$serviceType")
        }
    }

    private fun createServiceImpl() {
        serviceImplMap.putAll(
            mapOf(
                1 to CommonServiceImpl(),
                2 to AccountServiceImpl(),
                3 to PreMeetingServiceImpl(),
                4 to InMeetingServiceImpl(),
            )
        )
    }

}
