/*
 * Contract for a busy indicator that a request starts, stops and queries.
 */
package net.duohuo.core.net;

public interface Loading {

	/**
	 * 显示正在加载中
	 */
	void loading();

	/**
	 * 停止加载中
	 * 
	 */
	void stopLoading();

	/**
	 * 是否正在进行中
	 */
	boolean isLoading();
}
