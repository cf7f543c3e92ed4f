/*
 * Maps a Java class to the one provider registered for it, so suppliers can be registered, looked
 * up and removed by type. Provide and Query each hold a type and reach the registry through a
 * ProviderOwner. A type must be registered before Query.by can find it.
 */
package com.tencent.wemeet.sdk.provider

/**
 * 数据提供者注册表
 */
class ProviderRegistry {

    private val registry = hashMapOf<Class<*>, Provider<*>>()

    /**
     * 注册数据提供者
     */
    fun <T> register(
        type: Class<T>,
        provider: Provider<T>,
        override: Boolean = false,
    ) {
        val exists = registry[type]
        // Registering the same type twice throws, unless override is true, in which case the old
        // provider is replaced.
        if (!override && exists != null) {
            throw AlreadyExistsException("already exists: type = $type, old = $exists, new = $provider")
        }
        registry[type] = provider
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> provide(clazz: Class<T>): T? {
        val provider = registry[clazz]
        // Gives null when nothing is registered or when the provider returns null; the cast to
        // erased T does not check the class.
        return provider?.provide() as? T
    }

    /**
     * 注销数据提供者
     */
    fun <T> unregister(
        type: Class<*>,
        provider: Provider<T>,
    ): Boolean {
        val nowProvider = registry[type]
        // The check is by reference, so only the registered instance can remove the entry; any
        // other instance leaves it in place and returns false.
        return if (nowProvider === provider) {
            registry.remove(type)
            true
        } else {
            false
        }
    }

    class Query<T>(
        private val type: Class<T>,
    ) {
        fun by(owner: ProviderOwner): T {
            return owner.providerRegistry.provide(type) ?: throw NotFoundException(type)
        }
    }

    class Provide<T>(
        private val type: Class<T>,
        private val provider: Provider<T>,
    ) {
        fun install(owner: ProviderOwner) {
            owner.providerRegistry.register(type, provider)
        }

        /**
         * Works only while this object's own provider is still registered; a new provide(x) builds
         * a new wrapper, so its uninstall returns false.
         */
        fun uninstall(owner: ProviderOwner): Boolean {
            return owner.providerRegistry.unregister(type, provider)
        }
    }

    /**
     * 提供者不存在异常
     */
    class NotFoundException(type: Class<*>) : RuntimeException("service $type not found")

    /**
     * 提供者已经存在异常
     */
    class AlreadyExistsException(msg: String) : RuntimeException(msg)
}
