/*
 * Builds one model lazily from the RDFData's loaded model, wrapped in a Jena inference model when
 * a reasoner name was set, and merges every incoming Model into it. The RDFData and reasoner must
 * be configured before the first transform. After that the built model is kept, so later setter
 * calls do not change it.
 */
package com.welleza.mule.rdf.jena.common;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.ReasonerException;
import com.hp.hpl.jena.reasoner.ReasonerFactory;

import org.mule.transformer.AbstractTransformer;

/**
 * Adds each message's model to one reasoning model and returns the inferred model.
 */
public class IncrementalJenaReasoner extends AbstractTransformer {

	private RDFData rdfData;
	private Reasoner reasoner;
	private Model model;

	public IncrementalJenaReasoner() {
		registerSourceType(Model.class);
		setReturnClass(Model.class);
	}

	public IncrementalJenaReasoner(RDFData rdfData, String reasonerName
				) throws ReasonerException {
		this();
		setRdfData(rdfData);
		setReasonerName(reasonerName);
	}

	public void setRdfData(RDFData rdfData) {
		this.rdfData = rdfData;
	}

	/**
	 * A null name reasons with the RDFData's model as it is; an unknown name throws.
	 */
	public void setReasonerName(String reasonerName) throws ReasonerException {
		if (reasonerName == null) {
			reasoner = null;
			return;
		}
		ReasonerFactory factory = getReasonerFactory(reasonerName);
		if (factory == null)
			throw new ReasonerException("Unknown reasoner: " + reasonerName);
		reasoner = factory.create(null);
	}

	protected ReasonerFactory getReasonerFactory(String reasonerName) {
		return ReasonerConfig.getReasonerFactory(reasonerName);
	}

	@Override
	protected synchronized Object doTransform(Object src, String encoding) {
		// Built on the first call only; synchronized so concurrent messages neither build two
		// models nor interleave adds.
		if (model == null) {
			model = reasoner == null ? rdfData.getModel()
					: ModelFactory.createInfModel(reasoner, rdfData.getModel());
		}
		// With no reasoner this adds straight into the model cached by RDFData, so other users of
		// that RDFData see the messages too.
		model.add((Model) src);
		return model;
	}
}
