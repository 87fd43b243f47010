package com.zaldara.core;

import java.net.ServerSocket;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;

/**
 * Stands in for the JBoss server: starts the real JNP naming server on localhost,
 * binds a plain serializable object under "<name>Bean/remote" for each name given,
 * then looks each name up through EJBFactory and EJBFactory_FF.
 */
public class Example {

	/**
	 * Start the JNP naming server on a free localhost port and point the library at it.
	 */
	static void startNamingServer() throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		System.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
		NamingBeanImpl naming = new NamingBeanImpl();
		naming.start();
		Main server = new Main();
		server.setNamingInfo(naming);
		server.setBindAddress("localhost");
		server.setRmiBindAddress("localhost");
		try (ServerSocket free = new ServerSocket(0)) {
			server.setPort(free.getLocalPort());
		}
		server.start();
		System.setProperty("java.naming.provider.url", "localhost:" + server.getPort());
	}

	/**
	 * Bind a bean the way JBoss binds a remote bean: subcontext "<name>Bean" holding "remote".
	 */
	static void bindBean(String name, Object bean) throws NamingException {
		Context beanContext = new InitialContext().createSubcontext(name + "Bean");
		beanContext.bind("remote", bean);
	}

	public static void main(String[] args) throws Exception {
		startNamingServer();
		for (String name : args) {
			bindBean(name, name + " bean");
		}
		for (String name : args) {
			System.out.println("EJBFactory: " + new EJBFactory().getBeanDAO(name));
			System.out.println("EJBFactory_FF: " + new EJBFactory_FF().getBeanDAO(name));
		}
	}
}
