package net.duohuo.core.net.cache;

/**
 * How Net uses the response cache.
 */
public enum CachePolicy {
	/** Network only; nothing is cached. */
	POLICY_NOCACHE,
	/** A cached copy answers alone; the network is asked only when there is none. */
	POLICY_CACHE_ONLY,
	/** A cached copy answers first, then the network answers again. */
	POLICY_BEFORE_AND_AFTER_NET,
	/** Network first; the cached copy answers when the request fails. */
	POLICY_ON_NET_ERROR
}
