/*
 * Abstract base for EL+ inference graphs over a base graph, bound to the reasoner that created
 * them. It exposes the predicate nodes that subclasses match triples against: the direct sub-class
 * and sub-property predicates taken from TransitiveReasoner, plus rdfs:subClassOf,
 * rdfs:subPropertyOf and rdf:type.
 */
package com.welleza.ssb.mule.jena.sher;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.reasoner.BaseInfGraph;
import com.hp.hpl.jena.reasoner.InfGraph;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.transitiveReasoner.TransitiveReasoner;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ELPlusInfGraph extends BaseInfGraph implements
		InfGraph {

	protected static Log log = LogFactory.getLog(ELPlusInfGraph.class);
	
	public static Node directSubPropertyOf = TransitiveReasoner.directSubPropertyOf;
	public static Node directSubClassOf = TransitiveReasoner.directSubClassOf;
	public static Node subPropertyOf = RDFS.subPropertyOf.asNode();
	public static Node subClassOf = RDFS.subClassOf.asNode();
	public static Node type = RDF.Nodes.type;

	/**
	 * These are static, so one set is shared by every instance of every subclass.
	 */
	protected static HashSet subClassAliases;
	
	protected static HashSet subPropertyAliases;
	
	
	
	public ELPlusInfGraph(Graph base, Reasoner parent) {
		super(base, parent);
	}

	
}
