/*
 * Specialises IncrementalJenaReasoner so that reasoner names are resolved by SSBReasonerConfig,
 * which adds Pellet and SHER_ELPlus to the names the base ReasonerConfig knows.
 */
package com.welleza.ssb.mule.jena.common;

import com.hp.hpl.jena.reasoner.ReasonerException;
import com.hp.hpl.jena.reasoner.ReasonerFactory;
import com.welleza.mule.rdf.jena.common.IncrementalJenaReasoner;
import com.welleza.mule.rdf.jena.common.RDFData;

public final class SSBIncrementalJenaReasoner extends IncrementalJenaReasoner {

	public SSBIncrementalJenaReasoner() {
		super();
	}
	
	public SSBIncrementalJenaReasoner(RDFData rdfData, String reasonerName
				) throws ReasonerException {
		super(rdfData, reasonerName);
	}

	
	/**
	 * Returns null when neither config knows the name.
	 */
	@Override
	protected ReasonerFactory getReasonerFactory(String reasonerName) {
		return SSBReasonerConfig.getReasonerFactory(reasonerName);
	}
	
}
