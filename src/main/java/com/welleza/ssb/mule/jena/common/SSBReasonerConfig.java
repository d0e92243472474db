/*
 * Maps a reasoner name to a Jena ReasonerFactory. The base ReasonerConfig is checked first, so any
 * name it knows wins over the names added here. A null or unmatched name gives null.
 */
package com.welleza.ssb.mule.jena.common;

import com.hp.hpl.jena.reasoner.ReasonerFactory;
import com.welleza.mule.rdf.jena.common.ReasonerConfig;
import com.welleza.ssb.mule.jena.sher.SHERELPlusReasonerFactory;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SSBReasonerConfig {

	
	public final static String PELLET = "Pellet";
	public final static String SHERELPlus = "SHER_ELPlus";
	
	public static ReasonerFactory getReasonerFactory(String name) {
		if (name == null) {
			return null;
		}
		
		ReasonerFactory parentFactory = ReasonerConfig.getReasonerFactory(name);
		if (parentFactory != null) {
			return parentFactory;
		}

		if (name.equals(PELLET)) {
			try {
				// Pellet is found by class name at run time and its static theInstance method is
				// invoked. If the class or method is missing, or the call throws, the error is
				// logged and null is returned.
				Class factoryClass = Class.forName(PELLET_REASONER_FACTORY_CLASS);
				Method createPellet = factoryClass.getMethod("theInstance", new Class[] {});
				return (ReasonerFactory) createPellet.invoke(null, new Object[] {});
			} catch (Exception e) {
				logger.error("Error loading PelletReasonerFactory", e);
				return null;
			}
		}
		else if (name.equals(SHERELPlus)) {
			return SHERELPlusReasonerFactory.theInstance();
		}
	
		return null;
	}
	
	
	
	private static final String PELLET_REASONER_FACTORY_CLASS = 
		"org.mindswap.pellet.jena.PelletReasonerFactory";
	
	
	protected final static Log logger = LogFactory.getLog(SSBReasonerConfig.class);
}
