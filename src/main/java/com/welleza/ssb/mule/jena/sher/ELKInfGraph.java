/*
 * Computes EL+ inferences with ELK. The raw data graph is serialised as RDF/XML, loaded through
 * the OWL API, and the classifier's answers are copied into a separate in-memory graph of
 * subclass, direct-subclass and type triples. Each find calls prepare first, then returns the
 * inferred matches followed by the continuation's matches, with duplicates dropped. Adds and
 * deletes go to the raw graph and call rebind, so the whole ontology is classified again from
 * scratch rather than updated in place.
 */
package com.welleza.ssb.mule.jena.sher;

import com.hp.hpl.jena.graph.Factory;
import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.Finder;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.ReasonerException;
import com.hp.hpl.jena.reasoner.TriplePattern;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.util.iterator.UniqueExtendedIterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.semanticweb.elk.owlapi.ElkReasonerFactory;
import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.io.StreamDocumentSource;
import org.semanticweb.owlapi.model.HasIRI;
import org.semanticweb.owlapi.model.MissingImportHandlingStrategy;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLNamedIndividual;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyLoaderConfiguration;
import org.semanticweb.owlapi.reasoner.InferenceType;
import org.semanticweb.owlapi.reasoner.OWLReasoner;

/**
 * EL+ inference graph classified by ELK: the graph is written as RDF/XML, loaded by the OWL API
 * and classified again after each change.
 */
public class ELKInfGraph extends ELPlusInfGraph {

	/**
	 * Holds only the classifier's output; replaced by a new graph on every prepare and never
	 * merged with the raw data.
	 */
	private Graph inferred;

	public ELKInfGraph(Graph base, Reasoner parent) {
		super(base, parent);
	}

	@Override
	public synchronized void prepare() {
		if (isPrepared)
			return;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The OWL API sees the Jena graph only through this RDF/XML copy, so the whole graph is
		// serialised on each prepare.
		ModelFactory.createModelForGraph(fdata.getGraph()).write(out, "RDF/XML");
		OWLReasoner reasoner = null;
		try {
			OWLOntology ont = OWLManager.createOWLOntologyManager().loadOntologyFromOntologyDocument(
					new StreamDocumentSource(new ByteArrayInputStream(out.toByteArray())),
					new OWLOntologyLoaderConfiguration().setMissingImportHandlingStrategy(
							MissingImportHandlingStrategy.SILENT));
			reasoner = new ElkReasonerFactory().createReasoner(ont);
			// Both the class hierarchy and class assertions are computed up front, so the queries
			// below read finished results.
			reasoner.precomputeInferences(InferenceType.CLASS_HIERARCHY,
					InferenceType.CLASS_ASSERTIONS);
			inferred = Factory.createGraphMem();
			for (OWLClass c : ont.getClassesInSignature()) {
				// The returned node includes c itself, so besides its equivalents each class also
				// gets the triple c subClassOf c.
				for (OWLClass d : reasoner.getEquivalentClasses(c))
					add(c, subClassOf, d);
				// false asks for all ancestors, not only direct ones.
				for (OWLClass d : reasoner.getSuperClasses(c, false).getFlattened())
					add(c, subClassOf, d);
				// true restricts the answer to direct superclasses, which become the
				// directSubClassOf triples.
				for (OWLClass d : reasoner.getSuperClasses(c, true).getFlattened())
					add(c, directSubClassOf, d);
			}
			for (OWLNamedIndividual i : ont.getIndividualsInSignature()) {
				// false gives inferred as well as direct types, so an individual is typed with
				// every class above its asserted ones.
				for (OWLClass d : reasoner.getTypes(i, false).getFlattened())
					add(i, type, d);
			}
		} catch (Exception e) {
			// isPrepared stays false on failure, so a later find runs prepare again.
			throw new ReasonerException("EL+ classification failed", e);
		} finally {
			// reasoner is still null if loading the ontology failed, hence the check before
			// dispose.
			if (reasoner != null)
				reasoner.dispose();
		}
		isPrepared = true;
	}

	private void add(HasIRI s, Node p, HasIRI o) {
		inferred.add(Triple.create(Node.createURI(s.getIRI().toString()), p,
				Node.createURI(o.getIRI().toString())));
	}

	@Override
	public ExtendedIterator<Triple> findWithContinuation(TriplePattern pattern,
			Finder continuation) {
		checkOpen();
		prepare();
		// UniqueExtendedIterator drops a triple that both the inferred graph and the continuation
		// return, e.g. a subClassOf already asserted in the data.
		return UniqueExtendedIterator.create(inferred.find(pattern.asTripleMatch())
				.andThen(continuation.find(pattern)));
	}

	/**
	 * The added triple is classified on the next find.
	 */
	@Override
	public synchronized void performAdd(Triple t) {
		fdata.getGraph().add(t);
		rebind();
	}

	@Override
	public synchronized void performDelete(Triple t) {
		fdata.getGraph().delete(t);
		rebind();
	}

	public Graph getSchemaGraph() {
		return null;
	}
}
