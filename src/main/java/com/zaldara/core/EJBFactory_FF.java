package com.zaldara.core;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class EJBFactory_FF {

	InitialContext ctx = InitialPropsContext_FF.getInitialContext();
	
	/**
	 * Get bean-facede dao.
	 * This method can dynamically create beanname and get corresponding dao.
	 *
	 * The JNDI name looked up is the bean name followed by "Bean/remote".
	 *
	 * @param beanName the specific BeanName
	 * @return bean - the corresponding dao
	 */
	public Object getBeanDAO(Object beanName){
		// Any object is joined by its string form, e.g. "Crew" gives "CrewBean/remote".
		String jndiName = beanName + "Bean/remote";
		System.out.println(jndiName);
		Object dao = null;
		
		try {
			dao = ctx.lookup(jndiName);
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return dao;
	}
}
