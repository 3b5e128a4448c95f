/*
 * Lazily builds one CNAMClient by looking up the Spring bean named cnam-client.client and caches
 * it in a static field, so later calls return the same instance.
 */
package com.raltafen.clm.cnam.client;

import com.raltafen.clm.cnam.core.impl.CNAMFactoryImpl;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * reusable Factory for CNAMClient
 * 
 */

public class CNAMClientFactory {

	private static CNAMClient CNAM_CLIENT = null;

	/**
	 * get instance of CNAMClient
	 */
	public static CNAMClient getInstance() {
		try {
			if (CNAM_CLIENT == null) {
				// enable the CXF JDK bug workarounds
				System.setProperty("org.apache.cxf.JDKBugHacks.all", "true");
				ApplicationContext springContext = CNAMFactoryImpl.getApplicationContext();
				CNAM_CLIENT = (CNAMClient) springContext.getBean("cnam-client.client");
			}
			return CNAM_CLIENT;
		} catch (Throwable e) {
			Logger.getLogger(CNAMClientFactory.class).error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}
}
