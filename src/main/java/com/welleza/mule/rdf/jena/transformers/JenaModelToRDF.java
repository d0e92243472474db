package com.welleza.mule.rdf.jena.transformers;

import com.hp.hpl.jena.rdf.model.Model;

import java.io.ByteArrayOutputStream;

import org.mule.transformer.AbstractTransformer;

/**
 * Writes a Jena model as bytes in a Jena language such as RDF/XML, N-TRIPLE or TURTLE.
 */
public class JenaModelToRDF extends AbstractTransformer {

	private String rdfLanguage;

	public JenaModelToRDF() {
		registerSourceType(Model.class);
		setReturnClass(byte[].class);
	}

	@Override
	protected Object doTransform(Object src, String encoding) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		((Model) src).write(out, rdfLanguage);
		return out.toByteArray();
	}

	public void setRdfLanguage(String rdfLanguage) {
		this.rdfLanguage = rdfLanguage;
	}
}
