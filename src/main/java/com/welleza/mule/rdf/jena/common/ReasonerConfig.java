package com.welleza.mule.rdf.jena.common;

import com.hp.hpl.jena.reasoner.ReasonerFactory;
import com.hp.hpl.jena.reasoner.rulesys.OWLMiniReasonerFactory;
import com.hp.hpl.jena.reasoner.transitiveReasoner.TransitiveReasonerFactory;

public class ReasonerConfig {

	public final static String JENA_OWL_MINI = "JenaOWLMini";
	public final static String JENA_TRANSITIVE = "JenaTransitive";

	/**
	 * Gives Jena's factory for a base reasoner name, or null for any other name.
	 */
	public static ReasonerFactory getReasonerFactory(String name) {
		if (JENA_OWL_MINI.equals(name))
			return OWLMiniReasonerFactory.theInstance();
		if (JENA_TRANSITIVE.equals(name))
			return TransitiveReasonerFactory.theInstance();
		return null;
	}
}
