/*
 * Singleton Jena ReasonerFactory that hands out a new SHERELPlusReasoner on each create, ignoring
 * the configuration resource, and reports the transitive reasoner's capabilities under its own
 * URI.
 */
package com.welleza.ssb.mule.jena.sher;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.ReasonerFactory;
import com.hp.hpl.jena.reasoner.transitiveReasoner.TransitiveReasonerFactory;

public class SHERELPlusReasonerFactory implements ReasonerFactory {

	public static final String URI = "http://www.welleza.com/ssb/SHERELPlusReasoner";

	/**
	 * Created eagerly, so theInstance always returns this same object and callers can compare it
	 * by identity.
	 */
	private static final SHERELPlusReasonerFactory theInstance = new SHERELPlusReasonerFactory();

	public static SHERELPlusReasonerFactory theInstance() {
		return theInstance;
	}

	public Reasoner create(Resource configuration) {
		return new SHERELPlusReasoner();
	}

	/**
	 * The properties of the transitive reasoner that SHERELPlusReasoner extends.
	 */
	public Model getCapabilities() {
		return TransitiveReasonerFactory.theInstance().getCapabilities();
	}

	public String getURI() {
		return URI;
	}
}
