// Stand-in (stubs/) for the maker's cnam-core module: one Spring context over every client XML on the classpath.
package com.raltafen.clm.cnam.core.impl;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class CNAMFactoryImpl {

	private static ApplicationContext applicationContext;

	public static synchronized ApplicationContext getApplicationContext() {
		if (applicationContext == null) {
			applicationContext = new ClassPathXmlApplicationContext("classpath*:META-INF/spring/*-client.xml");
		}
		return applicationContext;
	}
}
