package com.welleza.ssb.mule.jena.sher;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.reasoner.InfGraph;
import com.hp.hpl.jena.reasoner.transitiveReasoner.TransitiveReasoner;

/**
 * EL+ reasoner. The transitive reasoner it extends declares the direct subclass support that
 * OntModel asks for.
 */
public class SHERELPlusReasoner extends TransitiveReasoner
{
	@Override
	public InfGraph bind(Graph data) {
		return new ELKInfGraph(data, this);
	}
}
