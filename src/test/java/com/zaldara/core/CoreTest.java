/*
 * Checks two bean factories and two context providers against a local naming server started once
 * for the class. Factory tests look up beans bound beforehand and expect null for an unbound name;
 * both provider tests share one helper that checks fresh contexts and the provider URL read from
 * the system property.
 */
package com.zaldara.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.function.Supplier;
import java.util.stream.IntStream;

import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class CoreTest {

	@BeforeClass
	public static void startNamingServer() throws Exception {
		// Must run before any test, since it sets the provider URL and the factory lookups need
		// the bound beans.
		Example.startNamingServer();
		Example.bindBean("Flight", "flight bean");
		Example.bindBean("Crew", "crew bean");
	}

	@Test
	public void ejbFactoryLooksUpRemoteBean() {
		assertEquals("flight bean", new EJBFactory().getBeanDAO("Flight"));
		// An unbound name yields null rather than an exception.
		assertNull(new EJBFactory().getBeanDAO("Missing"));
	}

	@Test
	public void ejbFactoryFFLooksUpRemoteBean() {
		assertEquals("crew bean", new EJBFactory_FF().getBeanDAO("Crew"));
		assertNull(new EJBFactory_FF().getBeanDAO("Missing"));
	}

	@Test
	public void initialPropsContextUsesProviderUrlSetting() throws Exception {
		assertProviderUrl(InitialPropsContext::getInitialContext);
	}

	@Test
	public void initialPropsContextFFUsesProviderUrlSetting() throws Exception {
		assertProviderUrl(InitialPropsContext_FF::getInitialContext);
	}

	/** A new context on each call, also in parallel, with the configured URL, or the default one when unset (no lookup made). */
	private static void assertProviderUrl(Supplier<InitialContext> contexts) throws Exception {
		String url = System.getProperty("java.naming.provider.url");
		InitialContext first = contexts.get();
		assertNotSame(first, contexts.get());
		// Distinct counts by identity here, so 300000 parallel calls must give 300000 separate
		// contexts.
		assertEquals(300000, IntStream.range(0, 300000).parallel().mapToObj(i -> contexts.get()).distinct().count());
		assertEquals(url, first.getEnvironment().get("java.naming.provider.url"));
		System.clearProperty("java.naming.provider.url");
		try {
			assertEquals("10.108.19.122:1099", contexts.get().getEnvironment().get("java.naming.provider.url"));
		} finally {
			// Restores the local server URL so later tests still reach it.
			System.setProperty("java.naming.provider.url", url);
		}
	}
}
