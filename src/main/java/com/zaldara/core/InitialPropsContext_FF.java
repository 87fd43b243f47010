/*
 * Creates a JNDI InitialContext using the JNP naming factory and a provider URL, keeping it in a
 * static field returned by getInitialContext.
 */
package com.zaldara.core;

import java.io.Serializable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class InitialPropsContext_FF implements Serializable {

	private static Properties props;
	private static InitialContext ctx;

	public InitialPropsContext_FF() {
		props = new Properties();
		props.setProperty("java.naming.provider.url", System.getProperty("java.naming.provider.url", "10.108.19.122:1099"));
		props.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");

		try {
			ctx = new InitialContext(props);
		} catch (NamingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every call builds a new context; if that fails, the last successful one, or null initially,
	 * is returned.
	 */
	public static synchronized InitialContext getInitialContext(){
		new InitialPropsContext_FF();
		return ctx;
	}
}
